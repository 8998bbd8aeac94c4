/*
 * Builds a rounded white card in onCreate, holding an icon, a message and a button; the setters
 * only store values in fields. bindTexts copies those fields into the views. It runs at the end of
 * onCreate and from each setter, so values set before show() are applied once the views exist, and
 * values set afterwards are applied at once. The listener is read at tap time instead.
 */
package com.fentetia.refrigeration.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

/**
 * A notice with an icon, a message and one button. The button runs the listener, when one is set,
 * and closes the dialog. Texts and icon may be set before or after show().
 */
public class SingleChoiceDialog extends Dialog {

    /**
     * Null until onCreate runs. bindTexts treats a null mMessageView as the sign that none of the
     * views exist yet.
     */
    private ImageView mIconView;
    private TextView mMessageView;
    private TextView mButton;

    /**
     * 0 means no icon. bindTexts then hides the icon view.
     */
    private int mIconRes;
    private String mMessage;
    private String mBtnText;
    private View.OnClickListener mListener;

    public SingleChoiceDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(24), dp(24), dp(24), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        mIconView = new ImageView(getContext());
        root.addView(mIconView, new LinearLayout.LayoutParams(dp(48), dp(48)));

        mMessageView = new TextView(getContext());
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mMessageView.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
        mMessageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(16);
        root.addView(mMessageView, messageParams);

        mButton = new TextView(getContext());
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mButton.setTextColor(AppCommonUtils.getCustomColor(R.color.main_color));
        mButton.setGravity(Gravity.CENTER);
        mButton.setPadding(dp(24), dp(12), dp(24), dp(12));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        root.addView(mButton, buttonParams);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a listener set after show() is used.
                if (mListener != null) {
                    mListener.onClick(v);
                }
                // Closes the dialog on every tap, after any listener has returned.
                dismiss();
            }
        });

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets only the rounded GradientDrawable show, so the
            // default dialog frame does not appear behind its corners.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applies the values that setters stored before the views existed.
        bindTexts();
    }

    public void setMessage(String message) {
        mMessage = message;
        bindTexts();
    }

    public void setBtnText(String btnText) {
        mBtnText = btnText;
        bindTexts();
    }

    public void setIconBack(int iconRes) {
        mIconRes = iconRes;
        bindTexts();
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the stored values into the views once they exist.
     */
    private void bindTexts() {
        // Before onCreate the views are null. The values stay in their fields until the bindTexts
        // call at the end of onCreate.
        if (mMessageView == null) {
            return;
        }
        mMessageView.setText(mMessage);
        // A null button text falls back to 确定. The message is set as stored.
        mButton.setText(mBtnText != null ? mBtnText : "确定");
        // GONE rather than INVISIBLE removes the 48 dp slot, so when there is no icon the message
        // moves up to the top of the card.
        if (mIconRes != 0) {
            mIconView.setImageResource(mIconRes);
            mIconView.setVisibility(View.VISIBLE);
        } else {
            mIconView.setVisibility(View.GONE);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
