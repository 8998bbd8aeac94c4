/*
 * Reports connectivity from the system's active network, reached through the Context held by
 * ContextHolder; both public checks share one lookup that yields null when anything is missing.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断，读的是系统 ConnectivityManager 当前的活动网络。
 */
public final class NetUtils {

    private NetUtils() {
    }

    /**
     * 有活动网络并且已连接。
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 活动网络是已连接的 WiFi。
     */
    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // A connected mobile network returns false here; only the WiFi type passes.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        Context context = ContextHolder.getContext();
        // With no held Context or no ConnectivityManager the result is null, which both public
        // checks read as not connected.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }
}
