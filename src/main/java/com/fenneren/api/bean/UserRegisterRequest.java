/*
 * Public-field registration request: mobile, password, code and promo code.
 */
package com.fenneren.api.bean;

/**
 * 注册请求，extension_code 为推广码（可空）。
 */
public class UserRegisterRequest {

    public String mobile;
    public String password;
    public String code;
    public String extension_code;
}
