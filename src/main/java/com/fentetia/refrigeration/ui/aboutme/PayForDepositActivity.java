/*
 * Runs the deposit payment in a fixed chain. A tap on the pay button takes the cached user's uid,
 * asks the server for a bond order, and then, by the selected pay method, asks for an Alipay or a
 * WeChat payment for that order and the amount in mAmount. Both payment paths hand the same shared
 * callback to PayUtils, and on success that callback shows a dialog whose button calls
 * FaHuoUtils.fahuo and closes the screen. A tap on the protocol link opens DepositProtocolActivity
 * instead.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AliPay;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.VipOrderEntity;
import com.fenneren.api.bean.WxPay;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.PayCallback;
import com.fentetia.refrigeration.utils.PayUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.fentetia.refrigeration.widget.SelectPayMethodView;
import com.squareup.okhttp.Request;

public class PayForDepositActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;
    SelectPayMethodView mListView;

    /**
     * Sent as the amount on both payment requests. onCreate replaces this initial "1" with "1000"
     * before any tap can occur, so requests carry "1000".
     */
    private String mAmount = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_deposit);
        ButterKnife.bind(this);
        mAmount = "1000";
        mTopBar.setTopBarClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show_protocol_tv:
                startActivity(new Intent(getApplicationContext(), DepositProtocolActivity.class));
                break;
            case R.id.pay_deposit_tv:
                // With no cached user the tap is ignored and no message is shown.
                UserInfo mUser = UserUtils.getCacheUserInfo();
                if (mUser == null) {
                    return;
                }
                final String uid = mUser.getUid();
                // The loading dialog covers only the bond-order request; both callbacks below
                // dismiss it. The later payment-order requests run without it.
                showLoadingDialog();
                HttpApiImpl.getApi().user_bond_order(uid, new OkHttpClientManager.ResultCallback<VipOrderEntity>() {
                    @Override
                    public void onError(Request request, Exception exception) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(exception);
                    }

                    @Override
                    public void onResponse(VipOrderEntity vipOrderEntity) {
                        dismissLoadingDialog();
                        // Only a non-null entity with status 1 proceeds. Anything else, including
                        // a null response, is shown as a toast and stops the chain.
                        if (vipOrderEntity == null || vipOrderEntity.getStatus() != 1) {
                            ToastUtils.showToast(vipOrderEntity);
                            return;
                        }
                        // Only the exact ALI_PAY_FLAG position chooses Alipay; every other
                        // selection falls through to WeChat.
                        if (mListView.getSelectPosition() == SelectPayMethodView.ALI_PAY_FLAG) {
                            startPayWithZhiFuBao(vipOrderEntity);
                        } else {
                            startPayWithWeChat(vipOrderEntity);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Requests an Alipay payment for the bond order's id and mAmount. A response that passes
     * HttpUtils.isRightData starts the payment with the shared callback; any other response is
     * shown as a toast.
     */
    private void startPayWithZhiFuBao(VipOrderEntity mData) {
        final String orderid = mData.getOrderid();
        HttpApiImpl.getApi().create_alipay_user_order(orderid, mAmount, new OkHttpClientManager.ResultCallback<AliPay>() {
            @Override
            public void onError(Request request, Exception exception) {
                ToastUtils.showToast(exception);
            }

            @Override
            public void onResponse(AliPay aliPay) {
                if (HttpUtils.isRightData(aliPay)) {
                    PayUtils.startAliPay(aliPay, callback);
                } else {
                    ToastUtils.showToast(aliPay);
                }
            }
        });
    }

    /**
     * Same as the Alipay path, but it passes only the response's getResult() to
     * PayUtils.startWxPay.
     */
    private void startPayWithWeChat(VipOrderEntity mData) {
        final String orderid = mData.getOrderid();
        HttpApiImpl.getApi().create_wxpay_user_order(orderid, mAmount, new OkHttpClientManager.ResultCallback<WxPay>() {
            @Override
            public void onError(Request request, Exception exception) {
                ToastUtils.showToast(exception);
            }

            @Override
            public void onResponse(WxPay aliPay) {
                if (HttpUtils.isRightData(aliPay)) {
                    PayUtils.startWxPay(aliPay.getResult(), callback);
                } else {
                    ToastUtils.showToast(aliPay);
                }
            }
        });
    }

    /**
     * Shared by both payment paths. Success shows the completion dialog; a payment error is
     * handled here by doing nothing, so the user stays on this screen.
     */
    PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess(BaseEntity data) {
            onOrderStatusChangeEvent();
        }

        @Override
        public void onError(BaseEntity data) {

        }
    };
    /**
     * Refreshes the user info first, so a later read can see the new deposit state. The dialog
     * hides its left button, leaving the right button as the only action; that button runs
     * FaHuoUtils.fahuo and then closes this activity.
     */
    public void onOrderStatusChangeEvent() {
        UserUtils.getUserInfo();
        CustomDialog mCustomDialog = new CustomDialog(this);
        mCustomDialog.setCustomMessage("恭喜支付成功");
        mCustomDialog.setRightText("去发货");
        mCustomDialog.setShowLeft(false);
        mCustomDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaHuoUtils.fahuo();
                finish();
            }
        });
        mCustomDialog.show();
    }
}
