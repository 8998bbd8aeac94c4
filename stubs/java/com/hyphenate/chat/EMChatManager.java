// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMChatManager): a local, server-less chat
// store. Each signed-in account has its own conversations in memory. A message sent is added to the
// sender's conversation, delivered unread to the peer's conversation (or, for a group, to each member
// the app's server named and every local account that has that group's conversation), and the
// registered listeners get it through
// onMessageReceived. A receiver not signed in gets its messages through onMessageReceived when it
// signs in, as the server's offline messages arrive.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new ArrayList<>();
    /** account -> (conversation id -> conversation) */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    /** account -> messages received while another account was signed in */
    private final Map<String, List<EMMessage>> offline = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations live in memory, so there is nothing to read back. */
    public void loadAllConversations() {
    }

    private Map<String, EMConversation> store(String account) {
        String key = account == null ? "" : account;
        Map<String, EMConversation> store = stores.get(key);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(key, store);
        }
        return store;
    }

    /** The signed-in account's conversation with that id, or null when there is none. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        Map<String, EMConversation> store = store(client.getCurrentUser());
        EMConversation conversation = store.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            store.put(id, conversation);
        }
        return conversation;
    }

    /** The signed-in account's conversations. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(store(client.getCurrentUser()));
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed = store(client.getCurrentUser()).remove(id);
        if (removed != null && deleteMessages) {
            removed.clearAllMessages();
        }
        return removed != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : store(client.getCurrentUser()).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Stores the message from the signed-in account, delivers it to the local receivers and tells
     * the listeners.
     */
    public void sendMessage(EMMessage message) {
        if (message == null || message.getTo() == null) {
            return;
        }
        List<EMMessageListener> targets;
        synchronized (this) {
            String me = client.getCurrentUser();
            message.setFrom(me);
            boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
            EMConversation.EMConversationType type = group
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
            getConversation(message.getTo(), type, true).appendMessage(message);
            if (group) { // each member the chat server knows has the group's conversation
                for (String account : EMGroupManager.membersOf(message.getTo())) {
                    if (!store(account).containsKey(message.getTo())) {
                        store(account).put(message.getTo(), new EMConversation(message.getTo(), type));
                    }
                }
            }
            for (Map.Entry<String, Map<String, EMConversation>> entry : stores.entrySet()) {
                String account = entry.getKey();
                if (account.equals(me == null ? "" : me)) {
                    continue;
                }
                if (group) {
                    EMConversation conversation = entry.getValue().get(message.getTo());
                    if (conversation != null) {
                        EMMessage copy = message.copyForReceiver();
                        conversation.appendMessage(copy);
                        offline(account).add(copy);
                    }
                }
            }
            if (!group && me != null && !me.equals(message.getTo())) {
                Map<String, EMConversation> peer = store(message.getTo());
                EMConversation conversation = peer.get(me);
                if (conversation == null) {
                    conversation = new EMConversation(me, type);
                    peer.put(me, conversation);
                }
                EMMessage copy = message.copyForReceiver();
                conversation.appendMessage(copy);
                offline(message.getTo()).add(copy);
            }
            targets = new ArrayList<>(listeners);
        }
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : targets) {
            listener.onMessageReceived(messages);
        }
    }

    private List<EMMessage> offline(String account) {
        List<EMMessage> messages = offline.get(account);
        if (messages == null) {
            messages = new ArrayList<>();
            offline.put(account, messages);
        }
        return messages;
    }

    /** The account has signed in: the listeners get what it received while away. */
    void deliverOffline(String account) {
        List<EMMessage> messages;
        List<EMMessageListener> targets;
        synchronized (this) {
            messages = offline.remove(account);
            targets = new ArrayList<>(listeners);
        }
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (EMMessageListener listener : targets) {
            listener.onMessageReceived(messages);
        }
    }

    /** Ids of the signed-in account's group conversations. */
    synchronized List<String> groupIds() {
        List<String> ids = new ArrayList<>();
        for (EMConversation conversation : store(client.getCurrentUser()).values()) {
            if (conversation.isGroup()) {
                ids.add(conversation.conversationId());
            }
        }
        return ids;
    }
}
