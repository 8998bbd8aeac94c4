/*
 * Holds the orders shown in the service hall and in the user's shipping and hauling lists; each
 * ListEntity carries the route, times, content, shipping and payment types, amounts, and sender
 * and vehicle contact details, all as text.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 服务大厅/我的发货/我的运货订单列表。
 */
public class HallOrderResponse extends BaseEntity {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * 订单
     */
    public static class ListEntity {

        /**
         * Three identifiers, id, uid and order_number, are kept apart, and nothing here derives
         * one from another.
         */
        private String id;
        private String uid;
        private String order_number;
        /** 订单状态，数字字符串 */
        private String status;
        /**
         * Start and end locations arrive as names only, with no ids, unlike IndexRoute.
         */
        private String start_province;
        private String start_city;
        private String end_province;
        private String end_city;
        /**
         * Times are text as sent; format or parse them before comparing.
         */
        private String addtime;
        private String paytime;
        private String content;
        private String shipping_type;
        private String payment_type;
        /**
         * money, service_money, owner_money and money_percent are all text; parse each before
         * arithmetic, and expect a null or non-numeric value to make parsing throw.
         */
        private String money;
        private String service_money;
        private String owner_money;
        private String money_percent;
        /**
         * Sender and vehicle contacts sit side by side, each as a name string and a phone string.
         */
        private String send_name;
        private String send_mobile;
        private String car_name;
        private String car_mobile;
        private String car_plate_number;
        private String car_length;
        private String photo_100;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getStatus() {
            return status;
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

        public String getPaytime() {
            return paytime;
        }

        public String getContent() {
            return content;
        }

        public String getShipping_type() {
            return shipping_type;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getMoney() {
            return money;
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

        public String getSend_name() {
            return send_name;
        }

        public String getSend_mobile() {
            return send_mobile;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getCar_mobile() {
            return car_mobile;
        }

        public String getCar_plate_number() {
            return car_plate_number;
        }

        public String getCar_length() {
            return car_length;
        }

        public String getPhoto_100() {
            return photo_100;
        }
    }
}
