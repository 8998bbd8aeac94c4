/*
 * Conversation list with pull-to-refresh that, for chat type 2, prunes group conversations the
 * server no longer reports. refreshList fetches groups through HuanXinHelper, deletes local group
 * conversations missing from the result, then redraws; for any other chat type it only stops the
 * refresh. It refreshes on view creation, on pull, on group rename and on leaving a group. Each
 * incoming batch of messages plays the notifier per message and redraws once. Listeners registered
 * in onViewCreated are removed in onDestroyView.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.GroupNameChangeEvent;
import com.fenneren.api.bean.eventbus.LeaveGroupEvent;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.XRefreshView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.HuanXinHelper;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.RefreshHelper;
import com.fentetia.refrigeration.utils.UserUtils;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 会话/聊天列表
 */
public class MyConversationListFragment extends EaseConversationListFragment {

    /**
     * Created in onViewCreated; refreshList uses it, so refreshList must not run before the view
     * exists.
     */
    private RefreshHelper mRefreshHelper;
    private int mChatType;

    public static MyConversationListFragment newInstance(int chatType) {
        MyConversationListFragment fragment = new MyConversationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", chatType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XRefreshView xRefreshView = (XRefreshView) getView().findViewById(R.id.refresh_layout_id);
        mRefreshHelper = new RefreshHelper(xRefreshView);
        mRefreshHelper.setEnableLoadMore(false);
        mRefreshHelper.setLoadDataTask(new RefreshHelper.LoadDataTask() {
            @Override
            public void loadData() {
                refreshList();
            }
        });
        // Defaults to 1 when no arguments are given; only 2 triggers the server fetch in
        // refreshList.
        mChatType = 1;
        if (getArguments() != null) {
            mChatType = getArguments().getInt("chatType", 1);
        }
        setConversationListItemClickListener(new EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // Tapping the conversation whose id is the current user does nothing, and so does
                // any tap when chatCheckAuthVip returns false.
                String toEid = conversation.conversationId();
                if (toEid.equals(EMClient.getInstance().getCurrentUser())) {
                    return;
                }
                if (!UserUtils.chatCheckAuthVip()) {
                    return;
                }

                if (conversation.isGroup()) {
                    UserUtils.toGroupChat(toEid);
                } else {
                    UserUtils.toChat("",toEid);
                }
            }
        });
        EventUtils.register(this);
        // Paired with removeMessageListener in onDestroyView, alongside the event-bus unregister.
        EMClient.getInstance().chatManager().addMessageListener(mSimpleEmMessageListener);
        refreshList();
    }

    private SimpleEmMessageListener mSimpleEmMessageListener = new SimpleEmMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // An empty batch does nothing; otherwise the tone and vibration play once per message
            // and the list is redrawn once for the whole batch.
            if (ListUtils.isEmpty(messages)) {
                return;
            }
            for (EMMessage message : messages) {
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
            refresh();
        }
    };

    /**
     * 群的名字改了
     *
     * @param event
     */
    @Subscribe
    public void onGroupNameChangeEvent(GroupNameChangeEvent event) {
        refreshList();
    }

    private void refreshList() {
        if (mChatType != 2) {
            mRefreshHelper.stopRefresh(true);
            return;
        }
        // On success, pruning runs before refresh, so deleted conversations disappear in the same
        // redraw. On error the list is left unchanged and the refresh is stopped as failed.
        HuanXinHelper.asyncFetchGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
            @Override
            public void onSuccess(List<EMGroup> value) {
                checkData(value);
                refresh();
                mRefreshHelper.stopRefresh(true);
            }

            @Override
            public void onError(int error, String errorMsg) {
                mRefreshHelper.stopRefresh(false);
            }
        });
    }

    /**
     * 移除群聊表里没有的信息
     *
     * @param value
     */
    private void checkData(List<EMGroup> value) {
        // Deletes each local group conversation whose id is not among the server's groups.
        // Example: server groups {g1, g2} and local group conversations g1 and g3 → g3 is deleted.
        // An empty server list returns early, so nothing is deleted in that case.
        List<EMConversation> conversationList = getConversationList();
        if (ListUtils.isEmpty(conversationList)) {
            return;
        }
        if (ListUtils.isEmpty(value)) {
            return;
        }

        // Keyed by group id, so each conversation is looked up in constant time instead of
        // scanning the list.
        HashMap<String, EMGroup> hashMap = new HashMap<String, EMGroup>(value.size());
        for (EMGroup group : value) {
            hashMap.put(group.getGroupId(), group);
        }
        for (EMConversation conversation : conversationList) {
            if (!conversation.isGroup()) {
                continue;
            }
            String gid = conversation.conversationId();
            EMGroup emGroup = hashMap.get(gid);
            if (emGroup == null) { //移除群聊聊天表里没有的信息
                HuanXinHelper.deleteConversation(gid);
            }
        }
    }

    @Subscribe
    public void onLeaveGroupEvent(LeaveGroupEvent event) {
        // The getView check keeps refreshList, which needs mRefreshHelper, from running once the
        // view is gone.
        if (getView() == null) {
            return;
        }
        refreshList();
    }

    @Override
    public void onDestroyView() {
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
        EMClient.getInstance().chatManager().removeMessageListener(mSimpleEmMessageListener);
        super.onDestroyView();
    }
}
