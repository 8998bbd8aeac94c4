/*
 * Holds the uid, token and role_id from a login or sign-up reply, each null until filled.
 */
package com.fenneren.api.bean;

/**
 * 登录/注册的应答：token 随后续请求发送；role_id 为空或 "0" 表示还没选角色。
 */
public class LoginMessage extends BaseEntity {

    private String uid;
    private String token;
    private String role_id;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRole_id() {
        return role_id;
    }
}
