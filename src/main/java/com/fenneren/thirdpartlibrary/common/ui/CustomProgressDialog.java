/*
 * Dialog that builds its layout in code: a dark, rounded, centred vertical box with an
 * indeterminate spinner above a fixed white message. The window background is made transparent so
 * only the rounded box shows, over a light dim of the screen.
 */
package com.fenneren.thirdpartlibrary.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：深色圆角小方块，转圈加“加载中...”。返回键可以关闭，点外部不关闭。
 */
public class CustomProgressDialog extends Dialog {

    private static final String DEFAULT_MESSAGE = "加载中...";

    public CustomProgressDialog(Activity activity) {
        super(activity);
        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(activity));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Darkens the screen behind the dialog by 20 percent.
            window.setDimAmount(0.2f);
        }
        // Back cancels the dialog, while touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private LinearLayout buildContent(Activity activity) {
        int padding = dp(activity, 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        // Keeps the box at least 110 dp wide even for short text.
        layout.setMinimumWidth(dp(activity, 110));
        GradientDrawable background = new GradientDrawable();
        // Dark gray with partial alpha, so the screen shows faintly through the box.
        background.setColor(0xCC333333);
        background.setCornerRadius(dp(activity, 8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        int size = dp(activity, 36);
        // The spinner is a fixed 36 dp square.
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView messageView = new TextView(activity);
        messageView.setText(DEFAULT_MESSAGE);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacing between the spinner and the text.
        params.topMargin = dp(activity, 10);
        layout.addView(messageView, params);
        return layout;
    }

    /**
     * The cast truncates fractional pixel values.
     */
    private static int dp(Activity activity, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
