/*
 * Event holding the fetched config entity in a private field with no getter.
 */
package com.fenneren.api.bean.eventbus;

import com.fenneren.api.bean.CommunityEntity;

/**
 * 全局配置已取到并缓存，带上服务端返回的配置。
 */
public class AppConfigEvent {

    private CommunityEntity entity;

    public AppConfigEvent(CommunityEntity entity) {
        this.entity = entity;
    }
}
