/*
 * One page of cargo-source results: GoodsEntity items, the total page count, and BaseEntity's
 * status and msg.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 货源列表
 */
public class BuySaleEntity extends BaseEntity {

    private List<GoodsEntity> list;
    private int pages;

    public List<GoodsEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
