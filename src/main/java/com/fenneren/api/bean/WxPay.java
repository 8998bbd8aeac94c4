/*
 * Response wrapping the WeChat Pay parameters in its result field.
 */
package com.fenneren.api.bean;

/**
 * 微信支付下单应答。
 */
public class WxPay extends BaseEntity {

    private WeiXinResultEntity result;

    public WeiXinResultEntity getResult() {
        return result;
    }
}
