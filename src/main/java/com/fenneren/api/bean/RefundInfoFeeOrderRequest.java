/*
 * Public-field request for refunding an order, with reason and cancel flag.
 */
package com.fenneren.api.bean;

/**
 * 担保订单退款请求。is_cancel 为 "1" 时取消订单。
 */
public class RefundInfoFeeOrderRequest {

    public String orderId;
    public String refund_reason;
    public String is_cancel;
}
