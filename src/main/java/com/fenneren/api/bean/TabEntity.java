/*
 * Sortable tab item whose title and type are fixed at construction, with only the top flag open to
 * change.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 可排序的功能标签：标题、是否置顶和标签类型。用户排好的顺序以 Serializable 列表存进磁盘缓存。
 */
public class TabEntity implements Serializable {

    private String title;
    /**
     * The one field a caller can change after construction; setTop pins or unpins the tab.
     */
    private boolean top;
    private TabType type;

    public TabEntity(String title, boolean top, TabType type) {
        this.title = title;
        this.top = top;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public TabType getType() {
        return type;
    }
}
