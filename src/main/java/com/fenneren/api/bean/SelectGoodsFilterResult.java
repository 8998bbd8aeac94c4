/*
 * Mutable holder for the choices made in the goods filter dialog: shipping type, shipping date and
 * goods type as strings, plus lists of chosen truck lengths and truck types.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 货源筛选弹窗的选择结果。
 */
public class SelectGoodsFilterResult {

    /**
     * Plain strings; their allowed values are not checked in this class.
     */
    private String shippingType;
    private String shippingDate;
    private String goodsType;
    /**
     * The setter stores the given list itself, so later changes made by the caller to that list
     * show up here, and a null list means none was set.
     */
    private List<CommonIdAndNameEntity> carLengthList;
    private List<CommonIdAndNameEntity> carTypeList;

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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
}
