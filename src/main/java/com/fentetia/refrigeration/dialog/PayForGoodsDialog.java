/*
 * Shows a bottom-anchored payment dialog for a goods order. It displays the wallet balance and the
 * amount due, then creates a user order when the confirm button is tapped. If the server reports
 * the order already paid from the balance, the callback is told of success. Otherwise a WeChat or
 * Alipay payment order is requested and handed to PayUtils. The fee, goods id and risk-money
 * values come from setters and must be set before the dialog is shown, because onCreate computes
 * the displayed amount from them.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AliPay;
import com.fenneren.api.bean.Balance;
import com.fenneren.api.bean.OrderEntity;
import com.fenneren.api.bean.VipOrderEntity;
import com.fenneren.api.bean.WxPay;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.callback.PayForInformationCallback;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.PayUtils;
import com.fentetia.refrigeration.widget.SelectImageView;
import com.fentetia.refrigeration.widget.SelectPayMethodView;
import com.squareup.okhttp.Request;

public class PayForGoodsDialog extends BaseDialog {
    TextView mLeftMoneyTv;
    SelectImageView mSelectImageView;
    SelectPayMethodView mSelectPayMethodView;
    TextView mPayMoneyLayout;
    TextView mSureToPayLayout;
    private PayForInformationCallback payCallback;
    private String mGoodsId;
    private String mInformationFee;
    /**
     * Added to the displayed amount only when is_buy_risk_money is true.
     */
    private double empty_risk_price;
    private SelectPayMethodView.SelectPayMethodEntity mSelectData;
    private VipOrderEntity mVipOrderEntity;
    //是否购买余置风险金（1是)，0是否
    private boolean is_buy_risk_money = false;

    public PayForGoodsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding nulls the view fields, so callbacks that arrive after the dialog leaves the
        // window can detect this and return early.
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_for_layout);
        ButterKnife.bind(this);
        updateContent();
    }

    /**
     * The amount is the parsed fee, clamped to zero, plus the risk price when risk money is
     * bought. For example, fee "12.5" with risk price 3.0 shows "15.5元". A fee of "-1" is
     * rewritten to "0", and that "0" is also what the order and payment requests send.
     */
    private void updateContent() {
        getLeftMoney();
        float payMoney = AppCommonUtils.parseFloat(mInformationFee);
        if (payMoney <= 0) {
            mInformationFee = "0";
            payMoney = 0;
        }
        //购买余置风险金
        if (is_buy_risk_money)
            payMoney += empty_risk_price;

        mPayMoneyLayout.setText(payMoney + "元");
    }


    private void getLeftMoney() {
        // The balance loads asynchronously and errors are ignored, so the balance text keeps its
        // layout value on failure.
        HttpApiImpl.getApi().get_wallet_detail("", "", new OkHttpClientManager.ResultCallback<Balance>() {
            @Override
            public void onResponse(Balance balance) {
                // The dialog may already be unbound when the response arrives.
                if (mLeftMoneyTv == null || balance == null) return;

                String money = balance.getMoney();
                mLeftMoneyTv.setText(money);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    public void onViewClicked() {
        //1是微信，0是支付宝
        mSelectData = mSelectPayMethodView.getSelectData();
        // Disabling the button prevents a second order while this request is in flight; both
        // outcomes below re-enable it.
        mSureToPayLayout.setEnabled(false);
        //1是 余额支付其余
        int select = mSelectImageView.isChecked() ? 1 : 0;

        OrderEntity entity = new OrderEntity();
        entity.setGoods_id(mGoodsId);
        entity.setInformation_fee(mInformationFee);
        entity.setIs_buy_risk_money(is_buy_risk_money ? "1" : "0");
        entity.setIs_choose_balance("" + select);
        HttpApiImpl.getApi().create_user_order(entity, new OkHttpClientManager.ResultCallback<VipOrderEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null view means the dialog was unbound, so nothing is touched.
                if (mPayMoneyLayout == null)
                    return;
                mSureToPayLayout.setEnabled(true);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(VipOrderEntity orderEntity) {
                if (mPayMoneyLayout == null)
                    return;
                mSureToPayLayout.setEnabled(true);
                if (!HttpUtils.isRightData(orderEntity)) {
                    ToastUtils.showToast(orderEntity);
                } else {
                    if (payCallback != null) {
                        // The order id is reported as soon as the order exists, before any payment
                        // result.
                        payCallback.setOrderId(orderEntity.getOrderid());
                    }

                    if (orderEntity.getIs_pay() == 1) {
                        // Success is reported 500 ms later through a Runnable posted on the amount
                        // view.
                        mPayMoneyLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (payCallback != null) {
                                    payCallback.onSuccess(null);
                                }
                                ToastUtils.showToast("支付成功,费用已从您的钱包余额中扣除!");
                            }
                        }, 500);
                    } else {
                        // Kept so the payment-order methods can read its order id.
                        mVipOrderEntity = orderEntity;
                        // Any pay-method id other than WE_CHAT_PAY_FLAG goes to Alipay.
                        if (mSelectData.getId() == SelectPayMethodView.WE_CHAT_PAY_FLAG) {
                            create_vip_wxpay_order();
                        } else {
                            create_vip_alipay_order();
                        }
                    }

                }
            }
        });
    }

    /**
     * Sends the order id and mInformationFee; on valid data, PayUtils.startWxPay gets the result
     * and the pay callback, and on invalid data the response is toasted.
     */
    private void create_vip_wxpay_order() {
        String orderid = mVipOrderEntity.getOrderid();
        HttpApiImpl.getApi().create_wxpay_user_order(orderid, "" + mInformationFee, new OkHttpClientManager.ResultCallback<WxPay>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(request.toString());
            }

            @Override
            public void onResponse(WxPay pay) {
                if (HttpUtils.isRightData(pay)) {
                    PayUtils.startWxPay(pay.getResult(), payCallback);
                } else {
                    ToastUtils.showToast(pay);
                }
            }
        });
    }

    private void create_vip_alipay_order() {
        String orderid = mVipOrderEntity.getOrderid();
        // Same flow as the WeChat request, but the whole AliPay response goes to
        // PayUtils.startAliPay, and errors show a fixed failure toast.
        HttpApiImpl.getApi().create_alipay_user_order(orderid, "" + mInformationFee, new OkHttpClientManager.ResultCallback<AliPay>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast("请求失败");
            }

            @Override
            public void onResponse(AliPay pay) {
                if (HttpUtils.isRightData(pay)) {
                    PayUtils.startAliPay(pay, payCallback);
                } else {
                    ToastUtils.showToast(pay);
                }
            }
        });
    }


    /**
     * Also receives the order id from onViewClicked before the payment outcome is known.
     */
    public void setPayCallback(PayForInformationCallback payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * Must be set before show; updateContent may replace a non-positive value with "0".
     */
    public void setInformationFee(String informationFee) {
        this.mInformationFee = informationFee;
    }

    public void setIs_buy_risk_money(boolean is_buy_risk_money) {
        this.is_buy_risk_money = is_buy_risk_money;
    }

    public void setGoodsId(String goodsId) {
        this.mGoodsId = goodsId;
    }

    public void setEmpty_risk_price(double empty_risk_price) {
        this.empty_risk_price = empty_risk_price;
    }
}
