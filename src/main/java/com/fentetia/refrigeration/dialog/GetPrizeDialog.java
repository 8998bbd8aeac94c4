/*
 * Shows a dialog holding a loading indicator that starts animating as soon as the dialog is
 * created and cannot be closed by a touch outside it. The window is fixed at 500 by 500 pixels
 * once it exists. View binding is done in onCreate after the layout is set and undone when the
 * dialog leaves the window.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GetPrizeDialog extends BaseDialog {

    AVLoadingIndicatorView mIndicator;
    public GetPrizeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_prize_layout);
        // Binding must follow setContentView, because the indicator is looked up in the inflated
        // layout and mIndicator is used on the next line.
        ButterKnife.bind(this);
        mIndicator.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = 500;
            layoutParams.height = 500;
            window.setAttributes(layoutParams);
        }

        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }
}
