/*
 * Edits the shop's description text. onCreate fills the editor from the "data" string extra. The
 * top bar's right button, delivered to rightBtnClick, sends the trimmed text to update_shop_info.
 * On success it posts RefreshShopManagerEvent and finishes; otherwise the screen stays open.
 */
package com.fentetia.refrigeration.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.eventbus.RefreshShopManagerEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

public class UpdateShopDescribeActivity extends BaseActivity {

    TopBar mTopBar;

    EditText mContentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_shop_describe);
        ButterKnife.bind(this);
        // Registers this activity so top bar button presses reach overrides such as rightBtnClick.
        mTopBar.setTopBarClickListener(this);

        String shop_desc = getIntent().getStringExtra("data");
        // A null or empty extra leaves the editor at its layout default.
        if (!TextUtils.isEmpty(shop_desc)) {
            mContentEt.setText(shop_desc);
        }
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();

        String shop_desc = mContentEt.getText().toString().trim();
        // Input of only whitespace trims to empty, so it is rejected with a toast and no request
        // is made.
        if (TextUtils.isEmpty(shop_desc)) {
            ToastUtils.showToast("请输入公司描述");
            return;
        }

        showLoadingDialog();
        HttpApiImpl.getApi().update_shop_info(shop_desc, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the loading dialog is closed; the typed text stays in
                // the editor for another try.
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("公司描述修改成功");
                    EventUtils.post(new RefreshShopManagerEvent());
                    finish();
                }
                else{
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
