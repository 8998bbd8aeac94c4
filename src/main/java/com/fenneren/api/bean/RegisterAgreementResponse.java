/*
 * Response carrying the registration agreement text in a single string field.
 */
package com.fenneren.api.bean;

/**
 * 用户注册协议，HTML 正文。
 */
public class RegisterAgreementResponse extends BaseEntity {

    private String register_agreement;

    public String getRegister_agreement() {
        return register_agreement;
    }
}
