/*
 * One home carousel ad as received. It has only getters, so a missing field stays null.
 */
package com.fenneren.api.bean;

/**
 * 首页轮播广告
 */
public class AdBean {

    private String name;
    /** 图片文件名 */
    private String img;
    /** 点击后打开的地址 */
    private String android_url;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAndroid_url() {
        return android_url;
    }
}
