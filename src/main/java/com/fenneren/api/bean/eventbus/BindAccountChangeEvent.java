package com.fenneren.api.bean.eventbus;

/**
 * 提现账户绑定变化：提现页收到后重新读取绑定的账户。不带数据。
 */
public class BindAccountChangeEvent {
}
