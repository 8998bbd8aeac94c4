/*
 * Role_listEntity is built in code rather than parsed, so callers construct each id-and-name pair
 * themselves.
 */
package com.fenneren.api.bean;

/**
 * 用户角色列表 (get_member_role_list) 的应答。角色选择页用 Role_listEntity 列出固定的角色。
 */
public class Get_member_role_list extends BaseEntity {

    /**
     * 角色：id 为提交的角色值，name 为显示文字。
     */
    public static class Role_listEntity {

        private String id;
        private String name;

        /**
         * This constructor is the only way to set id and name; with no setters, a role stays as it
         * was built.
         */
        public Role_listEntity(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
