/*
 * Countdown button. startTimer saves the current text, or a default when empty, disables the view
 * through super, shows the seconds left and posts mTick one second later. mTick counts down and
 * reposts itself until it reaches zero, then calls stopTimer, which restores the saved text and
 * re-enables the view. An overridden setEnabled(true) and detaching from the window both end the
 * countdown early through the same stopTimer.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：startTimer 后不可点，倒计时 60 秒显示“N秒后重新获取”，结束后恢复原文字并可再点。
 * 倒计时中 setEnabled(true)（例如发送失败）会立即结束倒计时。
 */
public class TimerTextView extends TextView {

    private static final int TOTAL_SECONDS = 60;
    private static final String DEFAULT_TEXT = "获取验证码";

    /**
     * Text restored when the countdown ends.
     */
    private CharSequence mNormalText;
    private int mLeftSeconds;
    /**
     * True from startTimer until stopTimer. It blocks a second start and tells setEnabled and
     * onDetachedFromWindow whether a countdown is running.
     */
    private boolean mCounting;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // From 60 the display goes 60, 59, ... 1 a second apart; the tick that reaches 0 stops
            // the timer, about 60 seconds after the start.
            mLeftSeconds--;
            if (mLeftSeconds <= 0) {
                stopTimer();
            } else {
                showLeft();
                postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTimer() {
        if (mCounting) {
            return;
        }
        // An empty label is replaced by DEFAULT_TEXT, which is what is restored later.
        mNormalText = TextUtils.isEmpty(getText()) ? DEFAULT_TEXT : getText();
        mCounting = true;
        mLeftSeconds = TOTAL_SECONDS;
        super.setEnabled(false);
        showLeft();
        postDelayed(mTick, 1000);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // setEnabled(false) during a countdown passes straight through and the countdown
        // continues; only true ends it.
        if (enabled && mCounting) {
            stopTimer();
            return;
        }
        super.setEnabled(enabled);
    }

    private void showLeft() {
        setText(mLeftSeconds + "秒后重新获取");
    }

    private void stopTimer() {
        // Removes a pending tick so it cannot fire after the countdown has ended.
        removeCallbacks(mTick);
        mCounting = false;
        setText(mNormalText);
        super.setEnabled(true);
    }

    /**
     * 离开界面时结束倒计时，恢复原状。
     */
    @Override
    protected void onDetachedFromWindow() {
        // Ends the countdown and drops the pending tick, so nothing runs for a detached view.
        if (mCounting) {
            stopTimer();
        }
        super.onDetachedFromWindow();
    }
}
