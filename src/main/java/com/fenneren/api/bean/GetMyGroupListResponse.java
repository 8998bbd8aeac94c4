/*
 * Holds one page of the user's chat groups as parsed from a response, with pages giving the page
 * count; each GroupEntity carries a chat-group eid and a display name.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 我的群组列表。
 */
public class GetMyGroupListResponse extends BaseEntity {

    private List<GroupEntity> list;
    private int pages;

    public List<GroupEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 群组：eid 为聊天群 id
     */
    public static class GroupEntity {

        private String eid;
        private String name;

        public String getEid() {
            return eid;
        }

        public String getName() {
            return name;
        }
    }
}
