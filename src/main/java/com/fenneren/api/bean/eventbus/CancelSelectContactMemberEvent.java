package com.fenneren.api.bean.eventbus;

/**
 * 取消选择联系人：退出选择联系人页面时发出。不带数据。
 */
public class CancelSelectContactMemberEvent {
}
