package com.fenneren.api.bean.eventbus;

/**
 * 保单状态变化：保单列表和支付结果页收到后刷新。不带数据。
 */
public class BaoDanStatusChangeEvent {
}
