package com.fenneren.api.bean.eventbus;

/**
 * 货主的历史货源列表需要刷新，订阅方收到后重新加载。不带数据。
 */
public class GoodsMasterEvent {
}
