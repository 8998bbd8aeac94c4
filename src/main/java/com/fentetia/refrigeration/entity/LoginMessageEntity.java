/*
 * Carries what the user typed on the login screen: the phone number, an SMS code or a password,
 * and an optional invite code. It has no logic, and each field is null until its setter is called.
 */
package com.fentetia.refrigeration.entity;

/**
 * What the login form holds: phone, SMS code or password, and the optional invite code.
 */
public class LoginMessageEntity {

    private String phone;
    private String authCode;
    private String password;
    /**
     * Keeps the underscore name as it stands; its accessors follow the same spelling.
     */
    private String extension_code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public void setExtension_code(String extension_code) {
        this.extension_code = extension_code;
    }
}
