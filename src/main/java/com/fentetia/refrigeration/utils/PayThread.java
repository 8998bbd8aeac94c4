/*
 * Runs an Alipay payment on a background thread and reports the result on the main thread. The
 * constructor stores the order string and callback and binds a Handler to the main looper. run
 * passes the order to PayTask.pay, which blocks until the payment flow returns, and checkResult
 * then posts onSuccess or onError based on the status string. Empty order info is only logged, and
 * the callback is never called in that case.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.alipay.PayResult;
import com.fentetia.refrigeration.config.Config;

public class PayThread extends Thread {
    private static final String TAG = "PayThread";

    private PayCallback mPayCallback;

    private String orderInfo;

    private Handler mHandler;

    public PayThread(String orderInfo, PayCallback payCallback) {
        super();
        this.mPayCallback = payCallback;
        this.orderInfo = orderInfo;
        // The handler uses the main looper whatever thread builds the object, so both callbacks
        // run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void run() {
        super.run();
        if (!TextUtils.isEmpty(orderInfo)) {
            KLog.d(TAG,orderInfo);
            // PayTask needs an activity to show its screens. The activity used is whichever one is
            // current when the thread runs, not when it was created.
            Activity activity = CustomActivityManager.getScreenManager().currentActivity();
            PayTask payTask = new PayTask(activity);
            // 调用支付接口，获取支付结果
            String result = payTask.pay(orderInfo, true);
            // Runs on this worker thread, after pay has returned.
            checkResult(result);
        } else {
            KLog.d(TAG, "订单信息为空");
        }
    }


    /**
     * 检测支付结果
     *
     * @param result
     */
    private void checkResult(String result) {
        // Only the status string is inspected. Every value other than 9000, including 8000,
        // reaches onError, and the raw result is logged afterwards.
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResultStatus();
        if (TextUtils.equals(resultInfo, "9000")) {
            postSuccess(resultInfo, "支付成功");
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表还在等待支付结果确认
            if (TextUtils.equals(resultInfo, "8000")) {
                postError(resultInfo, "等待支付结果确认");
            } else {
                postError(resultInfo, "支付失败");
            }
        }
        KLog.d(Config.PAY_RESULT, result);
    }

    /**
     * The status string becomes the entity's integer code, so "9000" gives 9000. Nothing is posted
     * when no callback was given.
     */
    private void postSuccess(final String resultStatus, final String message) {
        if (mPayCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPayCallback.onSuccess(new BaseEntity(Integer.parseInt(resultStatus), message));
                }
            });
        }
    }

    /**
     * Works like postSuccess but calls onError. Both pending and failed payments arrive there with
     * their numeric status and message.
     */
    private void postError(final String resultStatus, final String message) {
        if (mPayCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPayCallback.onError(new BaseEntity(Integer.parseInt(resultStatus), message));
                }
            });
        }
    }
}
