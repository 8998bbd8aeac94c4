package com.fenneren.api.bean.eventbus;

/**
 * 通话记录新增：通话记录页收到后重新加载。不带数据。
 */
public class AddCallTimeEvent {
}
