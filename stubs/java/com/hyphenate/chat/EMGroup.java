// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroup): a chat group, known by its id,
// with the name the chat server has for it (the id when it has none).
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private final String groupName;

    EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName == null ? groupId : groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
