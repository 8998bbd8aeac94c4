/*
 * Response holding one order's details in the goods list item type.
 */
package com.fenneren.api.bean;

/**
 * 担保订单详情 (get_order_info)。
 */
public class OrderInfo extends BaseEntity {

    private AllGoodsList.ListEntity info;

    public AllGoodsList.ListEntity getInfo() {
        return info;
    }
}
