/*
 * Describes one background music choice by name and address, built either by parsing or directly
 * in code.
 */
package com.fenneren.api.bean;

/**
 * 视频配乐。musicurl 从服务器来时是文件名，选择弹窗会把它补成完整地址；空地址表示“无音乐”。
 */
public class MusicEntity {

    private String name;
    private String musicurl;

    /** Gson 解析用。 */
    public MusicEntity() {
    }

    /**
     * Builds an entry in code with both values set at once.
     */
    public MusicEntity(String name, String musicurl) {
        this.name = name;
        this.musicurl = musicurl;
    }

    public String getName() {
        return name;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }
}
