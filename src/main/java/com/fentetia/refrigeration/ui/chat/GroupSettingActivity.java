/*
 * Settings screen for one chat group, driven by the gid, eid, is_group_manager and
 * is_group_disturb extras. The switch sends a set or delete do-not-disturb request and updates
 * HuanXinHelper's shared disturb map at once, undoing both if the request errors. Clicks go
 * through onClick: transfer opens a member picker, clear record confirms and then clears messages,
 * and quit confirms and calls drop_group. An owner who quits first goes through get_group_info and
 * appointment of the first returned member before drop_group. A successful quit posts
 * LeaveGroupEvent and finishes the activity.
 */
package com.fentetia.refrigeration.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetGroupInfoResponse;
import com.fenneren.api.bean.GroupMember;
import com.fenneren.api.bean.eventbus.GroupInfoChangeEvent;
import com.fenneren.api.bean.eventbus.LeaveGroupEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.HuanXinHelper;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.Map;

public class GroupSettingActivity extends BaseActivity {

    /**
     * Network callbacks test this field for null and return early before touching any views.
     */
    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Bind(R.id.switch_button)
    SwitchButton mSwitchButton;
    @Bind(R.id.transfer_manager_layout)
    RelativeLayout mTransferManagerLayout;

    /**
     * Read once from the extras; it decides both whether the transfer row is shown and which quit
     * dialog onClick opens.
     */
    private boolean isGroupManager = false; //当前是否是群主
    /**
     * mGid identifies the group in every server call. mEid is the key in the disturb map and for
     * clearing messages, and is also sent with get_group_info.
     */
    private String mGid;
    private String mEid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        isGroupManager = getIntent().getBooleanExtra("is_group_manager", false);
        if (isGroupManager) {
            mTransferManagerLayout.setVisibility(View.VISIBLE);
        } else {
            mTransferManagerLayout.setVisibility(View.GONE);
        }
        mGid = getIntent().getStringExtra("gid");
        mEid = getIntent().getStringExtra("eid");
        // Only the exact string "1" turns the switch on; a missing extra (null) or any other value
        // leaves it off.
        String isGroupDisturb = getIntent().getStringExtra("is_group_disturb");
        if (TextUtils.equals(isGroupDisturb, "1")) {
            mSwitchButton.setChecked(true);
        } else {
            mSwitchButton.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so setting the starting state
        // sends no request.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                blockOrRemoveBlock(isChecked);
            }
        });
    }

    /**
     * Sends the do-not-disturb change and updates the shared map optimistically. Example: turning
     * the switch on calls set_group_disturb(mGid) and puts mEid→mEid into the map. If that request
     * errors, onError removes mEid again and flips the switch back off.
     */
    private void blockOrRemoveBlock(final boolean isChecked) {
        OkHttpClientManager.ResultCallback<BaseEntity> callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
                // Undoes the optimistic map change made below: a failed on request removes the
                // key, and a failed off request puts it back.
                Map<String, String> disturbGroupMap = HuanXinHelper.getMyDisturbGroupMap();
                if (isChecked) {
                    disturbGroupMap.remove(mEid);
                } else {
                    disturbGroupMap.put(mEid, mEid);
                }
                // If the views are gone, the map is still rolled back but the switch is left
                // alone.
                if (mTopBar == null) {
                    return;
                }
                // Without the effect, setChecked flips at once and does not call the listener.
                mSwitchButton.setEnableEffect(false);
                mSwitchButton.setChecked(!isChecked);
                mSwitchButton.setEnableEffect(true);
            }

            @Override
            public void onResponse(BaseEntity response) {
                // On success only a GroupInfoChangeEvent is posted, since the switch and map
                // already hold the new state. A reply rejected by isRightData only shows a toast
                // and keeps the switch and map as they are.
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new GroupInfoChangeEvent());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        };
        // The map is updated here rather than in onResponse, so the new state holds while the
        // request is in flight.
        if (isChecked) {
            HttpApiImpl.getApi().set_group_disturb(mGid, callback);
            Map<String, String> mDisturbGroupMap = HuanXinHelper.getMyDisturbGroupMap();
            mDisturbGroupMap.put(mEid, mEid);
        } else {
            HttpApiImpl.getApi().del_group_disturb(mGid, callback);
            Map<String, String> mDisturbGroupMap = HuanXinHelper.getMyDisturbGroupMap();
            mDisturbGroupMap.remove(mEid);
        }
    }

    /**
     * Single click target for the three views wired by the view binder; any other id falls to
     * default and does nothing.
     */
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.transfer_manager_layout: //转让群主
                transferManager();
                break;
            case R.id.clear_record_tv: //清空聊天记录
                clearRecord();
                break;
            case R.id.quit_group_tv: //退出群聊
                // An owner's quit first passes ownership on, so it uses a separate dialog and call
                // chain.
                if (isGroupManager) {
                    showGroupManagerDialog();
                } else {
                    showGroupNormalDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 转让管理员
     */
    private void transferManager() {
        Intent intent = new Intent(getContext(), SelectNewGroupManagerActivity.class);
        intent.putExtra("gid", mGid);
        intent.putExtra("eid", mEid);
        startActivity(intent);
    }

    /**
     * 清空聊天记录
     */
    private void clearRecord() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setCustomMessage("确定清空聊天记录吗？");
        customDialog.setLeftText("取消").setRightText("确定");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs only from the right-hand button, the one labeled confirm.
                HuanXinHelper.clearAllMessages(mEid);
            }
        });
        customDialog.show();
    }

    /**
     * 群主退出群聊的处理
     */
    private void showGroupManagerDialog() {
        CustomDialog permissionDialog = new CustomDialog(this);
        permissionDialog.setCustomMessage("您是该群群主，确定要放弃群主身份，删除并退出群聊吗？");
        permissionDialog.setLeftText("取消").setRightText("确定").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGroupInfo();
            }
        });
        permissionDialog.show();
    }

    /**
     * 获取群信息
     */
    private void getGroupInfo() {
        // The loading dialog shown here is dismissed by whichever later callback ends the chain:
        // an error or bad reply from get_group_info, the reply from appointment, or drop_group's
        // reply when no member was found.
        showLoadingDialog();
        HttpApiImpl.getApi().get_group_info(mGid,mEid, new OkHttpClientManager.ResultCallback<GetGroupInfoResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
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
                        if (HttpUtils.isRightData(response)) {

                            // With no members returned, the owner skips the handover and quits
                            // directly; otherwise the first member becomes the new owner. Example:
                            // members [A, B] leads to appointment(gid, A's uid) and then
                            // drop_group.
                            List<GroupMember> members = response.getMembers();
                            if (ListUtils.isEmpty(members)) {
                                quitGroup();
                                return;
                            }
                            GroupMember newGroupManager = members.get(0);
                            transferManagerApi(newGroupManager);
                        } else {
                            dismissLoadingDialog();
                            ToastUtils.showToast(response);
                        }
                    }
                }
        );
    }

    /**
     * 退出群聊操作转移的接口
     *
     * @param groupMember 即将成为群主的群成员
     */
    private void transferManagerApi(GroupMember groupMember) {
        // Appoints the given member's uid as owner of mGid. Only a successful reply goes on to
        // quitGroup, so a failed appointment leaves the user in the group.
        HttpApiImpl.getApi().appointment(mGid, groupMember.getUid(),
                new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        // The dialog is dismissed before quitGroup starts, so drop_group runs with
                        // no loading dialog on screen.
                        dismissLoadingDialog();
                        if (HttpUtils.isRightData(response)) {
                            quitGroup();
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                }
        );
    }

    /**
     * 退出群聊
     */
    private void showGroupNormalDialog() {
        CustomDialog exitGroupDialog = new CustomDialog(this);
        exitGroupDialog.setCustomMessage("删除并退出后，您将不再接收该群聊消息");
        exitGroupDialog.setLeftText("取消").setRightText("确定").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown here because quitGroup never shows one itself; its
                // callbacks only dismiss it.
                showLoadingDialog();
                quitGroup();
            }
        });
        exitGroupDialog.show();
    }

    /**
     * 退出群聊
     */
    private void quitGroup() {
        // These callbacks do not check mTopBar. LeaveGroupEvent is posted before finish, and
        // MyConversationListFragment refreshes its group list on that event.
        HttpApiImpl.getApi().drop_group(mGid, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new LeaveGroupEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
