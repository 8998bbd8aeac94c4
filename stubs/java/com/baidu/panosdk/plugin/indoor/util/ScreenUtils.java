// Stand-in for Baidu panosdk's com.baidu.panosdk.plugin.indoor.util.ScreenUtils: screen size from the DisplayMetrics.
package com.baidu.panosdk.plugin.indoor.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 原库的拼写 */
    public static int getSreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
