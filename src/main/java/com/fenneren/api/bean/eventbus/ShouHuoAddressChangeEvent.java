package com.fenneren.api.bean.eventbus;

/**
 * 收货地址新增或修改：选择收货地址页收到后刷新。不带数据。
 */
public class ShouHuoAddressChangeEvent {
}
