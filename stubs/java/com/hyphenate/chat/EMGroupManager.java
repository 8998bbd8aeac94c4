// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroupManager). There is no server: the
// joined groups are the groups the signed-in account has a conversation with on this device. Group
// names are what the app's server gives the chat server (nameOnServer, called by the backend
// stand-in when a group is created or renamed, as the real one calls the chat server's REST API).
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMGroupManager {

    /** group id -> name, kept by the chat server for every account */
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();

    private final EMClient client;
    private final List<EMGroupChangeListener> listeners = new ArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public synchronized void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** group id -> chat accounts of its members, as the app's server last told them */
    private static final Map<String, List<String>> MEMBERS = new ConcurrentHashMap<>();

    /** The app's server tells the chat server a group's members (chat accounts). */
    public static void membersOnServer(String groupId, List<String> accounts) {
        if (groupId != null && accounts != null) {
            MEMBERS.put(groupId, new ArrayList<>(accounts));
        }
    }

    /** The members the chat server knows for the group (none when it knows none). */
    static List<String> membersOf(String groupId) {
        List<String> accounts = groupId == null ? null : MEMBERS.get(groupId);
        return accounts == null ? new ArrayList<String>() : accounts;
    }

    /** The app's server names (or renames) a group on the chat server. */
    public static void nameOnServer(String groupId, String groupName) {
        if (groupId != null && groupName != null) {
            NAMES.put(groupId, groupName);
        }
    }

    /** The group of that id, with its name; null when the chat server knows no such group. */
    public EMGroup getGroup(String groupId) {
        if (groupId == null || !NAMES.containsKey(groupId) && !client.chatManager().groupIds().contains(groupId)) {
            return null;
        }
        return new EMGroup(groupId, NAMES.get(groupId));
    }

    /** Groups live in memory, so there is nothing to read back. */
    public void loadAllGroups() {
    }

    /** Answers at once, on the calling thread, with the joined groups. */
    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        List<EMGroup> groups = new ArrayList<>();
        for (String id : client.chatManager().groupIds()) {
            groups.add(new EMGroup(id, NAMES.get(id)));
        }
        if (callback != null) {
            callback.onSuccess(groups);
        }
    }
}
