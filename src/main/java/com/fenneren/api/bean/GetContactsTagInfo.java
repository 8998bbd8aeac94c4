/*
 * Read-only detail of one contact tag, holding its name and count, wrapped in info.
 */
package com.fenneren.api.bean;

/**
 * 标签详情
 */
public class GetContactsTagInfo extends BaseEntity {

    private ContactsTagInfo info;

    public ContactsTagInfo getInfo() {
        return info;
    }

    public static class ContactsTagInfo {

        private String name;
        /**
         * The count is kept as a String, not a number.
         */
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
