/*
 * Holds the groups found by a search, and is also the reply to a group edit; each
 * SearchGroupEntity keeps an id that is separate from the chat-group eid, plus a name.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 搜索群组结果（也作修改群信息的应答）。
 */
public class GetSearchGroupListResponse extends BaseEntity {

    /**
     * Null until filled from a response, so check it before iterating.
     */
    private List<SearchGroupEntity> list;

    public List<SearchGroupEntity> getList() {
        return list;
    }

    /**
     * 群组：eid 为聊天群 id
     */
    public static class SearchGroupEntity {

        private String id;
        private String eid;
        private String name;

        public String getId() {
            return id;
        }

        public String getEid() {
            return eid;
        }

        public String getName() {
            return name;
        }
    }
}
