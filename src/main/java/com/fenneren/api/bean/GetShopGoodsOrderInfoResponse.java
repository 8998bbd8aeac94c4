/*
 * Holds one partnered-mall order's details. ShopGoodsOrderInfo gives the goods, the amounts, the
 * quantity, the buyer's message, the delivery address, the manifest, the payment and order status,
 * and a timestamp for each stage from creation to refund. Every field is read-only, so a new
 * status needs a fresh response.
 */
package com.fenneren.api.bean;

/**
 * 联营订单详情。
 */
public class GetShopGoodsOrderInfoResponse extends BaseEntity {

    private ShopGoodsOrderInfo info;

    public ShopGoodsOrderInfo getInfo() {
        return info;
    }

    /**
     * 联营订单
     */
    public static class ShopGoodsOrderInfo {

        /**
         * orderid is kept apart from order_number; nothing here links the two, so use whichever
         * field the next request names.
         */
        private String orderid;
        private String order_number;
        /**
         * Money and prices are text; parse them before arithmetic, and note that a null value
         * makes parsing throw.
         */
        private String money;
        private String goods_name;
        private String goods_thumb;
        private String goods_price;
        /** 1 为样品订单 */
        private int is_sample;
        /**
         * Read this together with is_sample, which is 1 for a sample order; 0 is also what the int
         * holds when the key is absent.
         */
        private String sample_price;
        private String number;
        private String message;
        /**
         * Stage times are strings; a stage that has not been reached may be null or empty, so
         * guard before formatting.
         */
        private String addtime;
        private String paytime;
        private String sendtime;
        private String finishtime;
        private String refundtime;
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        private String manifest;
        /**
         * pay_status is a numeric code for logic, while pay_status_intro is ready-made text for
         * display; read both from the same response so they stay in step.
         */
        private int pay_status;
        private String pay_status_intro;
        /**
         * The countdown is a string, so convert it before driving any timer.
         */
        private String countdown;
        /**
         * This is an int code, unlike the string status in HallOrderResponse orders.
         */
        private int order_status;

        public String getOrderid() {
            return orderid;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getMoney() {
            return money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getIs_sample() {
            return is_sample;
        }

        public String getSample_price() {
            return sample_price;
        }

        public String getNumber() {
            return number;
        }

        public String getMessage() {
            return message;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getSendtime() {
            return sendtime;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public String getRefundtime() {
            return refundtime;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAddress() {
            return address;
        }

        public String getManifest() {
            return manifest;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPay_status_intro() {
            return pay_status_intro;
        }

        public String getCountdown() {
            return countdown;
        }

        public int getOrder_status() {
            return order_status;
        }
    }
}
