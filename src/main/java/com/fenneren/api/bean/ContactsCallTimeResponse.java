/*
 * A page of call records with the total page count. Each CallRecord identifies the other user by
 * fuid. It also holds a real name, note name, role name, avatar, an int member flag, and the start
 * time as a string.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 通话记录列表
 */
public class ContactsCallTimeResponse extends BaseEntity {

    private List<CallRecord> list;
    private int pages;

    public List<CallRecord> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class CallRecord {

        /** 对方 uid */
        private String fuid;
        private String truename;
        private String note_name;
        private String role_name;
        private String photo_100;
        /**
         * This int flag reads 0 both for the value 0 and for a missing field.
         */
        private int is_member;
        /** 通话时间 yyyy-MM-dd HH:mm:ss */
        private String starttime;

        public String getFuid() {
            return fuid;
        }

        public String getTruename() {
            return truename;
        }

        public String getNote_name() {
            return note_name;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getPhoto_100() {
            return photo_100;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getStarttime() {
            return starttime;
        }
    }
}
