/*
 * One page of group members: list and manager are separate GroupMember lists, and pages is an int
 * that reads 0 when unset.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 群成员列表
 */
public class GetGroupMemberResponse extends BaseEntity {

    private List<GroupMember> list;
    private List<GroupMember> manager;
    private int pages;

    public List<GroupMember> getList() {
        return list;
    }

    public List<GroupMember> getManager() {
        return manager;
    }

    public int getPages() {
        return pages;
    }
}
