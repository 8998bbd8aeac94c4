/*
 * Wallet balance and one page of income and expense records. money is a string and pages is the
 * page count. Each ListEntity carries the int codes type, status and is_true plus display text.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 钱包余额和收支明细
 */
public class Balance extends BaseEntity {

    /** 余额 */
    private String money;
    /**
     * The total page count is an int and reads 0 when the field is absent.
     */
    private int pages;
    private List<ListEntity> list;

    public String getMoney() {
        return money;
    }

    public int getPages() {
        return pages;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * 一条收支明细
     */
    public static class ListEntity {

        /**
         * These int codes default to 0 when a field is missing, so a real 0 can't be told apart
         * from an absent value.
         */
        private int type;
        private int status;
        private int is_true;
        private String money;
        private String content;
        private String name;
        private String photo_100;
        private String dateline;
        /** 关联的订单 id */
        private String fid;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_true() {
            return is_true;
        }

        public String getMoney() {
            return money;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getPhoto_100() {
            return photo_100;
        }

        public String getDateline() {
            return dateline;
        }

        public String getFid() {
            return fid;
        }
    }
}
