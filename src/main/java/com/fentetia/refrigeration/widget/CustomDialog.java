/*
 * A two-button alert dialog whose message, button texts, visibility and listeners are collected by
 * chained setters. These values are applied to the views in onCreate, when the dialog is first
 * shown, so the setters must run before show. Later changes to the fields do not reach views that
 * are already built. A click on either button runs its listener, if one is set, and then cancels
 * the dialog. show skips a dialog that is already showing or whose activity is finishing.
 * showSimple builds a message dialog with a single right button.
 */
package com.fentetia.refrigeration.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fentetia.refrigeration.R;

public class CustomDialog extends AlertDialog implements View.OnClickListener {

    private View.OnClickListener leftListener, rightListener;

    private CharSequence message;
    private String leftText, rightText;

    private boolean isShowLeft = true;
    private boolean isShowRight = true;

    /**
     * Passed to setGravity on the message view in onCreate, where it replaces any gravity set in
     * the layout; the default is vertical centering only.
     */
    private int mContentGravity = Gravity.CENTER_VERTICAL;

    public void setContentGravity(int gravity) {
        mContentGravity = gravity;
    }

    public void setShowLeft(boolean isShowLeft) {
        this.isShowLeft = isShowLeft;
    }

    public void setShowRight(boolean isShowRight) {
        this.isShowRight = isShowRight;
    }

    public CustomDialog setCustomMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * The int overloads look the string up in the owning activity's resources at the moment they
     * are called.
     */
    public CustomDialog setCustomMessage(int resourseID) {
        this.message = container.getResources().getString(resourseID);
        return this;
    }

    public CustomDialog setLeftText(int text) {
        this.leftText = container.getResources().getString(text);
        return this;
    }

    public CustomDialog setLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public CustomDialog setRightText(String text) {
        this.rightText = text;
        return this;
    }

    public CustomDialog setRightText(int text) {
        this.rightText = container.getResources().getString(text);
        return this;
    }

    public CustomDialog setRightListener(View.OnClickListener onClickListener) {
        this.rightListener = onClickListener;
        return this;
    }

    public CustomDialog setLeftListener(View.OnClickListener onClickListener) {
        this.leftListener = onClickListener;
        return this;
    }

    /**
     * The owning activity; show checks isFinishing on it so the dialog is not opened over an
     * activity that is closing.
     */
    private Activity container;

    public Activity getContainer() {
        return container;
    }

    public CustomDialog(Activity context) {
        super(context);
        this.container = context;
    }


    /**
     * Here and in the three-argument constructor the context must be a FragmentActivity, or the
     * cast throws ClassCastException; the single-argument constructor accepts any Activity.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.container = (FragmentActivity) context;
    }

    /**
     * Subclasses may return another layout, but onCreate still looks up left_tv, right_tv and
     * message, so that layout must contain TextViews with those ids.
     */
    protected int getContentLayoutRes() {
        return R.layout.common_dialog_layout;
    }

    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.container = (FragmentActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutRes());

        TextView leftBtn = (TextView) findViewById(R.id.left_tv);
        leftBtn.setOnClickListener(this);
        // A null or empty text leaves the layout's own text in place; the same applies to the
        // right button and the message.
        if (!TextUtils.isEmpty(leftText)) {
            leftBtn.setText(leftText);
        }

        TextView rightBtn = (TextView) findViewById(R.id.right_tv);
        rightBtn.setOnClickListener(this);

        if (!TextUtils.isEmpty(rightText)) {
            rightBtn.setText(rightText);
        }

        TextView messageView = (TextView) findViewById(R.id.message);
        if (!TextUtils.isEmpty(message)) {
            // LinkMovementMethod makes links in a spanned message clickable; it is set only when a
            // message is present.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(message);
        }

        messageView.setGravity(mContentGravity);

        if (isShowLeft) {
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            leftBtn.setVisibility(View.GONE);
        }

        if (isShowRight) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.left_tv:
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
                break;
            case R.id.right_tv:
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
                break;
        }

        // cancel runs after the listener for either button, so a listener cannot keep the dialog
        // open. It also fires any OnCancelListener given to the constructor.
        cancel();
    }

    /**
     * 只显示内容，一个按钮
     */
    public static CustomDialog showSimple(Activity activity, String message) {
        // The right button is the only one shown and it has no listener, so tapping it just closes
        // the dialog.
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setCustomMessage(message);
        customDialog.setShowLeft(false);
        customDialog.setShowRight(true);
        customDialog.setRightText("确定");

        customDialog.show();

        return customDialog;
    }

    @Override
    public void show() {

        // Returns early while the dialog is already visible.
        if (isShowing()) {
            return;
        }

        // When the activity is finishing, show does nothing instead of attaching a window to it.
        if (!getContainer().isFinishing()) {
            super.show();
        }
    }
}
