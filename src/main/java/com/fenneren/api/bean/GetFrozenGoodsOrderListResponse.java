/*
 * Carries one page of orders: list holds FrozenGoodsOrderEntity items and pages is an int that
 * reads 0 when unset.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 冻品订单列表
 */
public class GetFrozenGoodsOrderListResponse extends BaseEntity {

    private List<FrozenGoodsOrderEntity> list;
    private int pages;

    public List<FrozenGoodsOrderEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
