/*
 * Holds four option lists of CommonIdAndNameEntity, extending BaseEntity, with a getter and setter
 * per list.
 */
package com.fenneren.api.bean;

import java.util.List;

public class CarBaseInfo extends BaseEntity {

    /**
     * Each list is null until its setter runs; getters hand back the very list object stored, so a
     * caller that edits it changes this bean's contents too.
     */
    private List<CommonIdAndNameEntity> shipping_type;
    private List<CommonIdAndNameEntity> weight;
    private List<CommonIdAndNameEntity> car_type;
    private List<CommonIdAndNameEntity> car_length;

    public List<CommonIdAndNameEntity> getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(List<CommonIdAndNameEntity> shipping_type) {
        this.shipping_type = shipping_type;
    }

    public List<CommonIdAndNameEntity> getWeight() {
        return weight;
    }

    public void setWeight(List<CommonIdAndNameEntity> weight) {
        this.weight = weight;
    }

    public void setCar_type(List<CommonIdAndNameEntity> car_type) {
        this.car_type = car_type;
    }

    public void setCar_length(List<CommonIdAndNameEntity> car_length) {
        this.car_length = car_length;
    }

    public List<CommonIdAndNameEntity> getCar_type() {
        return car_type;
    }

    public List<CommonIdAndNameEntity> getCar_length() {
        return car_length;
    }
}
