/*
 * Event bus message that carries the updated user info object. The constructor stores it and the
 * getter returns it.
 */
package com.fenneren.api.bean.eventbus;

import com.fenneren.api.bean.UserInfo;

/**
 * 用户信息已更新，带上新的用户信息。
 */
public class UserInfoChangeEvent {

    private UserInfo userInfo;

    public UserInfoChangeEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
