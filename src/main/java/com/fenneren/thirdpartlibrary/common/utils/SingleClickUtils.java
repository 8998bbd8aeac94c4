/*
 * Debounces clicks per view: doubleClick stores the time of each accepted click and reports true
 * for any later click within 600 ms of it.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.util.SparseArray;
import android.view.View;

import com.fenneren.thirdpartlibrary.KLog.KLog;

import java.util.Calendar;

/**
 * 双击拦截
 */
public final class SingleClickUtils {
    private SingleClickUtils() {
    }
    private static final String TAG = "SingleClickUtils";
    private static final int MIN_CLICK_DELAY_TIME = 600;
    private static SparseArray<Long> sMap = new SparseArray<>();

    /**
     * @param v view
     * @return 连续点击
     */
    public static boolean doubleClick(View v) {
        // Keyed by hashCode, so entries belong to each View instance rather than to its view id.
        int viewId = v.hashCode();
        long lastClickTime = 0L;
        if (sMap.get(viewId) != null) {
            lastClickTime = sMap.get(viewId);
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: accepted at 1000 ms, clicked at 1500: 500 is not over 600, so it is blocked and
        // the stored time stays 1000; at 1700, 700 is over 600, so it is accepted and stored. A
        // first click compares against 0 and passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            sMap.put(viewId, currentTime);
            return false;
        }
        KLog.d(TAG, "拦截重复点击");
        return true;
    }
}
