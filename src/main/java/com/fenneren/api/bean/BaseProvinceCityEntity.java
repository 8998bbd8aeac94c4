/*
 * One region node that serves as a province, city or area. A province fills city, a city fills
 * area, and a node with no children leaves both null. It is Serializable, so a node and its nested
 * lists can go through Java serialization.
 */
package com.fenneren.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省 / 市 / 区，省带城市列表，城市带区县列表
 */
public class BaseProvinceCityEntity implements Serializable {

    private String id;
    private String name;
    private String remark;
    private List<BaseProvinceCityEntity> city;
    private List<BaseProvinceCityEntity> area;

    public BaseProvinceCityEntity() {
    }

    /**
     * Builds a childless node by hand; remark, city and area stay null.
     */
    public BaseProvinceCityEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public List<BaseProvinceCityEntity> getCity() {
        return city;
    }

    public List<BaseProvinceCityEntity> getArea() {
        return area;
    }
}
