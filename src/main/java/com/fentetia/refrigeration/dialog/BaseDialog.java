/*
 * A common base for the app's dialogs. It keeps the owning Activity, applies a default style, and
 * offers hooks that subclasses override to choose bottom placement, a rounded background and soft
 * keyboard handling. show does nothing while the Activity is finishing. Detaching from the window
 * unbinds the views that the subclass bound with ButterKnife.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.fentetia.refrigeration.R;

public class BaseDialog extends AlertDialog {

    private static final String TAG = "BaseDialog";

    private Activity mActivity;

    protected BaseDialog(Activity context) {
        super(context, R.style.common_dialog_style);
        this.mActivity = context;
    }

    protected BaseDialog(Activity context, int theme) {
        super(context, theme);
        this.mActivity = context;
    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate, so a touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);

        // Subclasses that return true get a full-width, content-height window pinned to the
        // bottom, with the slide-up animation.
        if (fromBottom()) {
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.bottom_to_up);
                WindowManager.LayoutParams attributes = window.getAttributes();

                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
            }
        }

        if(isRadiusDialog()){
            getWindow().setBackgroundDrawableResource(R.drawable.round_dialog_shape);
        }


    }

    protected void matchParent() {
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Sets the window width to the screen width in pixels and leaves the height unchanged.
            attributes.width = ScreenUtils.getScreenWidth(getContext());
            getWindow().setAttributes(attributes);
        }
    }

    protected boolean fromBottom() {
        return false;
    }

    protected boolean isKeyboardChangeDialog() {
        return true;
    }

    @Override
    public void show() {
        Window window = getWindow();
        // Nothing is shown while the Activity is finishing or the window is missing. The log line
        // below runs either way.
        if (mActivity != null && !mActivity.isFinishing() && window != null) {

            super.show();

            // Both branches clear the two flags so the window can take focus and receive keyboard
            // input. They differ only in soft input mode: no adjustment here, or resizing with the
            // keyboard hidden at first.
            if (!isKeyboardChangeDialog()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                return;
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }

        Log.d(TAG, "show: onResume - > " + getClass().getSimpleName());
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the fields bound in the subclass's onCreate before the window goes away.
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }

    protected boolean isRadiusDialog() {
        return false;
    }
}
