/*
 * Bundles the car picker's result for the caller: one use-car type, the lists of chosen lengths
 * and types, and a typed occupied length. Each field is null until set. The lists are stored by
 * reference, so later changes to a list passed in show through the getter.
 */
package com.fentetia.refrigeration.entity;

import com.fenneren.api.bean.CommonIdAndNameEntity;

import java.util.List;

/**
 * Result of the car picker: use-car type, chosen lengths and types, and the typed length.
 */
public class SelectCarLengthTypeResultEntity {

    private CommonIdAndNameEntity useCarType;
    /**
     * Several lengths can be chosen, each as an id-and-name pair.
     */
    private List<CommonIdAndNameEntity> carLengthList;
    /**
     * Several car types can be chosen, kept the same way as the lengths.
     */
    private List<CommonIdAndNameEntity> carTypeList;
    /**
     * Occupied car length as typed, may be empty.
     */
    private String use_car_length;

    public CommonIdAndNameEntity getUseCarType() {
        return useCarType;
    }

    public void setUseCarType(CommonIdAndNameEntity useCarType) {
        this.useCarType = useCarType;
    }

    public List<CommonIdAndNameEntity> getCarLengthList() {
        return carLengthList;
    }

    public void setCarLengthList(List<CommonIdAndNameEntity> carLengthList) {
        this.carLengthList = carLengthList;
    }

    public List<CommonIdAndNameEntity> getCarTypeList() {
        return carTypeList;
    }

    public void setCarTypeList(List<CommonIdAndNameEntity> carTypeList) {
        this.carTypeList = carTypeList;
    }

    public String getUse_car_length() {
        return use_car_length;
    }

    public void setUse_car_length(String use_car_length) {
        this.use_car_length = use_car_length;
    }
}
