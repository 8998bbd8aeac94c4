/*
 * Checks whether the logged-in user's transfer account has a WeChat binding and, if not, offers to
 * bind one. getBindInfo fetches the account, resolveData shows a confirm dialog only when the
 * WeChat openid is empty, requestWeChatAuth runs the WeChat login through ShareUtils, and bindWx
 * sends the authorized user id and name to the server. Each step starts the next from its success
 * callback, and every failure ends the chain with a toast.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.TransferAccountResponse;
import com.fenneren.api.bean.eventbus.BindAccountChangeEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * 微信绑定
 */
public class BindAccountHelper {

    private static final String TAG = "BindAccountHelper";

    public void getBindInfo(){
        // The uid comes from the logged-in user held by UserUtils, so this is meant for a
        // signed-in session.
        String uid = UserUtils.getUserInfo().getUid();
        HttpApiImpl.getApi().get_transfer_account(uid, new OkHttpClientManager.ResultCallback<TransferAccountResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }
            @Override
            public void onResponse(TransferAccountResponse response) {
                // Status 1 marks success; any other status shows the server's response as a toast
                // and the chain stops.
                if (response.getStatus() == 1){
                    resolveData(response.getInfo());
                }else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void resolveData(TransferAccountResponse.TransferAccount data) {
         //弹框询问微信是否绑定
        if (TextUtils.isEmpty(data.getWx_openid())){
            // The dialog attaches to whichever activity is on top when the response arrives, not
            // to the caller's.
            Activity activity = CustomActivityManager.getScreenManager().currentActivity();

            CustomDialog customDialog = new CustomDialog(activity);
            customDialog.setCustomMessage("是否绑定微信?");
            customDialog.setLeftText("取消");
            customDialog.setRightText("确定");
            // Only the right button starts WeChat authorization; no listener is set on the left
            // one here.
            customDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestWeChatAuth();
                }
            });
            customDialog.show();
        }
    }

    private void requestWeChatAuth() {
        ToastUtils.showToast("正在打开微信");
        ShareUtils.loginWX(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform database holds the authorized account; its user id is sent to the
                // server as the openid and its user name as the bound name.
                PlatformDb db = platform.getDb();
                bindWx(db);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToast("授权失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast("取消授权");
            }
        });
    }


    private void bindWx(PlatformDb db) {
        String openId = db.getUserId();
        String name = db.getUserName();

        HttpApiImpl.getApi().add_transfer_wxpay(openId, name, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }
            @Override
            public void onResponse(BaseEntity response) {
                if (response.getStatus() == 1){
                    ToastUtils.showToast("微信绑定成功");
                    // Subscribers to BindAccountChangeEvent receive it once the server has
                    // accepted the binding.
                    EventUtils.post(new BindAccountChangeEvent());
                }else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
