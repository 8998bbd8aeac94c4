/*
 * Order response with an order id and an int is_pay flag, both read through getters.
 */
package com.fenneren.api.bean;

/**
 * 下单应答：orderid 用于发起支付；is_pay 为 1 表示已用余额付清。
 */
public class VipOrderEntity extends BaseEntity {

    private String orderid;
    private int is_pay;

    public String getOrderid() {
        return orderid;
    }

    public int getIs_pay() {
        return is_pay;
    }
}
