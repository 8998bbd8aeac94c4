// Stand-in for EaseUI (com.hyphenate.easeui.ui.EaseConversationListFragment): the list of the signed-in
// account's conversations, newest first, built in code (no layout file): a ListView inside the
// app's XRefreshView (id refresh_layout_id, which subclasses look up). Argument "chatType": 1 lists
// single chats, 2 group chats, none lists both. A row shows the peer (a group's name), the unread
// count and the last message; a tap goes to the item click listener.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.widget.XRefreshView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    protected final List<EMConversation> conversationList = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListView listView;
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XRefreshView refreshView = new XRefreshView(getContext());
        refreshView.setId(R.id.refresh_layout_id);
        listView = new ListView(getContext());
        refreshView.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return refreshView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(adapter.getItem(position));
                }
            }
        });
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        listView = null;
        super.onDestroyView();
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    /** The conversations shown. */
    public List<EMConversation> getConversationList() {
        return conversationList;
    }

    /** Reloads the list from the chat store (on the main thread). */
    public void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            reload();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reload();
                }
            });
        }
    }

    private void reload() {
        int chatType = getArguments() == null ? 0 : getArguments().getInt("chatType", 0);
        conversationList.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() == null) {
                continue;
            }
            if ((chatType == 1 && conversation.isGroup()) || (chatType == 2 && !conversation.isGroup())) {
                continue;
            }
            conversationList.add(conversation);
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = a.getLastMessage() == null ? 0 : a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage() == null ? 0 : b.getLastMessage().getMsgTime();
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /** A group's name; the peer's name from the last message's attributes; else the conversation id. */
    private static String title(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        if (conversation.isGroup()) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
            return group == null ? conversation.conversationId() : group.getGroupName();
        }
        if (last == null) {
            return conversation.conversationId();
        }
        if (TextUtils.equals(EMClient.getInstance().getCurrentUser(), last.getFrom())) {
            return last.getStringAttribute("to_user_name", conversation.conversationId());
        }
        EaseUser user = EaseUserUtils.getUserInfo(last);
        return user == null ? conversation.conversationId() : user.getNickname();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            TextView titleView;
            TextView digestView;
            if (convertView == null) {
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                titleView = new TextView(parent.getContext());
                titleView.setTextSize(16);
                titleView.setTextColor(Color.BLACK);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                digestView = new TextView(parent.getContext());
                digestView.setTextSize(14);
                digestView.setTextColor(Color.GRAY);
                digestView.setSingleLine(true);
                row.addView(titleView);
                row.addView(digestView);
            } else {
                row = (LinearLayout) convertView;
                titleView = (TextView) row.getChildAt(0);
                digestView = (TextView) row.getChildAt(1);
            }
            EMConversation conversation = getItem(position);
            int unread = conversation.getUnreadMsgCount();
            titleView.setText(unread > 0 ? title(conversation) + " (" + unread + ")" : title(conversation));
            digestView.setText(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), parent.getContext()));
            return row;
        }
    }

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }
}
