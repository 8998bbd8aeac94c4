/*
 * Shows the deposit agreement text fetched from the server. onCreate binds the views, shows a
 * loading dialog and requests the agreement. Both callbacks dismiss the dialog first. A response's
 * text goes through ProtocolUtils.getProtocolContent before it is shown. The left top bar button
 * closes the screen, and the right one does nothing.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.DepositAgreementResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ProtocolUtils;
import com.squareup.okhttp.Request;

public class DepositProtocolActivity extends BaseActivity implements TopBar.TopBarClickListener {


    TopBar mTopBar;
    TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deposit_protocol);

        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);

        showLoadingDialog();
        HttpApiImpl.getApi().get_deposit_agreement(new OkHttpClientManager.ResultCallback<DepositAgreementResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                // The exception itself is handed to the toast helper rather than its message.
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(DepositAgreementResponse response) {
                dismissLoadingDialog();
                // The agreement string is passed on as received. If it is null or empty, setData
                // returns early and the text view keeps its layout content.
                setData(response.getDeposit_agreement());
            }
        });
    }

    private void setData(String text) {
        if (TextUtils.isEmpty(text))
            return;

        String content = ProtocolUtils.getProtocolContent(text);

        mTextView.setText(content);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
