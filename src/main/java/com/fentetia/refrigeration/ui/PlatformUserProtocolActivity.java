/*
 * Shows the registration agreement text. onCreate binds the views, shows a loading dialog and
 * requests the agreement, and the response callback formats the returned string with ProtocolUtils
 * into the content view. onDestroy unbinds the views, which nulls mTopBar; both callbacks test
 * that field first, so a reply arriving after the screen closes is dropped.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.RegisterAgreementResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ProtocolUtils;
import com.squareup.okhttp.Request;

public class PlatformUserProtocolActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mContentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_user_protocol);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        showLoadingDialog();
        HttpApiImpl.getApi().get_register_agreement(new OkHttpClientManager.ResultCallback<RegisterAgreementResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // views already unbound: activity is gone
                if (mTopBar == null) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(RegisterAgreementResponse response) {
                // Same destroyed-screen guard as onError; without it the dismiss and setData below
                // would touch cleared views.
                if (mTopBar == null) {
                    return;
                }
                dismissLoadingDialog();
                setData(response.getRegister_agreement());
            }
        });
    }

    /**
     * Formats the raw agreement with ProtocolUtils before display; only valid while views are
     * bound, since mContentTv is dereferenced.
     */
    private void setData(String register_agreement) {
        String protocolContent = ProtocolUtils.getProtocolContent(register_agreement);
        mContentTv.setText(protocolContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
