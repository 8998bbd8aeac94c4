package com.fenneren.api.bean.eventbus;

/**
 * 联系人标签增删改：标签管理页收到后刷新。不带数据。
 */
public class TagChangeEvent {
}
