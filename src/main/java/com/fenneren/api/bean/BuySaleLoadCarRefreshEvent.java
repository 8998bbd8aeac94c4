package com.fenneren.api.bean;

/**
 * 发布二手车厢成功后通知列表刷新
 */
public class BuySaleLoadCarRefreshEvent {
}
