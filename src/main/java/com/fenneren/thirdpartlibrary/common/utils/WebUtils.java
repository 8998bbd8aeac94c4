/*
 * Opens a URL in whatever app handles ACTION_VIEW, launched from the Context held by
 * ContextHolder; an empty URL or a missing Context does nothing.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 网页相关的跳转。
 */
public final class WebUtils {

    private WebUtils() {
    }

    /**
     * 用系统浏览器打开网址；没有能打开网页的应用时给出提示。
     */
    public static void toSystemWeb(String url) {
        Context context = ContextHolder.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The held Context is normally the application context, which needs this flag to start an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有找到可以打开网页的应用");
        }
    }
}
