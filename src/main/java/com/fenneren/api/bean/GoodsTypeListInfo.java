/*
 * Carries the goods type choices as shared id-and-name entries.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 货物类型选项。
 */
public class GoodsTypeListInfo extends BaseEntity {

    private List<CommonIdAndNameEntity> goods_type;

    public List<CommonIdAndNameEntity> getGoods_type() {
        return goods_type;
    }
}
