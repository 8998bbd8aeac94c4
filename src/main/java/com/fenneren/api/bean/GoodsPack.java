/*
 * Carries the goods packaging choices as shared id-and-name entries.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 货物包装选项。
 */
public class GoodsPack extends BaseEntity {

    private List<CommonIdAndNameEntity> goods_pack;

    public List<CommonIdAndNameEntity> getGoods_pack() {
        return goods_pack;
    }
}
