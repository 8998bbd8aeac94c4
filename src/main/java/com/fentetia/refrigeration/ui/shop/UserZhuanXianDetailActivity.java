/*
 * Shows one member's dedicated-route vehicle list with a profile header, paged through the base
 * refresh activity. The member uid comes from the launching intent, both on creation and on a new
 * intent, and each load requests the current page for that uid. A successful response clears the
 * list on refresh, appends the new entries, advances the page only when entries arrived, and fills
 * the header from the member info. After every load, success or failure, the list and empty
 * layouts are toggled by the adapter's count. Header clicks and the row image and video handlers
 * use the stored uid and member info.
 */
package com.fentetia.refrigeration.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetMemberCarResponse;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubBuySaleAdapter;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.ui.ZhuanXianCarDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.ContactsAddTextView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人详情中专线
 */
public class UserZhuanXianDetailActivity extends BaseRefreshActivity {

    /**
     * Assigned by the ViewBinder during ButterKnife.bind and set to null again by unbind in
     * onDestroy.
     */
    TopBar mTopBar;
    ImageView mHeadImageLayout;
    ImageView mUserHeadIv;
    MyListView mGoodsListView;
    LinearLayout mHasGoodsLayout;
    LinearLayout mNoGoodsLayout;
    TextView mGoodsCountTv;
    ContactsAddTextView mIsAddTv;
    TextView mUserOtherInfoTv;

    /**
     * Taken from the "uid" extra. It is the query key for the API and also fills the per-user
     * folder in every media path built by the adapter.
     */
    private String mUid;
    private UserZhuanXianAdapter mZhuanXianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_zhuan_xian_detail);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        mTopBar.setTopBarClickListener(this);
        AppCommonUtils.setTopBarY(mTopBar, findViewById(R.id.back_to_finish));

        // The adapter must exist before initIntent, because the load that follows uses it in
        // setData and updateState.
        mZhuanXianAdapter = new UserZhuanXianAdapter();
        mGoodsListView.setAdapter(mZhuanXianAdapter);
        initIntent(getIntent());
    }

    /**
     * Shared by onCreate and onNewIntent. Replacing mUid before refreshUI makes the next load
     * fetch the newly requested member.
     */
    private void initIntent(Intent intent) {
        mUid = intent.getStringExtra("uid");
        refreshUI();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The page index is sent as a decimal string, for example page 2 becomes "2".
        HttpApiImpl.getApi().get_member_car(mUid, getPageIndex() + "", new OkHttpClientManager.ResultCallback<GetMemberCarResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // The false flag marks the load as failed. updateState still runs, so an empty
                // list shows the no-goods layout after an error.
                stopAndDismiss(false);
                updateState();
            }

            @Override
            public void onResponse(GetMemberCarResponse response) {
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    // A response that fails the data check only shows a toast. The list and the
                    // header keep their previous content.
                    ToastUtils.showToast(response);
                }
                updateState();
            }
        });
    }

    /**
     * Driven only by the adapter's count. For example, 0 rows shows the no-goods layout and hides
     * the list, and 3 rows does the reverse.
     */
    private void updateState() {
        if (mZhuanXianAdapter.getCount() > 0) {
            mHasGoodsLayout.setVisibility(View.VISIBLE);
            mNoGoodsLayout.setVisibility(View.GONE);
        } else {
            mHasGoodsLayout.setVisibility(View.GONE);
            mNoGoodsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setData(GetMemberCarResponse response) {
        // On a refresh the old rows are dropped first, so page one replaces the list instead of
        // being appended to it.
        if (isRefresh()) {
            mZhuanXianAdapter.clear();
        }

        List<GetMemberCarResponse.MemberCarEntity> list = response.getList();
        mZhuanXianAdapter.addAll(list);
        // The page index moves forward only when this page returned entries. A later empty page
        // keeps the index, so the next load asks for that same page again.
        if (AppCommonUtils.notEmpty(list)) {
            addPageIndex();
        }
        setPages(response.getPages());

        // The total is inserted with %s, so a null total would appear as the text "null".
        mGoodsCountTv.setText(String.format("全部专线（%s）", response.getTotals()));

        // Overwritten by each accepted response. If it is null, the header views keep what they
        // last showed and onViewClicked ignores clicks.
        mInfo = response.getInfo();
        if (null != mInfo) {
            UserUtils.initChatOneChat(findViewById(R.id.chat_layout), mUid, "");
            mIsAddTv.setUid(mUid);
            // The friend flag is turned into a string by concatenating it with an empty string.
            mIsAddTv.setIsAdd(mInfo.getIs_friend() + "");
            mUserOtherInfoTv.setText(mInfo.getPlate_number() + "  " + mInfo.getVehicle_length() + "米");
            ImageHelper.display("http://img.example/uploads/pic/" + mInfo.getPhoto_100(), mUserHeadIv);
            ImageHelper.display(String.format("http://img.example/uploads/role/%s/", mInfo.getUid()) + mInfo.getHead_photo(), mHeadImageLayout, R.drawable.user_detail_head_placeholder);
            mTopBar.setTitle(mInfo.getTruename() + "的专线车辆");
        }
    }

    /**
     * Shared between setData, which fills it, and onViewClicked, which needs it for the phone
     * number and the uid.
     */
    private GetMemberCarResponse.MemberCarInfo mInfo;

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    /**
     * Clicks are ignored until a response has supplied member info. The dial layout calls the
     * member's mobile number, and the head image opens that member's profile.
     */
    public void onViewClicked(View view) {
        if (mInfo == null) return;
        switch (view.getId()) {
            case R.id.dial_layout:
                Utils.dial(mInfo.getMobile());
                break;
            case R.id.user_head_iv:
                UserUtils.toOtherUserInfo(mInfo.getUid() + "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private class UserZhuanXianAdapter extends BaseListAdapter<GetMemberCarResponse.MemberCarEntity> {

        /**
         * A format pattern whose %s is filled with the uid. It is passed as-is to
         * SubBuySaleAdapter and to showBig, which performs that substitution.
         */
        private String imgUrl = "http://img.example/uploads/car/%s/";

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_user_zhuan_xian_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, GetMemberCarResponse.MemberCarEntity data, int position) {
            holder.setText(R.id.start_address_tv, AppCommonUtils.formatZhuanXianAddress(data.getStart_province_name(),
                    data.getStart_city_name(), data.getStart_area_name()));
            holder.setText(R.id.end_address_tv, AppCommonUtils.formatZhuanXianAddress(data.getEnd_province_name(),
                    data.getEnd_city_name(), data.getEnd_area_name()));
            holder.setText(R.id.time_tv, data.getAddtime());
            // Tapping a row opens the vehicle detail screen, passing the entry id under the key
            // "data".
            holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), ZhuanXianCarDetailActivity.class);
                    intent.putExtra("data", data.getId());
                    UserZhuanXianDetailActivity.this.startActivity(intent);
                }
            });
            initGoodsImages(holder, data);
        }

        /**
         * A video takes priority over photos. Every branch sets the visibility of both the video
         * layout and the grid, so a row never shows both at once.
         */
        private void initGoodsImages(BaseListFunctionAdapter.ViewHolder holder, final GetMemberCarResponse.MemberCarEntity data) {
            ImageView videoImage = holder.getView(R.id.video_image_iv);
            View videoImageLayout = holder.getView(R.id.video_image_layout);
            GridView gridView = holder.getView(R.id.grid_view);
            if (!TextUtils.isEmpty(data.getVideo())) { // 如果是视频，直接显示视频
                videoImageLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                // The thumbnail path is built from the profile's mUid rather than a uid on the
                // entry, and the same path is passed to the player as its cover image.
                final String imageUrl = KeyUrl.getVideoImagePath(mUid) + data.getVideo_thumb_400();
                ImageHelper.display(imageUrl, videoImage);
                videoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String videoPath = String.format("http://img.example/uploads/video/%s/", mUid) + data.getVideo();
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_path", videoPath);
                        intent.putExtra("video_image_path", imageUrl);
                        intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        UserZhuanXianDetailActivity.this.startActivity(intent);
                    }
                });
            } else { // 否则显示图片
                videoImageLayout.setVisibility(View.GONE);
                final List<CommonImageEntity> photoArr = data.getImgs();
                // A null or empty photo list hides the grid, leaving the row with no media.
                if (null != photoArr && photoArr.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new SubBuySaleAdapter(photoArr, mUid, imgUrl));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            showBig(i, photoArr, mUid, imgUrl, view);
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Collects each image's picture name in list order and starts the pager at the tapped
         * position. For example, tapping the third of four photos opens index 2, with head_part
         * set to the pattern after %s is replaced by the uid.
         */
        public void showBig(int position, List<CommonImageEntity> list, String uid, String headPart, View view) {
            ArrayList<String> picturePaths = new ArrayList<>();
            for (CommonImageEntity entity : list) {
                picturePaths.add(entity.getPicture());
            }
            Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", picturePaths);
            intent.putExtra("head_part", String.format(headPart, uid));
            intent.putExtra("item", position);
            AppCommonUtils.startActivity(intent, view, UserZhuanXianDetailActivity.this);
        }
    }
}
