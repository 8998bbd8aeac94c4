package com.fenneren.api.bean.eventbus;

/**
 * 注册后已登录：登录页收到后关闭自己。不带数据。
 */
public class LoginSuccessEvent {
}
