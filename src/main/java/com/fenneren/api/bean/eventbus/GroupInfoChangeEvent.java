package com.fenneren.api.bean.eventbus;

/**
 * 群资料（群名、公告、成员、群主）变化：群信息和群列表收到后刷新。不带数据。
 */
public class GroupInfoChangeEvent {
}
