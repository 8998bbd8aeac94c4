package com.fenneren.api.bean.eventbus;

/**
 * 群名称修改：会话列表收到后刷新显示的群名。不带数据。
 */
public class GroupNameChangeEvent {
}
