/*
 * Shows one chat group's members, name, notice and member count, and lets the user join the group,
 * open its chat, or go on to screens that edit or manage it. onCreate reads gid and eid from the
 * intent, registers for events and calls loadData, whose successful response reaches setData.
 * setData works out isGroupManager and isAddGroup, and these two flags decide which extra tiles
 * appear in the member grid and which taps onClick acts on. Event-bus events either reload the
 * data or close the screen.
 */
package com.fentetia.refrigeration.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.GetGroupInfoResponse;
import com.fenneren.api.bean.GroupMember;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.GroupInfoChangeEvent;
import com.fenneren.api.bean.eventbus.LeaveGroupEvent;
import com.fenneren.api.bean.eventbus.SelectContactMemberEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.SelectContactMemberActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class GroupInfoActivity extends BaseActivity {

    /**
     * Both ids start from the intent extras and are then replaced by the ids carried in each
     * successful response.
     */
    private String mGid, mEid;
    TopBar mTopBar;
    MyGridView mGridView;
    TextView mGroupNameLayout;
    RelativeLayout mChangeGroupNameLayout;
    TextView mGroupNoticeLayout;
    TextView mOperateLayout;
    TextView mGroupSettingLayout;
    TextView mShowAllGroupMemberLayout;
    /**
     * Stays null until the first successful load, and onClick ignores every tap while it is null.
     */
    private GetGroupInfoResponse mInfoResponse;
    private GroupMemberAdapter mMemberAdapter;
    /**
     * Marker values set as the function of placeholder grid entries; the item click handler and
     * the adapter both compare against them to tell the add and remove tiles apart from real
     * members.
     */
    private String add = "add", sub = "sub";
    /**
     * True only when the response's group_inside is exactly "1". It sets the operate button text,
     * the visibility of group settings and whether an add tile is shown.
     */
    private boolean isAddGroup = false;
    /**
     * True only when the cached current user's uid equals the uid of the first manager in the
     * latest response.
     */
    private boolean isGroupManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info_layout);
        // The fields are filled by binding, so this call must come before mTopBar or mGridView is
        // used.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // Registered before the first load so that change, selection and leave events are
        // received; onDestroy unregisters it.
        EventUtils.register(this);
        mGid = getIntent().getStringExtra("gid");
        mEid = getIntent().getStringExtra("eid");
        mMemberAdapter = new GroupMemberAdapter();
        mGridView.setAdapter(mMemberAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the list built in setData: managers, then members, then the
                // optional add and remove tiles. Entries whose function matches neither marker
                // open that member's profile.
                GroupMember member = mMemberAdapter.getData(position);
                String function = member.getFunction();
                if (TextUtils.equals(function, add)) {
                    Intent intent = new Intent(getContext(), SelectContactMemberActivity.class);
                    intent.putExtra("title", "添加成员");
                    intent.putExtra("gid", mGid);
                    startActivity(intent);
                } else if (TextUtils.equals(function, sub)) {
                    Intent intent = new Intent(getContext(), DelGroupMemberActivity.class);
                    intent.putExtra("gid", mGid);
                    startActivity(intent);
                } else {
                    UserUtils.toOtherUserInfo(member.getUid());
                }
            }
        });

        loadData();
    }

    private void loadData() {
        // Both callbacks dismiss this dialog, but only after checking that the views are still
        // bound.
        showLoadingDialog();
        HttpApiImpl.getApi().
                get_group_info(mGid, mEid, new OkHttpClientManager.ResultCallback<GetGroupInfoResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // mTopBar is null once unbind has run in onDestroy, so a reply that
                        // arrives after the screen closes is dropped without touching any view;
                        // errors show no toast here.
                        if (mTopBar == null) {
                            return;
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(GetGroupInfoResponse response) {
                        if (mTopBar == null) {
                            return;
                        }
                        dismissLoadingDialog();
                        if (HttpUtils.isRightData(response)) {
                            setData(response);
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });
    }


    private void setData(GetGroupInfoResponse infoResponse) {
        mInfoResponse = infoResponse;
        // The server's ids replace those from the intent, so later requests and screens use the
        // ids the response gave.
        mGid = mInfoResponse.getGroup_id();
        mEid = mInfoResponse.getGroup_eid();
        // The grid is emptied at once and refilled by the delayed task further down.
        if (mMemberAdapter != null) {
            mMemberAdapter.clear();
        }

        List<GroupMember> managers = mInfoResponse.getManager();
        if (ListUtils.isEmpty(managers)) {
            isGroupManager = false;
        } else {
            // Only the first manager counts. For example, with managers [A, B] and current user B,
            // isGroupManager is false and B cannot edit the group.
            GroupMember member = managers.get(0);
            UserInfo userInfo = UserUtils.getCacheUserInfo();
            if (userInfo != null && TextUtils.equals(member.getUid(), userInfo.getUid())) {
                isGroupManager = true;
            } else {
                isGroupManager = false;
            }
        }


        String inside = mInfoResponse.getGroup_inside();
        if (TextUtils.equals(inside, "1")) {
            isAddGroup = true;
        } else {
            isAddGroup = false;
        }
        setOperateView();


        // Example: with managers [M], members [A, B], isAddGroup true and isGroupManager true, the
        // list becomes [M, A, B, add, remove], because managers are inserted at index 0 after the
        // tiles are appended.
        List<GroupMember> list = new ArrayList<>();
        if (ListUtils.notEmpty(mInfoResponse.getMembers())) {
            list.addAll(mInfoResponse.getMembers());
        }
        if (isAddGroup) {
            GroupMember addGroup = new GroupMember();
            addGroup.setFunction(add);
            list.add(addGroup);
        }
        if (isGroupManager) {
            GroupMember subGroup = new GroupMember();
            subGroup.setFunction(sub);
            list.add(subGroup);
        }
        if (ListUtils.notEmpty(managers)) {
            list.addAll(0, managers);
        }
        // Each posted task clears the adapter before adding its own list, so two quick reloads
        // leave only the later list and never duplicate entries.
        mGridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMemberAdapter.clear();
                mMemberAdapter.addAll(list);
            }
        }, 100);

        String group_name = mInfoResponse.getGroup_name();
        mGroupNameLayout.setText(group_name);
        String group_notice = mInfoResponse.getGroup_intro();
        mGroupNoticeLayout.setText(group_notice);

        String groupMemberCount = mInfoResponse.getCount();
        // The count string from the response is shown unchanged inside the label.
        mShowAllGroupMemberLayout.setText(String.format("查看全部群成员(%s)", groupMemberCount));
    }


    @Subscribe
    public void onSelectContactMemberEvent(SelectContactMemberEvent selectContactMemberEvent) {
        // The selection is read from a static store on the event class, not from the event object,
        // and an empty selection sends no request.
        Map<String, ContactsMember> selectContactMemberMap = SelectContactMemberEvent.getSelectContactMemberMap();
        if (selectContactMemberMap.size() <= 0) {
            return;
        }
        String uid_list = AppCommonUtils.getUidList(selectContactMemberMap.values());
        addGroupMember(uid_list);
    }

    @Subscribe
    public void onGroupInfoChangeEvent(GroupInfoChangeEvent groupInfoChangeEvent) {
        // Another screen changed the group, so everything is fetched again, including the name,
        // notice and members.
        loadData();
    }

    @Subscribe
    public void onLeaveGroupEvent(LeaveGroupEvent leaveGroupEvent) {
        // The user left the group, so this screen closes.
        finish();
    }

    /**
     * Used both to add the selected contacts and, through addGroup, to add the current user.
     * Unlike loadData, its callbacks do not check whether the views are still bound.
     */
    private void addGroupMember(String uid_list) {
        showLoadingDialog();
        HttpApiImpl.getApi().
                add_group_member(mGid, uid_list, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(e);
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        dismissLoadingDialog();
                        if (HttpUtils.isRightData(response)) {
                            loadData();
                            // The static selection is cleared only after a successful add, so
                            // after a failure the same contacts stay selected.
                            SelectContactMemberEvent.clear();
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });
    }

    private void setOperateView() {
        // A member sees "发消息" and the settings row; a non-member sees "加入群聊" and the settings row
        // is hidden.
        if (isAddGroup) {
            mOperateLayout.setText("发消息");
            mGroupSettingLayout.setVisibility(View.VISIBLE);
        } else {
            mOperateLayout.setText("加入群聊");
            mGroupSettingLayout.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        // Any tap is ignored until a response has been loaded, because every branch below reads
        // mInfoResponse or the flags it sets.
        if (mInfoResponse == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.change_group_name_layout:
                // For non-managers the tap does nothing and gives no feedback.
                if (!this.isGroupManager) {
                    return;
                }
                Intent changeGroupNameIntent = new Intent(getContext(), ChangeGroupNameActivity.class);
                changeGroupNameIntent.putExtra("gid", mGid);
                changeGroupNameIntent.putExtra("group_name", mInfoResponse.getGroup_name());
                startActivity(changeGroupNameIntent);
                break;
            case R.id.change_group_notice_layout:
                if (!this.isGroupManager) {
                    return;
                }
                Intent changeGroupNoticeIntent = new Intent(getContext(), ChangeGroupNoticeActivity.class);
                changeGroupNoticeIntent.putExtra("gid", mGid);
                changeGroupNoticeIntent.putExtra("group_notice", mInfoResponse.getGroup_intro());
                startActivity(changeGroupNoticeIntent);
                break;
            // This row is visible only when isAddGroup is true, so it can only be tapped by users
            // already in the group.
            case R.id.group_setting_layout:
                Intent intent = new Intent(getContext(), GroupSettingActivity.class);
                intent.putExtra("gid", mGid);
                intent.putExtra("eid", mEid);
                intent.putExtra("is_group_disturb", mInfoResponse.getIs_disturb());
                intent.putExtra("is_group_manager", isGroupManager);
                startActivity(intent);
                break;
            case R.id.show_all_group_member_layout:
                Intent allGroupMemberIntent = new Intent(getContext(), GroupMemberActivity.class);
                allGroupMemberIntent.putExtra("gid", mGid);
                allGroupMemberIntent.putExtra("group_member_account", mInfoResponse.getCount());
                startActivity(allGroupMemberIntent);
                break;
            case R.id.operate_layout:
                // A member goes straight to the group chat by eid; otherwise the current user is
                // added, and a successful add reloads the screen, which flips the button to "发消息".
                if (isAddGroup) {
                    UserUtils.toGroupChat(mEid);
                } else {
                    addGroup();
                }
                break;
        }
    }

    /**
     * When there is no cached user, nothing is sent and nothing is shown.
     */
    private void addGroup() {
        UserInfo ui = UserUtils.getCacheUserInfo();
        if (ui != null) {
            addGroupMember(ui.getUid());
        }
    }

    /**
     * This is an inner class so it can read the add and sub markers of the activity that owns it.
     */
    public class GroupMemberAdapter extends BaseListAdapter<GroupMember> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder helper, GroupMember item, int position) {
            ImageView imageView = helper.getView(R.id.image_iv);
            TextView name_tv = helper.getView(R.id.name_tv);
            String function = item.getFunction();
            // The tiles hide the name with INVISIBLE rather than GONE, which keeps the cell the
            // same height as member cells.
            if (TextUtils.equals(function, add)) {
                name_tv.setVisibility(View.INVISIBLE);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.display(R.mipmap.icon_group_add_member, imageView);
            } else if (TextUtils.equals(function, sub)) {
                name_tv.setVisibility(View.INVISIBLE);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.display(R.mipmap.icon_group_sub_member, imageView);
            } else {
                name_tv.setVisibility(View.VISIBLE);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The avatar URL is the fixed base path followed by the member's photo_50 value.
                ImageHelper.display("http://pic.example/uploads/pic/" + item.getPhoto_50(), imageView);
                name_tv.setText(item.getName());
            }


        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_group_setting_member_layout;
        }
    }


    /**
     * Unregistering comes before unbinding, so events are no longer received by the time the view
     * fields become null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
