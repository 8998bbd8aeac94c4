package com.fenneren.api.bean.eventbus;

/**
 * 会话消息列表变化：聊天列表收到后刷新。不带数据。
 */
public class ChatMessageListChangeEvent {
}
