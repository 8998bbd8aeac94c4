package com.fenneren.api.bean.push;

/**
 * 推送消息类型
 */
public interface PushMessageType {
    /**
     * type为1：新路线
     */
    int NOTICE_ROUTE_NEW = 1;
}
