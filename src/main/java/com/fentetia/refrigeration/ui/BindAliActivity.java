/*
 * Screen for binding an Alipay transfer account. onClick checks the account field and then the
 * name field, shows a loading dialog and sends both values through add_transfer_alipay. When the
 * response has status 1, it shows a toast, posts a BindAccountChangeEvent so other screens can
 * refresh, and closes. On any other status, or on a request error, it shows the message in a
 * dialog.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.eventbus.BindAccountChangeEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

public class BindAliActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_ali);
        // bind must come before the next line, because mTopBar is only set by the generated
        // binder.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
    }

    /**
     * Package-private rather than private, so the generated binder can assign these fields
     * directly.
     */
    TopBar mTopBar;
    EditText mInputAliPayAccountTv;
    EditText mInputRealNameAccountTv;
    /**
     * Called from the binder when the confirm view is tapped. If both fields are empty, only the
     * account toast appears, because the account is checked first.
     */
    public void onClick(){
        String aliPayAccount = mInputAliPayAccountTv.getText().toString();
        if(TextUtils.isEmpty(aliPayAccount)){
            ToastUtils.showToast("支付宝账号不能为空");
            return;
        }
        String realName = mInputRealNameAccountTv.getText().toString();
        if(TextUtils.isEmpty(realName)){
            ToastUtils.showToast("姓名不能为空");
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().add_transfer_alipay(aliPayAccount, realName,new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The loading dialog is closed in both callbacks, so it never stays open after the
                // request ends.
                dismissLoadingDialog();
                showResponse(e.getMessage());
            }

            @Override
            public void onResponse(BaseEntity baseEntity) {
                dismissLoadingDialog();
                // Status 1 is the only success value; every other status shows the server's msg.
                if(baseEntity.getStatus()==1){
                    ToastUtils.showToast("绑定支付宝成功");
                    EventUtils.post(new BindAccountChangeEvent());
                    finish();
                }else{
                    showResponse(baseEntity.getMsg());
                }
            }
        });
    }
    /**
     * Builds a one-button message dialog by hiding the right button.
     */
    private void showResponse(String msg){
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCustomMessage(msg);
        dialog.setShowRight(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
