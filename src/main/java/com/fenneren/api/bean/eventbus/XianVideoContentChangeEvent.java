/*
 * Event bus message that carries the changed video entity. The constructor stores it and the
 * getter returns it, so receivers can update their copy of the current video.
 */
package com.fenneren.api.bean.eventbus;

import com.fenneren.api.bean.XianVideoEntity;

/**
 * 当前生鲜视频的内容（点赞、评论数等）变化，带上视频实体。
 */
public class XianVideoContentChangeEvent {

    private XianVideoEntity videoEntity;

    public XianVideoContentChangeEvent(XianVideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }

    public XianVideoEntity getVideoEntity() {
        return videoEntity;
    }
}
