/*
 * Event bus message that holds one login flag, fixed by the constructor and read through isLogin.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 登录状态变化：true 为登录，false 为退出。
 */
public class UserLoginChangeEvent {

    private boolean login;

    public UserLoginChangeEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
