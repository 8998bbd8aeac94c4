// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.BarUtils): status and navigation bar sizes from the system dimens.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class BarUtils {

    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    /** 导航栏背景 View 存在且可见，且未被 SYSTEM_UI_FLAG_HIDE_NAVIGATION 隐藏 */
    public static boolean isNavBarVisible(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        boolean visible = false;
        for (int i = 0; i < decorView.getChildCount(); i++) {
            View child = decorView.getChildAt(i);
            if (child.getId() == android.R.id.navigationBarBackground && child.getVisibility() == View.VISIBLE) {
                visible = true;
                break;
            }
        }
        return visible && (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
