package com.fenneren.api.bean.eventbus;

/**
 * 提现成功：钱包和提现页收到后刷新余额。不带数据。
 */
public class WithDrawSuccessEvent {
}
