/*
 * Bottom dialog that shows only the payout accounts present in a TransferAccount and reports which
 * one the user tapped as an integer code through a CommonDialogCallback. setInfo belongs before
 * the dialog is first shown, since onCreate reads it to show or hide each option.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.TransferAccountResponse;
import com.fentetia.refrigeration.R;

public class SelectWithdrawAccountDialog extends BaseDialog {

    private CommonDialogCallback<Integer> mDialogCallback;

    public void setDialogCallback(CommonDialogCallback<Integer> dialogCallback) {
        mDialogCallback = dialogCallback;
    }

    TextView mBindWxLayout;
    TextView mBindAliLayout;
    private TransferAccountResponse.TransferAccount mInfo;

    public void setInfo(TransferAccountResponse.TransferAccount info) {
        mInfo = info;
    }

    public SelectWithdrawAccountDialog(Activity context) {
        super(context);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_withdraw_account_layout);
        ButterKnife.bind(this);
        // Without info, both options keep the visibility and text the layout gives them.
        if (mInfo == null)
            return;
        // An option appears only when its account identifier is non-empty; its label is then a
        // fixed prefix followed by the matching name field.
        if (TextUtils.isEmpty(mInfo.getWx_openid())) {
            mBindWxLayout.setVisibility(View.GONE);
        } else {
            mBindWxLayout.setVisibility(View.VISIBLE);
            mBindWxLayout.setText("提现到微信：" + mInfo.getWx_name());
        }
        if (TextUtils.isEmpty(mInfo.getAli_account())) {
            mBindAliLayout.setVisibility(View.GONE);
        } else {
            mBindAliLayout.setVisibility(View.VISIBLE);
            mBindAliLayout.setText("提现到支付宝：" + mInfo.getAli_name());
        }
    }

    public void onViewClicked(View view) {
        // A missing callback or missing info closes the dialog without reporting; otherwise the
        // switch below reports the code and does not dismiss.
        if (mDialogCallback == null || mInfo == null) {
            dismiss();
            return;
        }
        // 1: WeChat account, 2: Alipay account
        switch (view.getId()) {
            case R.id.bind_wx_layout:
                mDialogCallback.onResponse(1);
                break;
            case R.id.bind_ali_layout:
                mDialogCallback.onResponse(2);
                break;
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears both option fields once the dialog leaves its window.
        ButterKnife.unbind(this);
    }
}
