/*
 * Starts the two payment flows from data the server has issued. startAliPay appends the signature
 * and sign type to the order string and runs it in a PayThread, which reports back through the
 * callback. startWxPay registers the app id with the WeChat SDK, checks the installed client's
 * support value, and checks that each signed field is present. It then gives the callback to
 * WXPayEntryActivity and sends a PayReq. A failed check only shows a toast, and the callback is
 * not called on that path.
 */
package com.fentetia.refrigeration.utils;

import android.text.TextUtils;
import android.util.Log;

import com.fenneren.api.bean.AliPay;
import com.fenneren.api.bean.WeiXinResultEntity;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.banghuoche.wxapi.WXPayEntryActivity;
import com.fentetia.refrigeration.BaseApp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayUtils {

    private static final String TAG = "PayUtils";


    public static void startAliPay(AliPay aliPay, PayCallback payCallback) {
        ToastUtils.showToast("正在启动支付宝");
        // Produces ali_str&sign="<sign>"&sign_type="RSA", with the server-supplied sign in double
        // quotes. No signature is computed in the app.
        String orderInfo = aliPay.getAli_str() + "&sign=" + "\""
                + aliPay.getSign() + "\"" + "&sign_type=" + "\""
                + "RSA" + "\"";
        KLog.d(TAG, orderInfo);
        // Returns at once, and the result arrives later on the main thread through payCallback.
        PayThread payThread = new PayThread(orderInfo, payCallback);
        payThread.start();
    }

    public static void startWxPay(WeiXinResultEntity result, PayCallback payCallback) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        String appId = result.getAppid();
        // The false argument turns off the SDK's signature check when the API object is created.
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApp.getInstance(), appId, false);

        api.registerApp(appId);

        //检测手机上的微信是否支持支付
        boolean isPaySupported = (api.getWXAppSupportAPI() >= 0x22000001);
        // A support value below the fixed threshold is treated as a missing or outdated client, so
        // the method returns with a toast.
        if (!isPaySupported) {
            ToastUtils.showToast("支付失败！手机没有安装微信,请安装微信后再次支付或版本过低.");
            return;
        }

        // The fields are checked in order, and the first empty one stops the method with a toast
        // naming it. appId is not checked.
        String partnerId = result.getPartnerid();
        if (TextUtils.isEmpty(partnerId)) {
            ToastUtils.showToast("partnerId 为空");
            return;
        }

        String prepayId = result.getPrepayid();
        if (TextUtils.isEmpty(prepayId)) {
            ToastUtils.showToast("prepayId 为空");
            return;
        }

        String nonceStr = result.getNoncestr();
        if (TextUtils.isEmpty(nonceStr)) {
            ToastUtils.showToast("nonceStr 为空");
            return;
        }

        String timeStamp = result.getTimestamp();

        if (TextUtils.isEmpty(timeStamp)) {
            ToastUtils.showToast("timeStamp 为空");
            return;
        }

        String sign = result.getSign();
        if (TextUtils.isEmpty(sign)) {
            ToastUtils.showToast("sign 为空");
            return;
        }

        ToastUtils.showToast("正在打开微信...");
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        // The package value is a constant, while every other field is copied from the server
        // response.
        request.packageValue = "Sign=WXPay";
        request.sign = sign;

        // The callback is set before sendReq, so it is already in place when any result arrives.
        WXPayEntryActivity.setPayCallback(payCallback);

        // A true return only means the request was handed to the client; the payment outcome
        // arrives separately. A false return is only logged, and the callback is not called here.
        boolean result2 = api.sendReq(request);

        if (result2) {
            Log.d(TAG, "发送请求成功");
        } else {
            Log.d(TAG, "发送请求失败");
        }
    }
}
