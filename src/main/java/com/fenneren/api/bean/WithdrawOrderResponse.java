/*
 * Response returning the id of the withdrawal order just created.
 */
package com.fenneren.api.bean;

/**
 * 提现应答。
 */
public class WithdrawOrderResponse extends BaseEntity {

    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
