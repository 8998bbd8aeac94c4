/*
 * Describes one category label with a name, an id, an icon address and a local icon resource
 * number.
 */
package com.fenneren.api.bean;

/**
 * 分类标签：名称、分类 id 和图标地址。图标地址为空时显示本地图标 iconRes。
 */
public class NameIdIconEntity {

    private String name;
    private String id;
    private String icon;
    private int iconRes;

    /**
     * Takes the three text values; no setters follow, so they stay fixed.
     */
    public NameIdIconEntity(String name, String id, String icon) {
        this.name = name;
        this.id = id;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }
}
