/*
 * Shows short toasts on the main thread for callers on any thread, keeping one on screen by
 * cancelling the previous one. Every public entry ends in showToast(String), which drops empty
 * text and posts to the main Handler when needed; show then resolves a Context, from init or else
 * ContextHolder, and replaces the shared Toast.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenneren.api.bean.BaseEntity;

import java.io.IOException;

/**
 * 全局提示。同一时间只留一条：新的提示会先取消上一条。任何线程都可以调用。
 */
public final class ToastUtils {

    private static final String NETWORK_ERROR = "网络连接不可用，请检查网络设置";
    private static final String REQUEST_ERROR = "网络请求失败，请稍后重试";

    private static Context sContext;
    /**
     * Last toast shown; read and replaced only inside show, which runs on the main thread.
     */
    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Calls from other threads are posted to MAIN, so sToast is only touched on one thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    /**
     * 字符串资源。
     */
    public static void showToast(int stringRes) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        showToast(context.getString(stringRes));
    }

    /**
     * 请求异常：没有网络时提示检查网络，IO 异常给统一的失败提示，其他显示异常信息。
     */
    public static void showToast(Throwable e) {
        // The connectivity check comes first, so while offline every error, whatever its type,
        // shows the network message.
        if (!NetUtils.isNetworkConnected()) {
            toastNetworkError();
        } else if (e == null || e instanceof IOException || TextUtils.isEmpty(e.getMessage())) {
            showToast(REQUEST_ERROR);
        } else {
            showToast(e.getMessage());
        }
    }

    /**
     * 接口返回：显示服务端给的 msg。
     */
    public static void showToast(BaseEntity entity) {
        if (entity == null) {
            showToast(REQUEST_ERROR);
            return;
        }
        // An empty server msg shows nothing, because showToast(String) ignores empty text.
        showToast(entity.getMsg());
    }

    /**
     * 必填项为空，例如 showEmptyError("价格") 提示“价格不能为空”。
     */
    public static void showEmptyError(String name) {
        showToast(name + "不能为空");
    }

    public static void toastNetworkError() {
        showToast(NETWORK_ERROR);
    }

    private static void show(String msg) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Cancelling first replaces the visible toast instead of letting several line up one after
        // another.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * 没有 init 过（例如首次启动）时用 ContextHolder 里的应用 Context。
     */
    private static Context getContext() {
        return sContext != null ? sContext : ContextHolder.getContext();
    }
}
