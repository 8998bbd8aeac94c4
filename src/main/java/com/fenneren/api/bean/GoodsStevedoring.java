/*
 * Carries the loading and unloading method choices as shared id-and-name entries.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 装卸方式选项。
 */
public class GoodsStevedoring extends BaseEntity {

    private List<CommonIdAndNameEntity> goods_stevedoring;

    public List<CommonIdAndNameEntity> getGoods_stevedoring() {
        return goods_stevedoring;
    }
}
