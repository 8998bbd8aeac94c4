package com.fenneren.api.bean.eventbus;

/**
 * 会员支付成功：依赖会员身份的列表收到后刷新。不带数据。
 */
public class OnPayVipSucceedEvent {
}
