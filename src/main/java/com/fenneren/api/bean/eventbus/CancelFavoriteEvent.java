/*
 * Event holding the item id privately; no getter is provided.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 取消收藏商品，带上商品 id；我的收藏页收到后刷新。
 */
public class CancelFavoriteEvent {

    private String id;

    public CancelFavoriteEvent(String id) {
        this.id = id;
    }
}
