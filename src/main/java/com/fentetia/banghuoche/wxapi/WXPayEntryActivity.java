package com.fentetia.banghuoche.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fenneren.api.bean.BaseEntity;
import com.fentetia.refrigeration.utils.PayCallback;

/**
 * Receives the result of a WeChat payment. WeChat starts this activity when the payment screen
 * closes, with the error code of its answer in the intent; 0 means paid. The result goes to the
 * callback PayUtils registered before handing the order to WeChat, and the screen closes at once.
 * The callback is used for one result only.
 */
public class WXPayEntryActivity extends Activity {

    /**
     * Extra under which WeChat passes the answer's error code.
     */
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private static PayCallback sPayCallback;

    public static void setPayCallback(PayCallback payCallback) {
        sPayCallback = payCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an answer from WeChat the payment counts as failed.
        int errCode = getIntent().getIntExtra(EXTRA_ERR_CODE, -1);
        String errStr = getIntent().getStringExtra(EXTRA_ERR_STR);
        PayCallback callback = sPayCallback;
        sPayCallback = null;
        if (callback != null) {
            if (errCode == ERR_OK) {
                callback.onSuccess(new BaseEntity(1, "支付成功"));
            } else if (errCode == ERR_USER_CANCEL) {
                callback.onError(new BaseEntity(errCode, "支付已取消"));
            } else {
                callback.onError(new BaseEntity(errCode, errStr != null && errStr.length() > 0 ? errStr : "支付失败"));
            }
        }
        finish();
    }
}
