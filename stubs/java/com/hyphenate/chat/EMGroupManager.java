// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroupManager). There is no server: the
// joined groups are the groups the signed-in account has a conversation with on this device.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {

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

    /** Groups live in memory, so there is nothing to read back. */
    public void loadAllGroups() {
    }

    /** Answers at once, on the calling thread, with the joined groups. */
    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        List<EMGroup> groups = new ArrayList<>();
        for (String id : client.chatManager().groupIds()) {
            groups.add(new EMGroup(id));
        }
        if (callback != null) {
            callback.onSuccess(groups);
        }
    }
}
