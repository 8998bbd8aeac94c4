/*
 * Screen for a user who has paid the deposit; it can open the deposit protocol or start a deposit
 * refund, which needs a bound WeChat account. After the view is created, it fetches the user's
 * transfer account and sets isBindWx from whether that account has a WeChat open id. Tapping
 * refund while bound opens a confirm dialog whose confirm button sends the refund request. While
 * unbound, it starts WeChat login, posts the returned user id and name, and on success reloads the
 * account so the next tap finds it bound. A successful refund opens a success screen and finishes
 * the hosting activity.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.TransferAccountResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * 已缴纳保证金 页面
 */
public class HasOpenDepositFragment extends BaseFragment {

    private static final String TAG = "HasOpenDepositFragment";
    /**
     * Starts false, so a refund tap before the account request returns goes to WeChat
     * authorization.
     */
    private boolean isBindWx = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_has_open_deposit, container, false);

        // Attaches the two click handlers; ButterKnife.unbind in onDestroyView is the matching
        // call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs each time the view is created, so isBindWx is reloaded whenever this view is
        // rebuilt.
        getBindAccount();
    }

    // 获取绑定的收款账号信息
    private void getBindAccount() {
        // The account is looked up by the uid of the cached user info.
        HttpApiImpl.getApi().get_transfer_account(UserUtils.getUserInfo().getUid(), new OkHttpClientManager.ResultCallback<TransferAccountResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(TransferAccountResponse response) {

                // Status 1 is the only value treated as success; any other status toasts the
                // response and leaves isBindWx unchanged.
                if (response.getStatus() == 1) {
                    resolveData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    // 解析数据，判断是否已经绑定微信
    private void resolveData(TransferAccountResponse.TransferAccount account) {
        // A null account and an account with a null or empty open id both count as unbound.
        if (account == null) {
            isBindWx = false;
        } else {
            isBindWx = !TextUtils.isEmpty(account.getWx_openid());
        }
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.show_deposit_protocol_tv:
                startActivity(new Intent(getContext(), DepositProtocolActivity.class));
                break;

            case R.id.deposit_reimburse_tv:

                if (isBindWx) {
                    // The fixed value 2 goes through the dialog unchanged to requestRefund as
                    // bondOrder.
                    showDepositReimburseDialog(2);
                } else {
                    requestWeChatAuth();
                }
                break;
        }
    }

    // 请求微信授权
    private void requestWeChatAuth() {

        ToastUtils.showToast("正在打开微信");

        // On success, the platform's stored account data goes to bindWx; error and cancel only
        // show a toast and leave isBindWx as it was.
        ShareUtils.loginWX(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb platDB = platform.getDb();

                bindWx(platDB);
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

    // 绑定微信
    private void bindWx(PlatformDb db) {
        // Sends the WeChat user id and user name read from the PlatformDb.
        HttpApiImpl.getApi().add_transfer_wxpay(db.getUserId(), db.getUserName(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                showResponse(e.getMessage());
                dismiss();
            }

            @Override
            public void onResponse(BaseEntity response) {
                // On success the account is fetched again rather than setting isBindWx here, so
                // the flag always comes from the server's stored account.
                if (response.getStatus() == 1) {
                    ToastUtils.showToast("微信绑定成功");
                    getBindAccount();
                } else {
                    showResponse(response.getMsg());
                }

                // Runs after both branches, so the dialog is dismissed whether binding succeeded
                // or not.
                dismiss();
            }
        });


    }


    // 显示处理结果
    private void showResponse(String response) {
        CustomDialog dialog = new CustomDialog(getActivity());

        dialog.setCustomMessage(response);
        // Hides the right button, leaving a single-button message dialog.
        dialog.setShowRight(false);
        dialog.show();
    }

    // 处理退款申请
    private void requestRefund(Integer bondOrder) {
        // Both callbacks dismiss this dialog before doing anything else.
        showDialog();

        HttpApiImpl.getApi().refund_bond_order(UserUtils.getUserInfo().getUid(), bondOrder, new OkHttpClientManager.ResultCallback<TransferAccountResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(TransferAccountResponse response) {
                dismiss();
                if (response.getStatus() == 1) {
                    // The host activity is finished after the success screen starts, so going back
                    // does not return to this paid-deposit page.
                    startActivity(new Intent(getContext(), DepositRefundSucceedActivity.class));

                    getActivity().finish();
                } else {
                    // On failure the server message appears in a simple dialog and the page stays
                    // open.
                    CustomDialog.showSimple(getActivity(), response.getMsg());
                }
            }
        });
    }

    // 展现保证金退款弹窗
    private void showDepositReimburseDialog(final Integer bondOrder) {
        CustomDialog dialog = new CustomDialog(getActivity());

        dialog.setLeftText("确定退款");
        dialog.setRightText("取消");
        dialog.setCustomMessage("保证金将于提交退款后7个工作日内退款到您绑定的微信账户，退款后，您将不能使用优质货源发货功能，尊贵专属身份标识也将消失，确认要进行此退款吗？");

        // Only the left, confirm button sends the refund; no listener is set here for the right,
        // cancel button.
        dialog.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRefund(bondOrder);
            }
        });

        dialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding is paired with the bind in onCreateView.
        ButterKnife.unbind(this);
    }
}
