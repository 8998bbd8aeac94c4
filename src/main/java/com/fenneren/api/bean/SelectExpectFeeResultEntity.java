/*
 * Mutable result of the expected freight dialog, pairing a fee string with a pricing type entity.
 */
package com.fenneren.api.bean;

/**
 * 期望运费弹窗的选择结果：type 为计价方式，fee 为金额。
 */
public class SelectExpectFeeResultEntity {

    /**
     * Stored as entered; no number parsing happens here.
     */
    private String fee;
    private CommonIdAndNameEntity type;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public CommonIdAndNameEntity getType() {
        return type;
    }

    public void setType(CommonIdAndNameEntity type) {
        this.type = type;
    }
}
