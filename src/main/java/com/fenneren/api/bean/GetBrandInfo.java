/*
 * Read-only wrapper for an id-and-name option list, serving brand and cold storage attribute
 * choices.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 品牌、冷库属性等选项列表
 */
public class GetBrandInfo extends BaseEntity {

    private List<CommonIdAndNameEntity> info;

    public List<CommonIdAndNameEntity> getInfo() {
        return info;
    }
}
