/*
 * Frozen-goods order result holding two order numbers, orderid and frozen_goods_orderid, plus
 * BaseEntity's status and msg.
 */
package com.fenneren.api.bean;

/**
 * 生成冻品订单的结果
 */
public class CreateFrozenGoodsOrderResponse extends BaseEntity {

    /** 支付订单号 */
    private String orderid;
    private String frozen_goods_orderid;

    public String getOrderid() {
        return orderid;
    }

    public String getFrozen_goods_orderid() {
        return frozen_goods_orderid;
    }
}
