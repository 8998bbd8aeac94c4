/*
 * Edits the company address: the current value arrives as the "data" string extra and prefills the
 * text field, and the top bar's right button sends the trimmed text to the server through
 * update_company_address. A loading dialog covers the request, and both callbacks dismiss it and
 * show a toast for the outcome. Only when HttpUtils.isRightData accepts the response does the
 * activity refresh the user info through UserUtils and close.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

public class InputCompanyAddressActivity extends BaseActivity {
    TopBar mTopBar;
    EditText mContentEt;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_company_address);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        String extra = getIntent().getStringExtra("data");
        // A null or empty extra leaves the field with the layout's default text.
        if (!TextUtils.isEmpty(extra)) {
            mContentEt.setText(extra);
        }
    }

    @Override public void rightBtnClick() {
        super.rightBtnClick();
        updateCompanyInfo();
    }

    private void updateCompanyInfo() {
        // Trimmed first, so input made only of spaces counts as empty and is rejected before any
        // request is sent.
        String address = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("公司地址不能为空");
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().update_company_address(address, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override public void onError(Request request, Exception e) {
                // On failure the dialog is dismissed and the error toasted, but the screen stays
                // open with the typed address, so the user can retry.
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                ToastUtils.showToast(response);
                if (HttpUtils.isRightData(response)) {
                    // Runs only for accepted responses; a rejected one is toasted and leaves the
                    // activity and the entered text on screen.
                    UserUtils.getUserInfo();
                    finish();
                }
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
