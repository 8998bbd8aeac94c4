/*
 * The whole region tree: a list of provinces, each nesting its cities and their areas.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 全部省市区数据
 */
public class AllProvinceCityEntity extends BaseEntity {

    private List<BaseProvinceCityEntity> list;

    public List<BaseProvinceCityEntity> getList() {
        return list;
    }
}
