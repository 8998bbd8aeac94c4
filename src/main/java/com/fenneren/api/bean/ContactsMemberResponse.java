/*
 * One page of contacts friends as ContactsMember items, plus the total page count and BaseEntity's
 * status and msg.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 通讯录好友列表
 */
public class ContactsMemberResponse extends BaseEntity {

    private List<ContactsMember> list;
    private int pages;

    public List<ContactsMember> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
