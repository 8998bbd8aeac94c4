package com.fenneren.api.bean;

/**
 * EventBus 事件：担保订单状态变了（支付、取消、退款、争议），订阅者刷新订单。
 */
public class OrderStatusChangeEvent {
}
