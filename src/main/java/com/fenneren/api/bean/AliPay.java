/*
 * Alipay order result: the order string and its sign, plus BaseEntity's status and msg, all read
 * through getters only.
 */
package com.fenneren.api.bean;

/**
 * 支付宝下单结果
 */
public class AliPay extends BaseEntity {

    /** 待签名的订单串 */
    private String ali_str;
    private String sign;

    public String getAli_str() {
        return ali_str;
    }

    public String getSign() {
        return sign;
    }
}
