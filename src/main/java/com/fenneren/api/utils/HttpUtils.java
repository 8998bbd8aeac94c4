/*
 * Two checks: whether a response entity succeeded by its status field, and whether a string parses
 * as an http or https URL.
 */
package com.fenneren.api.utils;

import android.text.TextUtils;

import com.fenneren.api.bean.BaseEntity;
import com.squareup.okhttp.HttpUrl;

/**
 * 接口返回和网址的判断。
 */
public class HttpUtils {

    /**
     * 返回不为空且 status 为 1 才算成功。
     */
    public static boolean isRightData(BaseEntity entity) {
        return entity != null && entity.getStatus() == 1;
    }

    /**
     * 是否是合法的 http/https 网址（本地文件路径返回 false）。
     */
    public static boolean isRightHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // OkHttp's HttpUrl.parse returns null for anything that is not an http or https URL. A
        // path such as "/sdcard/a.jpg" therefore gives false, and surrounding spaces are ignored
        // because of trim.
        return HttpUrl.parse(url.trim()) != null;
    }
}
