/*
 * Shows another user's profile and lets the viewer follow, befriend, remove, chat with or call
 * them. onCreate and onNewIntent read uid and eid and call refreshUI, which starts the member-info
 * request and then the video-list request. The member response is kept in mMemberInfo and drawn by
 * setData, and the videos are drawn by setWorksData. Clicks do nothing until mMemberInfo has
 * arrived. Successful friend or follow changes call refreshUI again, and EventBus events, some
 * posted by this screen itself, trigger the same refresh or only relabel the follow button.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.GetFrozenGoodsVideoListResponse;
import com.fenneren.api.bean.TagEntity;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.AddCallTimeEvent;
import com.fenneren.api.bean.eventbus.AddUserEvent;
import com.fenneren.api.bean.eventbus.AddressBookChangeEvent;
import com.fenneren.api.bean.eventbus.UserAttentionChangeEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ImageGridAdapter;
import com.fentetia.refrigeration.ui.shop.UserLengKuDetailActivity;
import com.fentetia.refrigeration.ui.shop.UserShopDetailActivity;
import com.fentetia.refrigeration.ui.shop.UserZhuanXianDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FormatUtils;
import com.fentetia.refrigeration.utils.MarketUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UserInfoOtherActivity extends BaseActivity {

    private static final String TAG = "UserInfoOtherActivity";
    TopBar mTopBar;
    TextView mAddOrDelTv;
    ImageView mUserHeadIv;
    TextView mUserNameTv;
    TextView mRoleNameTv;
    TextView mCompanyNameTv;
    TextView mRealNameTv;
    TextView mSetRemarkLabelLayout;
    TextView mTagNameTv;
    LinearLayout mTagLayout;
    TextView mPhoneTv;
    GridView mGridView;
    GridView mUserWorksGridView;
    LinearLayout mUserShopLayout;
    LinearLayout mUserLengKuLayout;
    LinearLayout mUserZhuanXianLayout;
    TextView mAttentionCountTv;
    TextView mFanCountTv;
    TextView mAttentionLayout;
    TextView chatLayout;
    TextView dialMasterTv;

    /**
     * Null until the first successful member-info response. onViewClicked and
     * onUserAttentionChangeEvent return early while it is null, and the follow toggle reads its
     * is_attention to choose between follow and unfollow.
     */
    private GetContactsMemberInfoResponse.ContactsMemberInfo mMemberInfo;

    /**
     * Target user id from the intent extra "uid". When it is empty, setData fills it from the
     * response's fuid; mEid is filled from eid in the same way. Requests and launched detail
     * screens are keyed by it, and the photo adapter's URL builder reads it at conversion time.
     */
    private String mUid;
    private String mEid;
    private ImageGridAdapter mImageAdapter;
    private ImageGridAdapter mUserWorksImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder looks ids up in the
        // inflated layout. bind must come before setTopBarClickListener, which dereferences
        // mTopBar.
        setContentView(R.layout.activity_other_user_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        // initIntent stores the ids and starts loading at once, before the adapters below are
        // created.
        initIntent(getIntent());
        EventUtils.register(this);

        mImageAdapter = new ImageGridAdapter();
        mImageAdapter.setImageConvert(new ImageGridAdapter.ImageConvert() {
            @Override
            public String convert(String imagePath) {
                // Builds each photo URL from a fixed media base, the current mUid and the item
                // path. Because the field is read on every call, a later change of mUid through
                // onNewIntent or setData changes the URLs as well.
                return String.format("http://media.example/uploads/frozen_goods/%s/", mUid) + imagePath;
            }
        });
        mGridView.setAdapter(mImageAdapter);

        mUserWorksImageAdapter = new ImageGridAdapter();
        mUserWorksGridView.setAdapter(mUserWorksImageAdapter);

        // When MarketUtils.isNeedGone is true, chat, follow, add/remove and dial are all hidden.
        // Otherwise chat, follow and dial are made visible.
        if (MarketUtils.isNeedGone()) {
            chatLayout.setVisibility(View.GONE);
            mAttentionLayout.setVisibility(View.GONE);
            mAddOrDelTv.setVisibility(View.GONE);
            dialMasterTv.setVisibility(View.GONE);
        } else {
            chatLayout.setVisibility(View.VISIBLE);
            mAttentionLayout.setVisibility(View.VISIBLE);

            dialMasterTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the view fields, and the null checks inside the request callbacks rely on
        // this to ignore responses that arrive after the screen is gone. Unregistering stops event
        // delivery to this instance.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    private void initIntent(Intent intent) {
        mUid = intent.getStringExtra("uid");
        mEid = intent.getStringExtra("eid");

        refreshUI();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    private void toUserShopDetail() {
        if (TextUtils.isEmpty(mUid)) {
            return;
        }

        Intent shopIntent = new Intent(getContext(), UserShopDetailActivity.class);
        shopIntent.putExtra("uid", mUid);
        startActivity(shopIntent);
    }

    private void toUserWorksDetail() {
        if (TextUtils.isEmpty(mUid)) {
            return;
        }

        Intent shengXianVideoIntent = new Intent(getContext(), HimShengXianVideoActivity.class);
        shengXianVideoIntent.putExtra("uid", mUid);
        startActivity(shengXianVideoIntent);
    }

    /**
     * Only the member-info callbacks dismiss the loading dialog; the video-list callbacks do not.
     * Both member callbacks return early when mTopBar is null, which happens after onDestroy's
     * unbind. A null response, or one without info, keeps the previous mMemberInfo and shows an
     * empty-data toast.
     */
    private void refreshUI() {
        showLoadingDialog();

        HttpApiImpl.getApi().get_contacts_member_info(mUid, mEid,
                new OkHttpClientManager.ResultCallback<GetContactsMemberInfoResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (mTopBar == null) {
                            return;
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(GetContactsMemberInfoResponse response) {
                        if (mTopBar == null) {
                            return;
                        }
                        dismissLoadingDialog();
                        if (response != null && response.getInfo() != null) {
                            mMemberInfo = response.getInfo();
                            setData();
                        } else {
                            ToastUtils.showToast("数据为空");
                        }
                    }
                });

        // The video-list request is started without waiting for the member info to come back.
        get_him_video_list();
    }

    private void get_him_video_list() {
        HttpApiImpl.getApi().get_him_video_list(mUid, "", new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mUserWorksGridView == null) {
                    return;
                }

                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetFrozenGoodsVideoListResponse response) {
                if (mUserWorksGridView == null) {
                    return;
                }

                if (HttpUtils.isRightData(response)) {
                    setWorksData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Clears the grid first, so an empty or missing list leaves it empty rather than stale. At
     * most four thumbnails are shown: with six videos, subList(0, 4) takes the first four, and
     * with three all three are used. Each URL is the user's video image path plus the entity's 400
     * thumbnail name.
     */
    private void setWorksData(GetFrozenGoodsVideoListResponse response) {
        mUserWorksImageAdapter.clear();

        List<XianVideoEntity> shengXianVideoEntities = response.getList();
        if (CommonUtils.isEmpty(shengXianVideoEntities)) {
            return;
        }

        List<XianVideoEntity> temp;
        List<String> imageList;

        if (shengXianVideoEntities.size() > 4) {
            temp = shengXianVideoEntities.subList(0, 4);
            imageList = new ArrayList<>(4);
        } else {
            temp = shengXianVideoEntities;
            imageList = new ArrayList<>(shengXianVideoEntities.size());
        }

        String path = KeyUrl.getVideoImagePath(mUid);
        for (XianVideoEntity videoEntity : temp) {
            imageList.add(path + videoEntity.getVideo_thumb_400());
        }

        mUserWorksImageAdapter.addAll(imageList);
    }

    /**
     * Reloads the whole profile whenever the address book changes. This includes this screen's own
     * add and delete, which post this event and also call refreshUI themselves.
     */
    @Subscribe
    public void onAddressBookChangeEvent(AddressBookChangeEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onUserAttentionChangeEvent(UserAttentionChangeEvent event) {
        // The event may arrive before any member info has loaded, and there is then nothing to
        // update.
        if (mMemberInfo == null) {
            KLog.d(TAG, "当前的用户数据为空，请检查错误...");
            return;
        }

        // Only events about the user shown here change the cached state. setData posts such an
        // event for this user too, so this handler also receives the screen's own updates.
        if (TextUtils.equals(event.getUid(), mUid)) {
            mMemberInfo.setIs_attention(event.getIs_attention());
            updateAttentionStatus();
        }
    }

    /**
     * Fills in the ids the intent lacked, then draws the counts, follow label, member badge,
     * photo, name block, role line and phone. An is_add of "1" marks a contact: the title shows
     * the note name, a second line shows the true name, the button offers removal, and either tags
     * or the remark prompt appear. Otherwise only the true name is shown, and tags, remark and the
     * second line are hidden.
     */
    private void setData() {
        if (TextUtils.isEmpty(mUid)) {
            mUid = mMemberInfo.getFuid();
        }
        if (TextUtils.isEmpty(mEid)) {
            mEid = mMemberInfo.getEid();
        }

        // 用户数据
        mImageAdapter.clear();

        mAttentionCountTv.setText(FormatUtils.formatCount(mMemberInfo.getUser_attention_count()));// 关注
        mFanCountTv.setText(FormatUtils.formatCount(mMemberInfo.getUser_fans_count()));// 粉丝

        updateAttentionStatus();

        // Broadcasts the fresh follow state for this uid. This activity receives it as well and
        // relabels the button with the same value.
        EventUtils.post(new UserAttentionChangeEvent(mUid, mMemberInfo.getIs_attention()));

        // 是否是会员
        UserUtils.showMember(mMemberInfo.getIs_member(), findViewById(R.id.is_member_layout));

        ImageHelper.display("http://media.example/uploads/pic/" + mMemberInfo.getPhoto(), mUserHeadIv);

        // 是否是好友
        if (TextUtils.equals(mMemberInfo.getIs_add(), "1")) {
            mUserNameTv.setText(mMemberInfo.getNote_name()); // 给你加的备注
            mRealNameTv.setVisibility(View.VISIBLE);
            mRealNameTv.setText(String.format("用户名：%s", mMemberInfo.getTruename())); // 自己设置的姓名

            mAddOrDelTv.setText("删除联系人");

            // 设置用户的标签
            List<TagEntity> tagEntities = mMemberInfo.getTag_arr();
            if (AppCommonUtils.notEmpty(tagEntities)) {
                mTagLayout.setVisibility(View.VISIBLE);
                mSetRemarkLabelLayout.setVisibility(View.GONE);

                StringBuilder builder = new StringBuilder();
                for (TagEntity entity : tagEntities) {
                    builder.append(entity.getTag_name());
                    builder.append(",");
                }
                // Joins tag names with commas and drops the trailing one: tags A and B build
                // "A,B," which becomes "A,B". notEmpty guarantees at least one tag, so the builder
                // is never empty at this point.
                mTagNameTv.setText(builder.substring(0, builder.length() - 1));
            } else {
                mTagLayout.setVisibility(View.GONE);
                mSetRemarkLabelLayout.setVisibility(View.VISIBLE);
            }
        }
        // 不是好友
        else {
            mUserNameTv.setText(mMemberInfo.getTruename());
            mRealNameTv.setVisibility(View.GONE);

            mAddOrDelTv.setText("添加到通讯录为好友");

            mTagLayout.setVisibility(View.GONE);
            mSetRemarkLabelLayout.setVisibility(View.GONE);
        }

        // Role "1" gets a vehicle line in place of a company: plate X and length 9.6 give "X
        // 9.6米". Every other role uses company_name. Only role "1" shows the zhuan xian entry, and
        // an empty result string hides the company view.
        String roleId = mMemberInfo.getRole_id();
        String companyName = "";
        if (TextUtils.equals(roleId, "1")) {
            companyName = mMemberInfo.getPlate_number() + " " + mMemberInfo.getVehicle_length() + "米";
        } else {
            companyName = mMemberInfo.getCompany_name(); // 公司名
        }

        if (TextUtils.equals(roleId, "2")) {
            mUserShopLayout.setVisibility(View.GONE);
            mUserLengKuLayout.setVisibility(View.GONE);
            mUserZhuanXianLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(roleId, "1")) { // 车主
            mUserShopLayout.setVisibility(View.GONE);
            mUserLengKuLayout.setVisibility(View.GONE);
            mUserZhuanXianLayout.setVisibility(View.VISIBLE);
        } else {
            mUserShopLayout.setVisibility(View.GONE);
            mUserLengKuLayout.setVisibility(View.GONE);
            mUserZhuanXianLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(companyName)) {
            mCompanyNameTv.setVisibility(View.GONE);
        } else {
            mCompanyNameTv.setVisibility(View.VISIBLE);
            mCompanyNameTv.setText(companyName);
        }

        mRoleNameTv.setText(mMemberInfo.getRole_name());
        mPhoneTv.setText(mMemberInfo.getMobile());
    }

    private void updateAttentionStatus() {
        // An is_attention of 1 means the user is already followed, so the button offers to
        // unfollow. Any other value, including 0, offers to follow.
        if (mMemberInfo.getIs_attention() == 1) { // 已经关注 -> 取消关注
            mAttentionLayout.setText("取消关注");
        } else {
            mAttentionLayout.setText("点击关注");
        }
    }

    // 关注
    private void addUserAttention() {
        showLoadingDialog();
        // Shared by the follow and unfollow requests. On success, refreshUI reloads the counts and
        // label from the server instead of flipping is_attention locally. The null check on
        // mAttentionLayout skips all work once the screen has been unbound.
        OkHttpClientManager.ResultCallback<BaseEntity> callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mAttentionLayout == null) {
                    return;
                }

                dismissLoadingDialog();

                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mAttentionLayout == null) {
                    return;
                }

                if (HttpUtils.isRightData(response)) {
                    refreshUI();
                } else {
                    ToastUtils.showToast(response);
                }
                dismissLoadingDialog();
            }
        };
        // The request is chosen from the cached state: 1 sends a cancel, and anything else sends
        // an add.
        if (mMemberInfo.getIs_attention() == 1) { // 已经关注 -> 取消关注
            HttpApiImpl.getApi().cancel_user_attention(mUid, callback); // 取消关注
        } else {
            HttpApiImpl.getApi().add_user_attention(mUid, callback); // 关注
        }
    }

    public void onViewClicked(View view) {
        // Blocks every click until member info has loaded and a uid is known, since most branches
        // read mMemberInfo or send mUid.
        if (mMemberInfo == null || TextUtils.isEmpty(mUid)) {
            // 初始化数据失败
            return;
        }

        switch (view.getId()) {
            case R.id.chat_layout:
                // Chat uses the eid from the member info rather than mEid, and then closes this
                // profile.
                UserUtils.toChat(mUid, mMemberInfo.getEid());
                finish();
                break;
            case R.id.attention_layout: // 关注
                addUserAttention();
                break;
            case R.id.user_shop_layout: // 店铺
            case R.id.grid_view_layout:
                toUserShopDetail();
                break;

            case R.id.add_or_del_tv: // 加或删
                // A friend is removed only after a confirmation dialog; a non-friend is added
                // right away, with no dialog.
                if (TextUtils.equals(mMemberInfo.getIs_add(), "1")) {
                    // 删除用户
                    showDelDialog();

                } else {
                    addUser();
                }
                break;
            case R.id.user_head_iv:
                ArrayList<String> paths = new ArrayList<>();
                // The viewer gets the base URL and a one-element list of photo names as separate
                // extras.
                paths.add(mMemberInfo.getPhoto());

                Intent bigImageIntent = new Intent(getContext(), CommonBigViewPagerActivity.class);
                bigImageIntent.putExtra("head_part", "http://media.example/uploads/pic/");
                bigImageIntent.putExtra("image_part", paths);
                startActivity(bigImageIntent);
                break;

            case R.id.set_remark_label_layout:
            case R.id.tag_layout:
                Intent setRemarkIntent = new Intent(getContext(), SetRemarkAndLabelActivity.class);
                setRemarkIntent.putExtra("data", mMemberInfo);
                startActivity(setRemarkIntent);
                break;
            case R.id.user_works_layout:
            case R.id.user_works_grid_view_layout:
                toUserWorksDetail();
                break;
            case R.id.user_leng_ku_layout:
                Intent lengKuIntent = new Intent(getContext(), UserLengKuDetailActivity.class);
                lengKuIntent.putExtra("uid", mUid);
                startActivity(lengKuIntent);
                break;
            case R.id.user_zhuan_xian_layout: // 专线
                Intent zhuanXianIntent = new Intent(getContext(), UserZhuanXianDetailActivity.class);
                zhuanXianIntent.putExtra("uid", mUid);
                startActivity(zhuanXianIntent);
                break;

            case R.id.attention_count_layout:
            case R.id.fans_count_layout:
                // 查看粉丝和关注
                toUserFansAndAttention(view.getId() == R.id.fans_count_layout ? 1 : 0);
                break;

            case R.id.dial_master_tv:
                // 直接拨打电话
                Utils.dial(mMemberInfo.getMobile());

                // 上传拨号信息
                uploadCallTime();
                break;
        }
    }

    private void toUserFansAndAttention(int id) {
        // Passes the tab index, the display name, both counts and mUid to the list screen.
        Intent intent = new Intent(getContext(), UserFansAndAttentionActivity.class);
        intent.putExtra("position", id);
        intent.putExtra("user_name", mMemberInfo.getTruename());
        intent.putExtra("attention_count", mMemberInfo.getUser_attention_count());
        intent.putExtra("fans_count", mMemberInfo.getUser_fans_count());
        intent.putExtra("uid", mUid);
        startActivity(intent);
    }

    private void uploadCallTime() {
        // Sent right after dialing starts, without waiting on it. Failures are only logged, and
        // success posts AddCallTimeEvent for other subscribers.
        HttpApiImpl.getApi().add_contacts_calltime(mUid, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(TAG, "上传失败，异常为：" + e.getMessage());
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (HttpUtils.isRightData(response)) {
                    KLog.d(TAG, "上传成功");
                    EventUtils.post(new AddCallTimeEvent());
                } else {
                    KLog.d(TAG, "上传失败，异常为：" + response);
                }
            }
        });
    }

    private void showDelDialog() {
        // The message names the contact by note name; only friends reach this dialog.
        String nodeName = mMemberInfo.getNote_name();

        CustomDialog dialog = new CustomDialog(this);
        dialog.setCustomMessage(String.format("确定将联系人%s从人脉中删除吗？", nodeName));
        dialog.setLeftText("取消");
        dialog.setRightText("删除");
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delUser();
            }
        });
        dialog.show();
    }

    private void delUser() {
        if (mMemberInfo == null) {
            return;
        }

        // Deletes by the member record id from the response, not by the user uid. On success it
        // posts both the address-book and add-user events and reloads the profile.
        HttpApiImpl.getApi().del_contacts_member(mMemberInfo.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mTopBar == null) {
                    return;
                }

                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mTopBar == null) {
                    return;
                }

                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("删除成功");
                    EventUtils.post(new AddressBookChangeEvent());
                    EventUtils.post(new AddUserEvent());
                    refreshUI();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void addUser() {
        // Sends the uid with two empty extra arguments. On success it posts the same two events as
        // delUser and reloads the profile.
        HttpApiImpl.getApi().add_contacts_member(mUid, "", "", new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("添加好友成功");
                    EventUtils.post(new AddressBookChangeEvent());
                    EventUtils.post(new AddUserEvent());
                    refreshUI();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
