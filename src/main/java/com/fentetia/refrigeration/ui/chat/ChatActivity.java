/*
 * Hosts a one-to-one or group conversation in a MyChatFragment that is added only after the server
 * has described the chat partner or the group. onCreate reads the chat type and ids from the
 * intent and, for type 1, fetches the member info; for any other type it fetches the group info.
 * Either callback sets the title and then calls showChatFragment, which adds the fragment at most
 * once. EventBus events reload the group after an edit or close the screen when the group is left.
 * The add-friend bar appears only for members the server says are not yet added.
 */
package com.fentetia.refrigeration.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.GetGroupInfoResponse;
import com.fenneren.api.bean.eventbus.AddUserEvent;
import com.fenneren.api.bean.eventbus.AddressBookChangeEvent;
import com.fenneren.api.bean.eventbus.GroupInfoChangeEvent;
import com.fenneren.api.bean.eventbus.LeaveGroupEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseActivity {

    TopBar mTopBar;
    LinearLayout mAddNewFriendLayout;

    private String mUid;//当前聊天的用户id
    private String mEaseUserId;//当前聊天的环信id
    /**
     * 1 is single chat; onCreate treats any other value as group chat, while the event handler
     * reloads only for 2.
     */
    private int mChatType;//聊天的类型 单聊 or 群聊
    private String mGid;//群组id
    private MyChatFragment mChatFragment;
    /**
     * Set once the fragment is added, so later calls, such as reloads after group edits, do not
     * add it a second time.
     */
    private boolean mHasAddFragment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        EventUtils.register(this);

        mTopBar.setTopBarClickListener(this);


        // With no "chatType" extra the screen defaults to single chat.
        mChatType = getIntent().getIntExtra("chatType", 1);
        mUid = getIntent().getStringExtra("uid");
        mGid = getIntent().getStringExtra("gid");

        mAddNewFriendLayout.setVisibility(View.GONE);
        mEaseUserId = getIntent().getStringExtra("userId");

        if (mChatType == 1) {
            mTopBar.setRightText("用户\n资料");
            get_contacts_member_info();
        } else {
            get_group_info();
            mTopBar.setRightText("群资料");
        }

        mAddNewFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addNewFriend();
            }
        });
        // The fragment is only created and given the top bar here; it is not shown until
        // showChatFragment runs from a server callback.
        mChatFragment = new MyChatFragment();
        mChatFragment.setTopBar(mTopBar);

        AppCommonUtils.printBundle(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Without intent extras this returns silently and no conversation is ever shown.
     */
    private void showChatFragment(String easeUserId) {
        if (mHasAddFragment)
            return;
        Bundle b = getIntent().getExtras();
        if (b == null)
            return;
        // An easemob id from the intent wins over the id the server returned; the server value is
        // only used when the extra is missing or empty.
        if (!TextUtils.isEmpty(b.getString("userId")))
            easeUserId = b.getString("userId");
        if (TextUtils.isEmpty(easeUserId)) {
            ToastUtils.showToast("环信id为空，无法聊天");
            finish();
            return;
        }
        // The intent's own extras bundle, with the chosen id written back, becomes the fragment's
        // arguments, so the fragment sees every extra the activity was started with.
        b.putString("userId", easeUserId);
        mChatFragment.setArguments(b);
        addFragment(R.id.container, mChatFragment);
        mHasAddFragment = true;
    }

    /**
     * 获取会员的信息
     */
    private void get_contacts_member_info() {
        showLoadingDialog();
        HttpApiImpl
                .getApi()
                .get_contacts_member_info(mUid, mEaseUserId, new OkHttpClientManager.ResultCallback<GetContactsMemberInfoResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // ButterKnife.unbind in onDestroy sets mTopBar to null, so a reply that
                        // arrives after the screen is gone returns before touching any view.
                        if (mTopBar == null)
                            return;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(GetContactsMemberInfoResponse response) {
                        if (mTopBar == null)
                            return;
                        dismissLoadingDialog();
                        if (HttpUtils.isRightData(response)) {
                            setUserInfoData(response.getInfo());
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });
    }

    /**
     * 设置用户的信息
     *
     * @param info
     */
    private void setUserInfoData(GetContactsMemberInfoResponse.ContactsMemberInfo info) {
        // The server's uid and easemob id replace the intent values, so the later add-friend and
        // profile actions use them.
        mUid = info.getFuid();
        mEaseUserId = info.getEid();
        String s = AppCommonUtils.getUserName(info.getTruename(), info.getNote_name());
        mTopBar.setTitle(s);
        // Only the exact string "1" hides the bar; any other value, including null, shows the
        // add-friend option.
        if (TextUtils.equals(info.getIs_add(), "1")) {
            mAddNewFriendLayout.setVisibility(View.GONE);
        } else {
            mAddNewFriendLayout.setVisibility(View.VISIBLE);
        }
        mChatFragment.setContactsMemberInfo(info);

        // The member info is handed to the fragment before it is added, so the fragment has it
        // when it starts.
        showChatFragment(info.getEid());
    }


    /**
     * get_group_info	获取群聊基本信息
     */
    private void get_group_info() {
        HttpApiImpl
                .getApi()
                .get_group_info(mGid, mEaseUserId, new OkHttpClientManager.ResultCallback<GetGroupInfoResponse>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        if (mTopBar == null)
                            return;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(GetGroupInfoResponse response) {
                        if (mTopBar == null)
                            return;
                        dismissLoadingDialog();
                        if (HttpUtils.isRightData(response)) {
                            setData(response);
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });

    }

    private void setData(GetGroupInfoResponse response) {
        String groupName = response.getGroup_name();
        // Names longer than 8 characters are cut; for example "ABCDEFGHIJ" with count 5 gives the
        // title "ABCDEFGH(5人)".
        if (groupName.length() > 8) {
            groupName = groupName.substring(0, 8);
        }
        mTopBar.setTitle(String.format("%s(%s人)", groupName, response.getCount()));
        showChatFragment(response.getGroup_eid());
    }

    /**
     * 再次接开这个界面使用这个intent
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // TextUtils.equals treats two nulls as equal, so an intent without "userId" is treated as
        // the same chat when none was set before.
        String userId = intent.getStringExtra("userId");
        if (TextUtils.equals(mEaseUserId, userId)) {
            super.onNewIntent(intent);
        } else {
            // A different partner closes this screen and starts a fresh one with the new intent,
            // rather than reusing state that belongs to the old chat.
            finish();
            startActivity(intent);
        }
    }

    //===========================eventbus===========start========

    @Subscribe
    public void onGroupInfoChangeEvent(GroupInfoChangeEvent event) {
        // The event is posted by ChangeGroupNoticeActivity after a successful save; reloading the
        // info refreshes the title, and the guard in showChatFragment keeps the fragment from
        // being added again.
        if (mChatType == 2) {
            get_group_info();
        }
    }

    @Subscribe
    public void onLeaveGroupEvent(LeaveGroupEvent event) {
        finish();
    }

    //===========================eventbus===========end========

    /**
     * 添加新的朋友
     */
    private void addNewFriend() {
        showLoadingDialog();
        HttpApiImpl
                .getApi()
                .add_contacts_member(mUid, "", "", new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        dismissLoadingDialog();
                        if (HttpUtils.isRightData(response)) {
                            if (mChatFragment != null) {
                                // On success the confirmation is sent as a chat message when the
                                // fragment exists, and otherwise only shown as a toast.
                                mChatFragment.sendTextMessage("添加好友成功");
                            } else {
                                ToastUtils.showToast("添加好友成功");
                            }
                            // ButterKnife.unbind nulls the layout in onDestroy; the contact
                            // list events below are still posted.
                            if (mAddNewFriendLayout != null)
                                mAddNewFriendLayout.setVisibility(View.GONE);
                            //通知刷新通讯录
                            EventUtils.post(new AddressBookChangeEvent());
                            EventUtils.post(new AddUserEvent());
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        // The same type split as in onCreate: type 1 opens the user profile and any other type
        // opens GroupInfoActivity.
        if (mChatType == 1) {
            UserUtils.toOtherUserInfo(mUid, mEaseUserId);
        } else {
            Intent intent = new Intent(getContext(), GroupInfoActivity.class);
            // In group mode mEaseUserId is still the intent's "userId" value, since setData does
            // not change it.
            intent.putExtra("eid", mEaseUserId);
            intent.putExtra("gid", mGid);
            startActivity(intent);
        }
    }
}
