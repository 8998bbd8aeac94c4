/*
 * A round check image that switches between the selected and unselected icons on each click and
 * reports the new state to an optional OnCheckedChangeListener. setSelect and toggle change the
 * state and icon without calling the listener; only a click notifies it.
 */
package com.fentetia.refrigeration.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.fentetia.refrigeration.R;

/**
 * func:圆形选择图片
 */

public class SelectImageView extends AppCompatImageView implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SelectImageView selectImageView, boolean isSelect);
    }

    private OnCheckedChangeListener mCheckedChangeListener;

    public void setCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        mCheckedChangeListener = checkedChangeListener;
    }

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnClickListener(this);
        // Starts selected; the constructor calls setSelect before any listener can be attached, so
        // nothing is notified.
        setSelect(true);
    }

    private boolean isSelect = true;

    public boolean isChecked() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;

        if (isSelect) {
            this.setImageResource(R.mipmap.xuanze_s);
        } else {
            this.setImageResource(R.mipmap.xuanze_d);
        }
    }

    /**
     * Flips the state and icon without notifying the listener, unlike onClick.
     */
    public void toggle() {
        if (isSelect) {
            this.setSelect(false);
        } else {
            this.setSelect(true);
        }
    }

    @Override
    public void onClick(View v) {
        this.setSelect(!isSelect);

        if (mCheckedChangeListener != null) {
            // Called after the icon has been updated, with the new state.
            mCheckedChangeListener.onCheckedChanged(this, isSelect);
        }
    }
}
