/*
 * Event bus message whose only state is the optional video type, which stays null unless setType
 * is called.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 生鲜视频列表需要刷新（发布或删除视频后），可带上发布的视频类型。
 */
public class RefreshXianVideoListEvent {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
