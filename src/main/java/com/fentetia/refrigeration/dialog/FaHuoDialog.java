/*
 * Collects a required text entry for one order and submits it. The right button checks the trimmed
 * text and passes it, with the order id, to CaiShiChangOrderUtils.confirm_get_frozen_goods. The
 * left button only closes the dialog. The order id must be set before the right button is tapped,
 * and the text field is bound in onCreate and unbound when the dialog leaves its window.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.CaiShiChangOrderUtils;

/**
 * 确认发货
 */
public class FaHuoDialog extends BaseDialog {

    EditText mContentEt;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;

    public FaHuoDialog(Activity activity) {
        super(activity);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fa_huo_layout);
        ButterKnife.bind(this);
        matchParent();
    }


    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                dismiss();
                break;
            case R.id.right_tv:
                // Input that is only whitespace trims to empty, so it is rejected with a toast and
                // the dialog stays open for another try.
                String content = mContentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请填写物流信息");
                    return;
                }
                CaiShiChangOrderUtils.confirm_get_frozen_goods(orderId, content);
                dismiss();
                break;
        }
    }

}
