package com.fenneren.api.bean.eventbus;

/**
 * 支付失败。不带数据。
 */
public class PayErrorEvent {
}
