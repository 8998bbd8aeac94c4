/*
 * Result of creating a mall goods order: it carries a payment order number and a separate goods
 * order id, both read-only.
 */
package com.fenneren.api.bean;

/**
 * 生成联营商城订单的结果
 */
public class CreateShopGoodsOrderResponse extends BaseEntity {

    /** 支付订单号 */
    private String orderid;
    /**
     * Kept apart from orderid; neither field has a setter here, so both stay null until filled
     * from outside this class.
     */
    private String shop_goods_orderid;

    public String getOrderid() {
        return orderid;
    }

    public String getShop_goods_orderid() {
        return shop_goods_orderid;
    }
}
