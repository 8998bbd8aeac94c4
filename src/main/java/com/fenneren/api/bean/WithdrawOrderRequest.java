/*
 * Public-field withdrawal request: user id, amount string and int payout type.
 */
package com.fenneren.api.bean;

/**
 * 提现请求：type 为到账方式（微信/支付宝）。
 */
public class WithdrawOrderRequest {

    public String uid;
    public String amount;
    public int type;
}
