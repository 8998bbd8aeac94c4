/*
 * Mutable parameters for a direct-store join application; callers assign the public fields
 * directly.
 */
package com.fenneren.api.bean;

/**
 * 申请直营入驻的请求参数
 */
public class DirectJoinRequest {

    public String truename;
    public String mobile;
    public String merchant_name;
    public String product_name;
    public String describe;
}
