/*
 * Pairs one chosen car length with one car type. Each is a CommonIdAndNameEntity whose empty id
 * means no limit. Both are fixed at construction and read through getters.
 */
package com.fenneren.api.bean;

/**
 * 选择的车长和车型
 */
public class CarLengthAndTypeEntity {

    private CommonIdAndNameEntity length;
    private CommonIdAndNameEntity type;

    public CarLengthAndTypeEntity(CommonIdAndNameEntity length, CommonIdAndNameEntity type) {
        this.length = length;
        this.type = type;
    }

    public CommonIdAndNameEntity getLength() {
        return length;
    }

    public CommonIdAndNameEntity getType() {
        return type;
    }
}
