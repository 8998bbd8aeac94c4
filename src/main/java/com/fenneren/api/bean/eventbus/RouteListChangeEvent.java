package com.fenneren.api.bean.eventbus;

/**
 * 关注的路线增删后，路线列表刷新。不带数据。
 */
public class RouteListChangeEvent {
}
