/*
 * Carries the refund reason choices for fresh-food orders as shared id-and-name entries.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 生鲜订单退款原因选项。
 */
public class GetReasonRefundResponse extends BaseEntity {

    private List<CommonIdAndNameEntity> reason_refund;

    public List<CommonIdAndNameEntity> getReason_refund() {
        return reason_refund;
    }
}
