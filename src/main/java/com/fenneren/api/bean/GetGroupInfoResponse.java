/*
 * Holds a group's profile: two ids, a name, the notice, two flags, a member count and two
 * GroupMember lists, manager and members, kept apart. Every scalar field is a String, the count
 * included, so any numeric use needs parsing.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 群资料
 */
public class GetGroupInfoResponse extends BaseEntity {

    private String group_id;
    /** 聊天服务里的群 id */
    private String group_eid;
    private String group_name;
    /** 群公告 */
    private String group_intro;
    /**
     * group_inside and is_disturb are text flags, not booleans; compare their values as Strings.
     */
    private String group_inside;
    private String is_disturb;
    /** 群成员数 */
    private String count;
    private List<GroupMember> manager;
    private List<GroupMember> members;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_eid() {
        return group_eid;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_intro() {
        return group_intro;
    }

    public String getGroup_inside() {
        return group_inside;
    }

    public String getIs_disturb() {
        return is_disturb;
    }

    /**
     * The count is text: Integer.parseInt("12") gives 12, but parseInt(null) throws
     * NumberFormatException, so check for null first.
     */
    public String getCount() {
        return count;
    }

    public List<GroupMember> getManager() {
        return manager;
    }

    public List<GroupMember> getMembers() {
        return members;
    }
}
