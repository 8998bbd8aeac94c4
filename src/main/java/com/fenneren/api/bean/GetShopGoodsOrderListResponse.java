/*
 * Holds one page of partnered-mall orders, with pages as the page count; each ShopGoodsOrder is a
 * summary with ids, the goods name and thumbnail, amount text, and the payment and order status
 * codes.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 联营订单列表。
 */
public class GetShopGoodsOrderListResponse extends BaseEntity {

    private List<ShopGoodsOrder> list;
    private int pages;

    public List<ShopGoodsOrder> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 联营订单
     */
    public static class ShopGoodsOrder {

        /**
         * id and orderid are separate fields; read the one a later request names rather than
         * assuming they match.
         */
        private String id;
        private String orderid;
        private String order_number;
        private String goods_name;
        private String goods_thumb;
        private String money;
        /**
         * This is a numeric code for logic, and pay_status_intro is its display text.
         */
        private int pay_status;
        private String pay_status_intro;
        private int order_status;

        public String getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getMoney() {
            return money;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPay_status_intro() {
            return pay_status_intro;
        }

        public int getOrder_status() {
            return order_status;
        }
    }
}
