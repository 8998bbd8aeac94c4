package com.fenneren.api.bean.eventbus;

/**
 * 收到新的聊天消息。不带数据。
 */
public class MessageReceivedEvent {
}
