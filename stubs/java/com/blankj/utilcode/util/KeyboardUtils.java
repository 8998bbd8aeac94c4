// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.KeyboardUtils): guesses the soft keyboard from the window's visible frame.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** 可见区域比窗口底部矮出 200px 以上时认为软键盘在显示 */
    public static boolean isSoftInputVisible(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int covered = decorView.getBottom() - rect.bottom;
        return covered > 200 + BarUtils.getNavBarHeight();
    }
}
