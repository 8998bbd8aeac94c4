package com.fenneren.api.bean.eventbus;

/**
 * 退出或解散群：群聊、群信息和群列表收到后关闭或刷新。不带数据。
 */
public class LeaveGroupEvent {
}
