/*
 * Node of a frozen goods category tree: each entry has an id, a parent id in fid and nested
 * children in child. The text fields can be changed in place through setters.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 冻品分类，child 为下级分类
 */
public class FrozenGoodsClassifyEntity {

    private String id;
    /** 上级分类 id */
    private String fid;
    private String name;
    /** 图标文件名 */
    private String icon;
    /** 本地图标资源 id，大于 0 时优先使用 */
    private int localIcon;
    /**
     * Children make the tree recursive; the list may be null when none were set, so code walking
     * the tree should check before iterating.
     */
    private List<FrozenGoodsClassifyEntity> child;

    public FrozenGoodsClassifyEntity() {
    }

    /**
     * Builds a node with only id and name. fid, icon and child stay null, and localIcon stays 0,
     * which is not above 0, so it does not take priority over icon.
     */
    public FrozenGoodsClassifyEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * localIcon has no setter and no constructor assigns it, so it stays 0 unless it is filled
     * from outside this class.
     */
    public int getLocalIcon() {
        return localIcon;
    }

    public List<FrozenGoodsClassifyEntity> getChild() {
        return child;
    }

    public void setChild(List<FrozenGoodsClassifyEntity> child) {
        this.child = child;
    }
}
