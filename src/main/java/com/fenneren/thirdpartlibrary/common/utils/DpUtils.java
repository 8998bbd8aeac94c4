/*
 * Converts dp to pixels with a density from the given Context, the held application Context, or
 * the system display as a last resort.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与 px 的换算。
 */
public final class DpUtils {

    private DpUtils() {
    }

    /**
     * 按应用的屏幕密度换算；应用 Context 还没有时按系统密度。
     */
    public static int dp2px(int dp) {
        Context context = ContextHolder.getContext();
        float density = context != null
                ? context.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        return toPx(dp, density);
    }

    public static int dp2px(int dp, Context context) {
        if (context == null) {
            return dp2px(dp);
        }
        return toPx(dp, context.getResources().getDisplayMetrics().density);
    }

    /**
     * 四舍五入到最近的整数像素，负数同样对称处理。
     */
    private static int toPx(int dp, float density) {
        // The cast truncates toward zero, so the offset follows the sign: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5, and -3 gives -4.5 - 0.5 = -5.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }
}
