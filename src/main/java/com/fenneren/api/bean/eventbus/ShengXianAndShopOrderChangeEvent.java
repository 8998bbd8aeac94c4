/*
 * Event bus message that holds the id of a frozen-goods or mall order whose status changed, fixed
 * when it is built.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 冻品或商城订单状态变化，带上订单 id；订单详情和列表刷新。
 */
public class ShengXianAndShopOrderChangeEvent {

    private String orderId;

    public ShengXianAndShopOrderChangeEvent(String orderId) {
        this.orderId = orderId;
    }
}
