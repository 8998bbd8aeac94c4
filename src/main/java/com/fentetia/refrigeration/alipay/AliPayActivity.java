/*
 * Runs one Alipay SDK call on a background thread, either a payment or an authorization chosen by
 * the "flag" intent extra, and turns its result string into an activity result, events and toasts.
 * onCreate reads the flag, and toPay or toAuth builds a Runnable that blocks on PayTask.pay or
 * AuthTask.auth. The Runnable then sends the raw result to MyHandler, with what set to the flag.
 * MyHandler runs on the main thread and holds the activity weakly; it parses the string through
 * PayResult or AuthResult, posts events through EventUtils and finishes the activity. onDestroy
 * clears the handler's queue.
 */
package com.fentetia.refrigeration.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.api.bean.eventbus.PayErrorEvent;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class AliPayActivity extends Activity {

    private static final String TAG = "AliPayActivity";
    /**
     * Both resolvePay and resolveAuth compare the parsed resultStatus against this value to decide
     * success.
     */
    static final String RESULT_SUCCESS = "9000";

    /**
     * Each flag serves both as the "flag" intent extra and as Message.what, so the handler routes
     * a result by the same value that chose the task.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    private Handler mHandler;
    /**
     * Defaults to payment and is overwritten from the intent in onCreate; the pay Runnable reads
     * it later as msg.what.
     */
    private int payFlag = SDK_PAY_FLAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature requests must come before any content is added to the window, so this precedes
        // everything else.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Created before either task starts because both Runnables send through it, and created
        // here on the main thread so handleMessage runs on the main thread.
        mHandler = new MyHandler(this);
        payFlag = getIntent().getIntExtra("flag", SDK_PAY_FLAG);
        switch (payFlag) {
            case SDK_PAY_FLAG:
                toPay();
                break;
            case SDK_AUTH_FLAG:
                toAuth();
                break;
            default:
                break;
        }
    }

    private void toPay() {
        String orderInfo = getIntent().getStringExtra("orderInfo");
        final String signedOrderInfo = getIntent().getStringExtra("sign");

        // Both extras must be non-empty; otherwise no thread is started.
        if (!TextUtils.isEmpty(orderInfo) && !TextUtils.isEmpty(signedOrderInfo)) {
            // Example: orderInfo a=1 and sign xyz give a=1&sign="xyz"&sign_type="RSA".
            final String payInfo = orderInfo + "&sign=\"" + signedOrderInfo + "\"&" + getSignType();

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    KLog.d(TAG, payInfo);
                    PayTask alipay = new PayTask(AliPayActivity.this);
                    // pay blocks until the SDK returns, which is why this runs on its own thread
                    // rather than the main thread.
                    String result = alipay.pay(payInfo, true);

                    Message msg = new Message();
                    // toPay only runs for SDK_PAY_FLAG, so this is always SDK_PAY_FLAG.
                    msg.what = payFlag;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            startThread(payRunnable);
        }
    }

    private void toAuth() {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(AliPayActivity.this);
                String result = authTask.auth("", true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        startThread(authRunnable);
    }

    /**
     * Each call starts a new, unpooled thread. The anonymous Runnable keeps the activity reachable
     * until the SDK call returns.
     */
    private void startThread(Runnable rn) {
        Thread thread = new Thread(rn);
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches everything, so every message already queued for this handler is
        // removed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, with a WeakReference, so queued messages do not keep a destroyed activity reachable.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<AliPayActivity> mActivity;

        MyHandler(AliPayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AliPayActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }

            KLog.d(TAG, "支付宝标记: " + msg.what + "  内容描述 " + msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    resolvePay(msg, activity);
                    break;
                case SDK_AUTH_FLAG:
                    resolveAuth(msg, activity);
                    break;
                // An unknown what only finishes the activity.
                default:
                    activity.finish();
                    break;
            }
        }

        /**
         * A success needs both status 9000 and result code 200, and either outcome posts an event
         * and finishes. A null or empty result posts a failure event whose AuthResult is null, so
         * listeners must handle getAuthResult returning null.
         */
        private void resolveAuth(Message msg, AliPayActivity activity) {
            if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                AuthResult authResult = new AuthResult(msg.obj.toString(), true);
                String resultStatus = authResult.getResultStatus();

                KLog.d(TAG, "授权结果: " + authResult);
                if (TextUtils.equals(resultStatus, RESULT_SUCCESS) && TextUtils.equals(authResult.getResultCode(), "200")) {
                    ToastUtils.showToast("授权成功");
                    EventUtils.post(new AliAuthResultEvent(authResult, true));
                } else {
                    ToastUtils.showToast("授权失败");
                    EventUtils.post(new AliAuthResultEvent(authResult, false));
                }
                activity.finish();
            } else {
                ToastUtils.showToast("授权失败");
                EventUtils.post(new AliAuthResultEvent(null, false));
            }
        }

        /**
         * Status 9000 gives RESULT_OK plus an OrderStatusChangeEvent. Any other status posts a
         * PayErrorEvent. Then 8000 gives RESULT_FIRST_USER with no toast, and anything else shows
         * the memo and gives RESULT_CANCELED, so the caller always sees one of three codes.
         */
        private void resolvePay(Message msg, AliPayActivity activity) {
            PayResult payResult = new PayResult((String) msg.obj);
            KLog.d(TAG, msg.obj);
            String resultStatus = payResult.getResultStatus();

            if (TextUtils.equals(resultStatus, RESULT_SUCCESS)) {
                // The result must be set before finish so the caller receives it.
                activity.setResult(Activity.RESULT_OK);

                OrderStatusChangeEvent event = new OrderStatusChangeEvent();
                EventUtils.post(event);
            } else {
                EventUtils.post(new PayErrorEvent());

                if (TextUtils.equals(resultStatus, "8000")) {
                    activity.setResult(Activity.RESULT_FIRST_USER);
                } else {
                    ToastUtils.showToast(payResult.getMemo());
                    activity.setResult(Activity.RESULT_CANCELED);
                }
            }

            activity.finish();
        }
    }

    /**
     * Posted by resolveAuth. success is true only when both the status and the result code match.
     */
    public static class AliAuthResultEvent {

        private AuthResult authResult;
        private boolean success;

        public AliAuthResultEvent(AuthResult authResult, boolean success) {
            this.authResult = authResult;
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }

        public AuthResult getAuthResult() {
            return authResult;
        }
    }

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

}
