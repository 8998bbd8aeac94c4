/*
 * Wraps one goods source's details in a single GoodsEntity, which stays null until filled.
 */
package com.fenneren.api.bean;

/**
 * 货源详情 (get_goods_source_info / get_goods_source_info_agin)。
 */
public class Get_goods_source_info_again extends BaseEntity {

    private GoodsEntity info;

    public GoodsEntity getInfo() {
        return info;
    }
}
