// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroupManager). There is no chat server:
// what it would know comes from the app's server (the backend stand-in), as the real one calls the
// chat server's REST API: group names (nameOnServer, when a group is created or renamed) and members
// (membersOnServer, after each group call; none once dissolved). The joined groups are those whose
// members include the signed-in account.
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

    /** Answers at once, on the calling thread, with the groups whose members include the signed-in account. */
    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        List<EMGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<String>> group : MEMBERS.entrySet()) {
            if (group.getValue().contains(client.getCurrentUser())) {
                groups.add(new EMGroup(group.getKey(), NAMES.get(group.getKey())));
            }
        }
        if (callback != null) {
            callback.onSuccess(groups);
        }
    }
}
