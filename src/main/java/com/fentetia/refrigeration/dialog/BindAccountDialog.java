/*
 * Shows a bottom dialog with a WeChat row and an Alipay row that reflect whether the user already
 * has a withdrawal account of each kind. onCreate fills the rows from setInfo data when it is
 * given, otherwise it fetches the current user's transfer account. resolveData turns that result
 * into the two bound flags and the row labels. Tapping an unbound WeChat row starts a WeChat
 * login, and bindWx then sends that identity to the server. The setters must be called before
 * show, because onCreate reads them only once.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.TransferAccountResponse;
import com.fenneren.api.bean.eventbus.BindAccountChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.BindAliActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.HashMap;

public class BindAccountDialog extends BaseDialog {
    private static final String TAG = "BindAccountDialog";
    /**
     * Only resolveData sets these. Until data arrives both stay false, so an early WeChat tap
     * starts authorization.
     */
    private boolean isBindWx = false;
    private boolean isBindAli = false;
    TextView mBindWxLayout;
    TextView mBindAliLayout;
    /**
     * Labels supplied by the caller. If either one is non-empty, resolveData leaves the text of
     * both rows alone.
     */
    private String wechatText;
    private String aliText;
    /**
     * Receives the value 2 when the WeChat row is tapped while WeChat is already bound. It may be
     * null.
     */
    private CommonDialogCallback<Integer> mDialogCallback;
    private TransferAccountResponse.TransferAccount mInfo;

    public BindAccountDialog(Activity context) {
        super(context);
    }

    public void setWechatText(String wechatText) {
        this.wechatText = wechatText;
    }

    public void setAliText(String aliText) {
        this.aliText = aliText;
    }

    public void setDialogCallback(CommonDialogCallback<Integer> callback) {
        mDialogCallback = callback;
    }

    public void setInfo(TransferAccountResponse.TransferAccount info) {
        mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_account_layout);
        ButterKnife.bind(this);
        // 若文字不为空，先设置文字
        if (!TextUtils.isEmpty(wechatText)) {
            mBindWxLayout.setText(wechatText);
        }
        if (!TextUtils.isEmpty(aliText)) {
            mBindAliLayout.setText(aliText);
        }

        if (mInfo != null) {
            // 若mInfo不为空，可直接展示数据
            resolveData(mInfo);
            return;
        }

        // 网络请求
        HttpApiImpl.getApi().get_transfer_account(UserUtils.getUserInfo().getUid(), new OkHttpClientManager.ResultCallback<TransferAccountResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(TransferAccountResponse response) {
                // ButterKnife.unbind nulls the fields when the window detaches, so a reply that
                // arrives after the dialog has closed is dropped instead of touching unbound
                // views.
                if (mBindAliLayout == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    resolveData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }


    /**
     * Stores the result in mInfo, and a null info marks both accounts as unbound. An account
     * counts as bound when its id field is non-empty. For example, an empty wx_openid with
     * ali_account set gives WeChat unbound and Alipay bound.
     */
    private void resolveData(TransferAccountResponse.TransferAccount info) {
        mInfo = info;
        if (info == null) {
            isBindWx = false;
            isBindAli = false;
        } else {
            isBindWx = !TextUtils.isEmpty(info.getWx_openid());
            isBindAli = !TextUtils.isEmpty(info.getAli_account());
        }
        // Default labels apply only when neither custom text was set. A bound row shows the stored
        // account name, and an unbound row shows a prompt to bind.
        if (TextUtils.isEmpty(wechatText) && TextUtils.isEmpty(aliText)) {
            // 未设置文字时，使用默认
            if (isBindAli && info != null) {
                mBindAliLayout.setText(String.format("提现到支付宝：%s", info.getAli_name()));
            } else {
                mBindAliLayout.setText("绑定支付宝");
            }
            if (isBindWx && info != null) {
                mBindWxLayout.setText(String.format("提现到微信：%s", info.getWx_name()));
            } else {
                mBindWxLayout.setText("绑定微信");
            }
        }
    }


    /**
     * Handles clicks from both rows. A bound WeChat row only notifies the callback and does not
     * dismiss here. An unbound WeChat row starts the WeChat login. The Alipay row only shows a
     * toast saying it is not yet available.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_wx_layout:
                if (isBindWx) {
                    if (mDialogCallback != null)
                        mDialogCallback.onResponse(2);
                } else {
                    requestWeChatAuth();
                }
                break;
            case R.id.bind_ali_layout:
                ToastUtils.showToast("暂未开通");
                break;
        }

    }

    private void requestAuthAli() {
        Intent intent = new Intent(getActivity(), BindAliActivity.class);
        getActivity().startActivity(intent);
        dismiss();
    }

    /**
     * Builds a CustomDialog on the activity with the right-hand button hidden, so the message
     * stays visible after this dialog is dismissed.
     */
    private void showResponse(String response) {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setCustomMessage(response);
        dialog.setShowRight(false);
        dialog.show();
    }

    /**
     * 用户自己验证
     */
    private void requestWeChatAuth() {
        ToastUtils.showToast("正在打开微信");
        ShareUtils.loginWX(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform DB holds the authorized WeChat identity, and bindWx sends its user
                // id and user name.
                PlatformDb buidle = platform.getDb();//获取平台数据DB

                KLog.json(TAG, buidle.exportData());

                bindWx(buidle);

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

    /**
     * Registers the WeChat identity as the withdrawal account. Status 1 counts as success and
     * posts BindAccountChangeEvent. Any other status, or a network error, shows the message
     * instead. Every outcome dismisses the dialog.
     */
    private void bindWx(PlatformDb buidle) {
        HttpApiImpl.getApi().add_transfer_wxpay(buidle.getUserId(), buidle.getUserName(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                showResponse(e.getMessage());
                dismiss();
            }

            @Override
            public void onResponse(BaseEntity response) {

                if (response.getStatus() == 1) {
                    ToastUtils.showToast("微信绑定成功");
                    EventUtils.post(new BindAccountChangeEvent());
                } else {
                    showResponse(response.getMsg());
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound views, which the pending network callbacks check for.
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }
}
