/*
 * Carries the special-requirement choices for goods as shared id-and-name entries, held as
 * received.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 货物特殊要求选项 (goods_special_request) 的应答。
 */
public class GoodsSpecialRequest extends BaseEntity {

    private List<CommonIdAndNameEntity> goods_special_request;

    public List<CommonIdAndNameEntity> getGoods_special_request() {
        return goods_special_request;
    }
}
