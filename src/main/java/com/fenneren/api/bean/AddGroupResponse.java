/*
 * Result of creating a group: BaseEntity's status and msg plus the chat service's group id as a
 * string.
 */
package com.fenneren.api.bean;

/**
 * 创建群聊的结果
 */
public class AddGroupResponse extends BaseEntity {

    /** 聊天服务里的群 id */
    private String easemob_gid;

    public String getEasemob_gid() {
        return easemob_gid;
    }
}
