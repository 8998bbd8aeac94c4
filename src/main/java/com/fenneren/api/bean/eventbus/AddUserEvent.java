package com.fenneren.api.bean.eventbus;

/**
 * 新增联系人：联系人列表收到后刷新。不带数据。
 */
public class AddUserEvent {
}
