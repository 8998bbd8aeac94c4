/*
 * Immutable event carrying a category id string, set in the constructor.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 求购冻品有变化，带上分类 id；只有显示该分类的列表刷新。
 */
public class RefreshBuyFrozenStoresEvent {

    private String cid;

    public RefreshBuyFrozenStoresEvent(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }
}
