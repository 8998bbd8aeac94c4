/*
 * Request reporting a bank transfer for order_id: payer name, amount and pay time, all as strings.
 */
package com.fenneren.api.bean;

/**
 * 提交银行打款信息的请求参数
 */
public class AddRemitInfoReq {

    public String order_id;
    public String name;
    public String money;
    public String paytime;
}
