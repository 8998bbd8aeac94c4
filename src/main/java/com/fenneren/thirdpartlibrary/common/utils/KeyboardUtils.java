/*
 * Helpers that show, hide or toggle the soft keyboard through the InputMethodManager system
 * service. Hiding works against a window token taken from a view: the focused view of a given or
 * current activity, or a view the caller passes in. The no-argument variants look up the
 * foreground activity from CustomActivityManager. Two methods post their work on a view with a
 * delay of 300 or 500 ms, so it runs later on that view's message queue. keyBoardCancel instead
 * simulates a Back key press from a background thread while the keyboard is visible.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide against, so nothing is done.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (activity.getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 取消软键盘
     */
    public static void keyBoardCancel() {
        // Checked on the calling thread first so no thread is created when the keyboard is already
        // hidden.
        if (!com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(CustomActivityManager.getScreenManager()
                .currentActivity())) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // Checked again inside the thread because the keyboard may have closed in the
                // meantime, and a Back press with no keyboard up would reach the activity instead.
                if (!com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(CustomActivityManager.getScreenManager()
                        .currentActivity())) {
                    return;
                }
                Instrumentation inst = new Instrumentation();
                // sendKeyDownUpSync waits for the event to be handled and may not be called from
                // the main thread, which is why it runs on its own thread.
                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
            }
        }.start();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard() {
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        if (context == null) {
            return;
        }
        // If nothing has focus, a new View is created so there is still a view to post on.
        View finalView = context.getCurrentFocus();
        if (finalView == null) {
            finalView = new View(context);
        }
        final View view = finalView;
        // The hide runs 500 ms later, using the activity and view captured here.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context.getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }, 500);
    }

    /***
     * 强制隐藏输入法键盘
     *
     * @param edit
     */
    public static void hideInput(View edit) {
        if (edit == null) {
            return;
        }
        // The application context from ContextHolder supplies the service; only the view's window
        // token ties the call to a window.
        InputMethodManager imm = (InputMethodManager) ContextHolder.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }

    }

    /**
     * 开启或者关闭输入法
     */
    public static void toggleSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Shows the keyboard if hidden and hides it if shown; HIDE_NOT_ALWAYS leaves it open
            // when it was shown with SHOW_FORCED.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if (imm != null && v != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; a focused view is
            // required as the target.
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard() {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        // The foreground activity may be null, in which case the overload returns at once.
        showKeyboard(activity);
    }

    public static void showSoftInput(final EditText edit) {
        if (edit == null) {
            return;
        }
        // After 300 ms the EditText is made focusable and given focus before the keyboard is
        // requested, since showSoftInput acts on the view holding input focus.
        edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                edit.setFocusable(true);
                edit.setFocusableInTouchMode(true);
                edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edit, 0);
                }
            }
        }, 300);
    }
}
