package com.fenneren.api.bean.eventbus;

/**
 * 货源发布（或转单）成功：货源相关列表收到后刷新。不带数据。
 */
public class UnionPublishEvent {
}
