package com.fenneren.api.bean;

/**
 * 生鲜/联营订单的支付方式。
 */
public enum PayType {
    /** 微信支付 */
    WEI_XIN,
    /** 支付宝 */
    ZHI_FU_BAO,
    /** 银行转账汇款 */
    YIN_HANG
}
