/*
 * Shows a progress dialog with a donut bar and an optional line of tips, which the user cannot
 * dismiss. Its progress and maximum can be changed from any thread. Each change is posted to the
 * main looper and dropped while the bar is not bound.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class CircleProgressDialog extends BaseDialog {
    DonutProgress mProgressBar1;
    TextView mTipsMessageLayout;
    private String mTips;
    /**
     * Uses the main looper, so setProgress and setMax touch the view on the UI thread whatever
     * thread calls them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public void setTips(String tips) {
        mTips = tips;
    }

    public CircleProgressDialog(Activity context) {
        super(context,R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_circle_progress_layout);
        ButterKnife.bind(this);
        // Neither the back key nor a touch outside closes the dialog, so the owner must call
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mProgressBar1.setMax(100);
        if (TextUtils.isEmpty(mTips)) {
            mTipsMessageLayout.setVisibility(View.GONE);
        } else {
            mTipsMessageLayout.setVisibility(View.VISIBLE);
            mTipsMessageLayout.setText(mTips);
        }
        // The scale starts at 0 out of 100, and setMax can change it later.
        setProgress(0);
    }

    public void setProgress(final int progress) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The bar is null before onCreate binds it and after unbind on detach, so an
                // update that runs outside that span is ignored.
                if (mProgressBar1 == null) {
                    return;
                }
                mProgressBar1.setProgress(progress);
            }
        });
    }

    public void setMax(final int max) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressBar1 == null) {
                    return;
                }
                mProgressBar1.setMax(max);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }
}
