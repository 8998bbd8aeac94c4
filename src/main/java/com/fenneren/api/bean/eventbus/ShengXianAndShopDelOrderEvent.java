/*
 * Event bus message that holds the id of a deleted frozen-goods or mall order, fixed when it is
 * built.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 冻品或商城订单已删除，带上订单 id；订单详情关闭，订单列表刷新。
 */
public class ShengXianAndShopDelOrderEvent {

    private String orderId;

    public ShengXianAndShopDelOrderEvent(String orderId) {
        this.orderId = orderId;
    }
}
