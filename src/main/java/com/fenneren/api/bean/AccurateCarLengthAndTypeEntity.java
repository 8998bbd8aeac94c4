/*
 * Holds the car lengths, car types and the single shipping type picked for a precise post; it has
 * no getters or setters.
 */
package com.fenneren.api.bean;

import java.util.ArrayList;

/**
 * 精确发布时选择的车长、车型和用车类型
 */
public class AccurateCarLengthAndTypeEntity {

    /** 车长，可多选 */
    private ArrayList<CommonIdAndNameEntity> length;
    /** 车型，可多选 */
    private ArrayList<CommonIdAndNameEntity> type;
    /** 用车类型 */
    private CommonIdAndNameEntity shipping_type;

    /**
     * Stores the given lists by reference, so later changes to the caller's lists show here; null
     * is accepted for any argument.
     */
    public AccurateCarLengthAndTypeEntity(ArrayList<CommonIdAndNameEntity> length, ArrayList<CommonIdAndNameEntity> type,
                                          CommonIdAndNameEntity shipping_type) {
        this.length = length;
        this.type = type;
        this.shipping_type = shipping_type;
    }
}
