/*
 * Holds two payment flags and a risk_id as text; compare each flag with "1".equals(...), which
 * stays false when the flag is null.
 */
package com.fenneren.api.bean;

/**
 * 信息费支付后的订单状态："1" 为已支付。
 */
public class GetUserOrderStatusResponse extends BaseEntity {

    private String is_pay_risk;
    private String is_pay_shipper;
    private String risk_id;

    public String getIs_pay_risk() {
        return is_pay_risk;
    }

    public String getIs_pay_shipper() {
        return is_pay_shipper;
    }

    public String getRisk_id() {
        return risk_id;
    }
}
