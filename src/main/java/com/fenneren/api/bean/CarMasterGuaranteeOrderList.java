/*
 * A page of guarantee orders. Each ListEntity holds status, amount, the route by province and
 * city, the creation time, and two people's names, phones and avatars, all as strings.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 担保订单列表
 */
public class CarMasterGuaranteeOrderList extends BaseEntity {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * 一条担保订单
     */
    public static class ListEntity {

        private String id;
        /** "0" 待支付，其余见列表页 */
        private String status;
        /**
         * The amount is text; parse it before arithmetic and expect null if it was absent.
         */
        private String money;
        private String send_name;
        private String send_mobile;
        private String uid_photo_100;
        /**
         * rob_uid and rob_uid_photo_100 sit beside send_name and uid_photo_100; the class keeps
         * both sets side by side without linking them.
         */
        private String rob_uid;
        private String rob_uid_photo_100;
        private String car_name;
        private String car_mobile;
        private String start_province;
        private String start_city;
        private String end_province;
        private String end_city;
        /**
         * The creation time is kept as the raw received string.
         */
        private String addtime;

        public String getId() {
            return id;
        }

        /**
         * Compare status as a string, because codes such as "0" are text; an int comparison would
         * not match.
         */
        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getSend_name() {
            return send_name;
        }

        public String getSend_mobile() {
            return send_mobile;
        }

        public String getUid_photo_100() {
            return uid_photo_100;
        }

        public String getRob_uid() {
            return rob_uid;
        }

        public String getRob_uid_photo_100() {
            return rob_uid_photo_100;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getCar_mobile() {
            return car_mobile;
        }

        public String getStart_province() {
            return start_province;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getEnd_province() {
            return end_province;
        }

        public String getEnd_city() {
            return end_city;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
