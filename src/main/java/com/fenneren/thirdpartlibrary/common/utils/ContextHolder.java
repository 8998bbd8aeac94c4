/*
 * Holds one process-wide Context in a static field so static utilities can read resources and
 * start screens; setContext fills it and the getters read it.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 持有应用的 Context，供没有 Context 可用的工具类读取资源、启动页面。
 * Application.onCreate 里调用 setContext。
 */
public final class ContextHolder {

    private static Context sContext;

    private ContextHolder() {
    }

    /**
     * 只保存 application context，避免持有 Activity 造成泄漏。
     */
    public static void setContext(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // Falls back to the given context only when it reports no application context.
        sContext = app != null ? app : context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 颜色资源 id 转成颜色值。
     */
    public static int getColor(int colorRes) {
        // Requires setContext to have run first; until then sContext is null.
        return ContextCompat.getColor(sContext, colorRes);
    }

    /**
     * 尺寸资源 id 转成像素值。
     */
    public static float getDimension(int dimenRes) {
        return sContext.getResources().getDimension(dimenRes);
    }
}
