/*
 * Home configuration from BaseIndexEntity plus android_version, kept as raw text.
 */
package com.fenneren.api.bean;

/**
 * get_configure 返回的首页配置，另带服务端提供的安卓版本号
 */
public class CommunityEntity extends BaseIndexEntity {

    /** 服务端最新的安卓版本号，用于检查更新 */
    private String android_version;

    public String getAndroid_version() {
        return android_version;
    }
}
