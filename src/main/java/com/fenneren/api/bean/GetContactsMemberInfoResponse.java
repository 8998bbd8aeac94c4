/*
 * Profile of one contact, wrapped in info as a Serializable ContactsMemberInfo. It joins identity
 * and avatar data, company and vehicle details, a role, friendship and follow flags with follow
 * and fan counts, and the tags attached to the contact. Only the follow flag and the tag list have
 * setters, so these two can be changed in place while every other field stays as filled.
 */
package com.fenneren.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 好友资料
 */
public class GetContactsMemberInfoResponse extends BaseEntity {

    /**
     * The wrapper is not Serializable; only the nested profile is.
     */
    private ContactsMemberInfo info;

    public ContactsMemberInfo getInfo() {
        return info;
    }

    /**
     * No serialVersionUID is declared, so changing the field set changes the computed one, and
     * older serialized copies stop loading.
     */
    public static class ContactsMemberInfo implements Serializable {

        private String id;
        /**
         * id, fuid and eid are three separate identifiers; none is derived from another here.
         */
        private String fuid;
        /** 聊天账号 */
        private String eid;
        private String truename;
        /**
         * note_name and truename are held separately; choosing which one to show is left to
         * callers.
         */
        private String note_name;
        private String mobile;
        private String photo;
        private String photo_50;
        private String company_name;
        private String plate_number;
        private String vehicle_length;
        private String role_id;
        private String role_name;
        /**
         * is_member is an int while is_add is a String, so each needs its own comparison.
         */
        private int is_member;
        /** "1" 表示已是好友 */
        private String is_add;
        /**
         * This flag can change through its setter without a refetch, but user_fans_count and
         * user_attention_count are not adjusted along with it.
         */
        private int is_attention;
        private int user_attention_count;
        private int user_fans_count;
        /**
         * May be null; setTag_arr replaces the whole reference and accepts null.
         */
        private List<TagEntity> tag_arr;

        public String getId() {
            return id;
        }

        public String getFuid() {
            return fuid;
        }

        public String getEid() {
            return eid;
        }

        public String getTruename() {
            return truename;
        }

        public String getNote_name() {
            return note_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhoto_50() {
            return photo_50;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public String getVehicle_length() {
            return vehicle_length;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getIs_add() {
            return is_add;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public int getUser_attention_count() {
            return user_attention_count;
        }

        public int getUser_fans_count() {
            return user_fans_count;
        }

        public List<TagEntity> getTag_arr() {
            return tag_arr;
        }

        public void setTag_arr(List<TagEntity> tag_arr) {
            this.tag_arr = tag_arr;
        }
    }
}
