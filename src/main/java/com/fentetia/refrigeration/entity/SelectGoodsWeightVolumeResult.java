/*
 * Carries the weight range, volume range and packaging chosen in one dialog back to its caller,
 * with no checks of its own.
 */
package com.fentetia.refrigeration.entity;

import com.fenneren.api.bean.CommonIdAndNameEntity;

/**
 * Weight and volume ranges and the packaging chosen in the weight / volume dialog.
 */
public class SelectGoodsWeightVolumeResult {

    /**
     * The doubles default to 0.0 when not set, so an unset bound reads the same as an explicit 0.
     */
    private double startWeight;
    private double endWeight;
    private double startVolume;
    private double endVolume;
    /**
     * Null until a packaging is chosen.
     */
    private CommonIdAndNameEntity goodsPack;

    public double getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(double startWeight) {
        this.startWeight = startWeight;
    }

    public double getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(double endWeight) {
        this.endWeight = endWeight;
    }

    public double getStartVolume() {
        return startVolume;
    }

    public void setStartVolume(double startVolume) {
        this.startVolume = startVolume;
    }

    public double getEndVolume() {
        return endVolume;
    }

    public void setEndVolume(double endVolume) {
        this.endVolume = endVolume;
    }

    public CommonIdAndNameEntity getGoodsPack() {
        return goodsPack;
    }

    public void setGoodsPack(CommonIdAndNameEntity goodsPack) {
        this.goodsPack = goodsPack;
    }
}
