/*
 * Shows a bottom-anchored set of ways to reach support: a phone row showing the number, a chat
 * screen, a QQ chat and a cancel row. onCreate binds the views before writing the phone text.
 * Every tap goes through onClick, which runs the chosen action and then closes the dialog.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.WeChatContactActivity;
import com.fentetia.refrigeration.utils.Utils;

/**
 * description: 通过电话、微信、QQ联系我们的选择。
 */
public class SelectContactUsDialog extends BaseDialog {

    TextView mContactUsByPhoneTv;

    public SelectContactUsDialog(Activity context) {
        super(context, R.style.transparent_common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_contact_us_layout);
        // Binding must follow setContentView because the views are looked up in the dialog's
        // content. Until then mContactUsByPhoneTv is null.
        ButterKnife.bind(this);
        mContactUsByPhoneTv.setText(String.format("电话联系客服：%s", "13800000000"));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_us_by_phone_tv:
                Utils.dialService();
                break;
            case R.id.contact_us_by_wechat_tv:
                // The chat screen is started from whichever activity the manager reports as
                // current, not from the dialog's own context.
                Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
                Intent intent = new Intent(currentActivity, WeChatContactActivity.class);
                currentActivity.startActivity(intent);
                break;
            case R.id.contact_us_by_qq_tv:
                CommonUtils.toQQChat("123456789");
                break;

            case R.id.select_cancel_tv:
                break;
        }
        // All four rows reach this line, so the cancel row needs no action of its own and every
        // other choice also closes the dialog.
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This clears mContactUsByPhoneTv, so that field must not be used once the dialog has left
        // the window.
        ButterKnife.unbind(this);
    }
}
