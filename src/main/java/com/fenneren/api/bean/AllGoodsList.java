/*
 * Wraps the guarantee-order detail type ListEntity; the outer class has no fields of its own.
 * ListEntity keeps every value as the string it received, amounts and status codes included.
 * Callers therefore parse numbers and compare codes as text.
 */
package com.fenneren.api.bean;

/**
 * 担保订单
 */
public class AllGoodsList {

    /**
     * 担保订单详情
     */
    public static class ListEntity {

        private String id;
        private String order_number;
        /**
         * status and order_status are two independent strings; nothing here derives one from the
         * other.
         */
        private String status;
        private String order_status;
        /**
         * money, service_money, owner_money and money_percent are strings. Parse them before doing
         * arithmetic, and expect null when a field was absent.
         */
        private String money;
        private String service_money;
        private String owner_money;
        private String money_percent;
        private String start_province;
        private String start_city;
        private String end_province;
        private String end_city;
        private String car_length;
        private String car_type;
        private String goods_name;
        private String content;
        private String send_name;
        private String send_mobile;
        private String photo_50;
        /**
         * rob_uid, rob_photo_50, car_name and car_mobile form a second set of person details. They
         * sit next to the sender's send_name, send_mobile and photo_50, and the class does not
         * link the two sets.
         */
        private String rob_uid;
        private String rob_photo_50;
        private String car_name;
        private String car_mobile;
        private String payment_type;
        /**
         * addtime and paytime stay as the raw strings received; no date parsing happens here.
         */
        private String addtime;
        private String paytime;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getStatus() {
            return status;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getMoney() {
            return money;
        }

        /**
         * This is the only setter in ListEntity, so money is the one field that can change after
         * loading; every other field keeps the value received.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public String getService_money() {
            return service_money;
        }

        public String getOwner_money() {
            return owner_money;
        }

        public String getMoney_percent() {
            return money_percent;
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

        public String getCar_length() {
            return car_length;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getContent() {
            return content;
        }

        public String getSend_name() {
            return send_name;
        }

        public String getSend_mobile() {
            return send_mobile;
        }

        public String getPhoto_50() {
            return photo_50;
        }

        public String getRob_uid() {
            return rob_uid;
        }

        public String getRob_photo_50() {
            return rob_photo_50;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getCar_mobile() {
            return car_mobile;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPaytime() {
            return paytime;
        }
    }
}
