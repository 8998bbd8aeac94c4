package com.fenneren.api.bean.eventbus;

/**
 * 发现页的栏目管理保存后发出。不带数据。
 */
public class DiscoverManagerChangeEvent {
}
