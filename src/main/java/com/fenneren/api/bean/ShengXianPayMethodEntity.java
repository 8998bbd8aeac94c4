/*
 * Immutable row for the pay method list, set once through the constructor with an icon resource
 * id, a PayType and a title.
 */
package com.fenneren.api.bean;

/**
 * 支付方式列表的一行：图标资源、支付方式和显示文字。
 */
public class ShengXianPayMethodEntity {

    /**
     * An int resource id, not the image itself.
     */
    private int imageRes;
    private PayType type;
    private String title;

    public ShengXianPayMethodEntity(int imageRes, PayType type, String title) {
        this.imageRes = imageRes;
        this.type = type;
        this.title = title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public PayType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
