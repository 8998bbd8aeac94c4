/*
 * Holds one frozen-goods order, laid flat in FrozenGoodsOrderInfo: money, two status codes and a
 * countdown, one party under plain fields and another under goods_ prefixed fields, the goods
 * line, the delivery address, a series of time stamps and a refund request. The name, photo and
 * membership of the two parties are told apart only by the goods_ prefix. No field is assigned
 * here, so unset Strings read null and unset ints read 0.
 */
package com.fenneren.api.bean;

/**
 * 冻品订单详情
 */
public class GetFrozenGoodsOrderInfoResponse extends BaseEntity {

    private FrozenGoodsOrderInfo info;

    public FrozenGoodsOrderInfo getInfo() {
        return info;
    }

    /**
     * Not Serializable, unlike FrozenGoodsInfo in the detail response, so an instance cannot be
     * written with Java serialization as it stands.
     */
    public static class FrozenGoodsOrderInfo {

        private String orderid;
        private String order_number;
        /**
         * money is text, so arithmetic needs parsing first; new BigDecimal("12.50") keeps both
         * decimals exactly, whereas adding parsed doubles can show binary rounding in a sum.
         */
        private String money;
        /**
         * pay_status and order_status are ints and read 0 when unset, so a missing status cannot
         * be told from a status code of 0.
         */
        private int pay_status;
        private int order_status;
        /**
         * countdown is a String, not a number; any timer built on it must parse it and cope with
         * null.
         */
        private String countdown;
        private String uid;
        private String truename;
        private String company_name;
        private String photo_50;
        /**
         * is_member and goods_is_member are both ints defaulting to 0, one for each party.
         */
        private int is_member;
        private String goods_uid;
        private String goods_truename;
        private String goods_company_name;
        private String goods_mobile;
        private String goods_photo_50;
        private int goods_is_member;
        private String goods_thumb;
        private String content;
        /**
         * number is text and unit is kept apart from it; arithmetic on the quantity needs parsing,
         * and showing it with its unit means joining the two.
         */
        private String number;
        private String unit;
        private String message;
        private String manifest;
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        /**
         * The time fields from addtime down to refundtime are all text; stamps that were never set
         * read null, so read each one null-safe.
         */
        private String addtime;
        private String paytime;
        private String sendtime;
        private String finishtime;
        private String refundtime;
        /**
         * The four apply_refund_ fields together describe one refund request; apply_refund_money
         * is text like money and needs the same parsing before use.
         */
        private String apply_refund_time;
        private String apply_refund_reason;
        private String apply_refund_money;
        private String apply_refund_description;

        public String getOrderid() {
            return orderid;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getMoney() {
            return money;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getUid() {
            return uid;
        }

        public String getTruename() {
            return truename;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPhoto_50() {
            return photo_50;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getGoods_uid() {
            return goods_uid;
        }

        public String getGoods_truename() {
            return goods_truename;
        }

        public String getGoods_company_name() {
            return goods_company_name;
        }

        public String getGoods_mobile() {
            return goods_mobile;
        }

        public String getGoods_photo_50() {
            return goods_photo_50;
        }

        public int getGoods_is_member() {
            return goods_is_member;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getContent() {
            return content;
        }

        public String getNumber() {
            return number;
        }

        public String getUnit() {
            return unit;
        }

        public String getMessage() {
            return message;
        }

        public String getManifest() {
            return manifest;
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

        public String getApply_refund_time() {
            return apply_refund_time;
        }

        public String getApply_refund_reason() {
            return apply_refund_reason;
        }

        public String getApply_refund_money() {
            return apply_refund_money;
        }

        public String getApply_refund_description() {
            return apply_refund_description;
        }
    }
}
