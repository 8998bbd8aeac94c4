/*
 * Update prompt that back and outside taps cannot close. The left button dismisses it, and the
 * right button runs the listener given to setRightClickListener. The message carries two clickable
 * spans: one opens a download page in the system browser, and the other sends the current activity
 * to the market entry for its own package. setRightClickListener must be called before onCreate
 * runs, because the listener is attached only once there.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.WebUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;

public class UpdateTipsDialog extends BaseDialog implements View.OnClickListener {

    private View.OnClickListener rightClickListener;

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public UpdateTipsDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_tips_dialog_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.left_tv).setOnClickListener(this);
        findViewById(R.id.right_tv).setOnClickListener(rightClickListener);

        TextView messageTv = (TextView) findViewById(R.id.message);
        // Without LinkMovementMethod, taps on the clickable spans set below would not reach their
        // listeners.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString("有新版本更新，请下载! 如果更新出现问题，请点击此处从网页更新，或者点击此处从应用市场更新。");
        // Each call gets the phrase to make clickable plus the same full message text, so these
        // literals must be kept in step with the string above.
        SpannableStringUtils.getSpannableAndClickString(spannableString, "点击此处从网页", "有新版本更新，请下载! 如果更新出现问题，请点击此处从网页更新，或者点击此处从应用市场更新。", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUtils.toSystemWeb("http://download.example/download/");
            }
        });
        SpannableStringUtils.getSpannableAndClickString(spannableString, "点击此处从应用市场", "有新版本更新，请下载! 如果更新出现问题，请点击此处从网页更新，或者点击此处从应用市场更新。", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity CustomActivityManager reports as current rather than the one
                // the dialog was created with.
                Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
                AppCommonUtils.goToMarket(currentActivity, currentActivity.getPackageName());
            }
        });
        messageTv.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                dismiss();
                break;
        }
    }

    @Override
    protected boolean isRadiusDialog() {
        return true;
    }

}
