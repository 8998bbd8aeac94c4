/*
 * Full-screen, focusable popup around a content view that always opens centred over the anchor's
 * window, even when asked to drop down; it schedules one redraw of the content 200 ms after
 * construction.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class WebViewVideoDialog extends PopupWindow {
    public WebViewVideoDialog(final View contentView) {
        super(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.invalidate();
            }
        },200);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // The anchor is used only to find the window; its position is ignored.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
