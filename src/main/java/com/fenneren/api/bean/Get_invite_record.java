/*
 * Holds one page of the user's invite record: list gives the invitees, pages gives the page count,
 * and totals and totals_member give the overall counts.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 邀请记录：totals 为邀请人数，totals_member 为其中开通会员的人数。
 */
public class Get_invite_record extends BaseEntity {

    /**
     * The list may hold only the current page, so its size can be less than totals.
     */
    private List<ListEntity> list;
    private int pages;
    private int totals;
    private int totals_member;

    public List<ListEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotals() {
        return totals;
    }

    public int getTotals_member() {
        return totals_member;
    }

    /**
     * 被邀请人
     */
    public static class ListEntity {

        private String invite_uid;
        private String name;
        private String photo_50;
        private String invite_mobile;
        /** 该用户又邀请的人数 */
        private int invite_count;
        /**
         * This int flag reads 0 when the key is absent; it is the per-invitee counterpart of the
         * parent's totals_member count.
         */
        private int is_member;

        public String getInvite_uid() {
            return invite_uid;
        }

        public String getName() {
            return name;
        }

        public String getPhoto_50() {
            return photo_50;
        }

        public String getInvite_mobile() {
            return invite_mobile;
        }

        public int getInvite_count() {
            return invite_count;
        }

        public int getIs_member() {
            return is_member;
        }
    }
}
