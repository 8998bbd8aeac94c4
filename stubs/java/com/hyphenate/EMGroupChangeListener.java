// Stand-in for the Hyphenate chat SDK (com.hyphenate.EMGroupChangeListener): group events listener.
// Only the events the app handles are declared; the local stand-in has no server that sends them.
package com.hyphenate;

import java.util.List;

public interface EMGroupChangeListener {
    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroyed(String groupId, String groupName);

    void onAllMemberMuteStateChanged(String groupId, boolean isMuted);

    void onWhiteListAdded(String groupId, List<String> whitelist);

    void onWhiteListRemoved(String groupId, List<String> whitelist);
}
