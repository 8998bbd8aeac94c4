/*
 * Lets the user edit the company name. The current name arrives as the "data" string extra and
 * prefills the input, and the top bar's right button sends the trimmed text to the server. On
 * success it shows a toast, calls UserUtils.getUserInfo and closes. A rejected response shows the
 * server's message, and a network error only dismisses the loading dialog.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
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

/**
 * 修改公司名称界面
 */

public class UpdateCompanyNameActivity extends BaseActivity {
    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Bind(R.id.content_et)
    EditText mContentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_company_name);
        ButterKnife.bind(this);
        // The activity itself is the top bar's listener, and rightBtnClick below is the override
        // that handles the right button.
        mTopBar.setTopBarClickListener(this);
        String stringExtra = getIntent().getStringExtra("data");
        // A missing or empty extra leaves the input blank.
        if (!TextUtils.isEmpty(stringExtra)) {
            mContentEt.setText(stringExtra);
        }
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        String unionName = mContentEt.getText().toString().trim();
        // Whitespace-only input is rejected before any request is made.
        if (TextUtils.isEmpty(unionName)) {
            ToastUtils.showToast("公司名称不能为空");
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().update_company_name(unionName, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("修改公司名称成功");
                    UserUtils.getUserInfo();
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Neither network callback reads a bound field, so a reply that arrives after these fields
        // are cleared does not touch them.
        ButterKnife.unbind(this);
    }
}
