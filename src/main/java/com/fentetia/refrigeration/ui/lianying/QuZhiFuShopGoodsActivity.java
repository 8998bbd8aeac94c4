/*
 * Lets the user pay for one goods order by bank transfer, WeChat or Alipay. onCreate reads the
 * order id from the intent, shows payment tips and the company account, lists the payment methods
 * and starts loadData, which stores the fetched order in mOrderInfo through setData. Picking a
 * method selects it in the adapter and toggles the account panel and the button label. The confirm
 * button runs submit, which needs both a loaded order and a selected method. Bank transfer goes
 * through a dialog; the other two create a payment order on the server and hand it to PayUtils
 * with the shared callback. Every success path ends in toDetail.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AliPay;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetShopGoodsOrderInfoResponse;
import com.fenneren.api.bean.PayType;
import com.fenneren.api.bean.ShengXianPayMethodEntity;
import com.fenneren.api.bean.WxPay;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.PayMethodAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.dialog.ShengXianDaKuanInfoDialog;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.PayCallback;
import com.fentetia.refrigeration.utils.PayUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.squareup.okhttp.Request;

/**
 * 联营商品去支付
 */

public class QuZhiFuShopGoodsActivity extends BaseActivity {


    TopBar mTopBar;
    TextView mOrderNumberTv;
    TextView mAmountTv;
    MyListView mListView;
    TextView mPayTipsTv;
    TextView mCompanyAccountTv;
    TextView mCompanyAccountNameTv;
    TextView mCompanyAccountBankTv;
    LinearLayout mCompanyAccountLayout;
    TextView mMakeSureTv;

    /**
     * Order id taken from the intent. The detail screen is opened with this id, while payment
     * requests use the id returned in mOrderInfo.
     */
    private String mRealOrderId;
    /**
     * This is null until loadData delivers an order, and a null order from the server keeps it
     * null; submit does nothing while it is null.
     */
    private GetShopGoodsOrderInfoResponse.ShopGoodsOrderInfo mOrderInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_zhi_fu_sheng_xian);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        mRealOrderId = getIntent().getStringExtra(Config.SHOP_GOODS_ORDERID);
        // LinkMovementMethod is set below so that any clickable spans SpannableStringUtils adds to
        // the tip text respond to taps.
        SpannableString spannableString = SpannableStringUtils.getTelSpanNoVip
            (AppCommonUtils.getShengXianPayTips(), "");
        mPayTipsTv.setText(spannableString);
        mPayTipsTv.setMovementMethod(LinkMovementMethod.getInstance());

        // These three texts show the same values that onClick copies to the clipboard, so a change
        // must be made in both places.
        mCompanyAccountTv.setText("账号：6200000000000000");
        mCompanyAccountNameTv.setText("账户名：示例科技有限公司");
        mCompanyAccountBankTv.setText("开户行：招商银行大运村支行");

        mPayMethodAdapter = new PayMethodAdapter();
        // submit acts only on the bank, WeChat and Alipay types; any other type from
        // makePayTypeList does nothing when confirmed.
        mPayMethodAdapter.addAll(AppCommonUtils.makePayTypeList());
        mListView.setAdapter(mPayMethodAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPayMethodAdapter.setSelectPosition(position);
                ShengXianPayMethodEntity payData = mPayMethodAdapter.getData
                    (position);
                if (payData.getType() == PayType.YIN_HANG) {
                    mCompanyAccountLayout.setVisibility(View.VISIBLE);
                    mMakeSureTv.setText("我已付款");
                } else {
                    mCompanyAccountLayout.setVisibility(View.GONE);
                    mMakeSureTv.setText("去支付");
                }
            }
        });

        // The order is loaded only once, here; submit stays a no-op until the response arrives.
        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_shop_goods_order_info(mRealOrderId,
            new OkHttpClientManager.ResultCallback<GetShopGoodsOrderInfoResponse>() {
                @Override
                public void onError(Request request, Exception e) {
                    dismissLoadingDialog();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(GetShopGoodsOrderInfoResponse response) {
                    dismissLoadingDialog();
                    // isRightData decides whether the response is used; otherwise the server's
                    // message is shown instead.
                    if (HttpUtils.isRightData(response)) {
                        setData(response.getInfo());
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
    }

    private void setData(GetShopGoodsOrderInfoResponse.ShopGoodsOrderInfo data) {
        // The field is assigned before the null check, so mOrderInfo always mirrors the latest
        // response, even when it is null.
        mOrderInfo = data;
        if (mOrderInfo == null) {
            ToastUtils.showToast("订单信息为空");
            return;
        }

        mOrderNumberTv.setText("订单编号：" + mOrderInfo.getOrder_number());
        // The amount is the raw money value followed by 元; for example, a money of 1280 reads
        // 1280元.
        mAmountTv.setText(data.getMoney() + "元");
    }

    private PayMethodAdapter mPayMethodAdapter;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_account_tv:
                // Copies the account number exactly as shown in mCompanyAccountTv, without the
                // label prefix.
                AppCommonUtils.copyClipBoard("6200000000000000");
                break;
            case R.id.company_account_name_tv:
                AppCommonUtils.copyClipBoard("示例科技有限公司");
                break;
            case R.id.company_account_bank_tv:
                AppCommonUtils.copyClipBoard("招商银行大运村支行");
                break;
            case R.id.make_sure_tv:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Handles a tap on the button before loadData has delivered an order, or after the server
        // returned no order.
        if (mOrderInfo == null) {
            return;
        }

        ShengXianPayMethodEntity payMethodEntity = mPayMethodAdapter.getSelectData();
        // With no method selected, nothing happens and no message is shown.
        if (payMethodEntity == null) {
            return;
        }
        PayType payType = payMethodEntity.getType();
        //银行支付
        if (payType == PayType.YIN_HANG) {
            ShengXianDaKuanInfoDialog dialog = new ShengXianDaKuanInfoDialog(QuZhiFuShopGoodsActivity.this);
            // The dialog gets the server order id; its callback leads to the detail screen, just
            // as a completed online payment does.
            dialog.setOrderId(mOrderInfo.getOrderid());
            dialog.setDataCallback(new CommonDataCallback<Object>() {
                @Override
                public void callback(Object o) {
                    toDetail();
                }
            });
            dialog.show();
        } else if (payType == PayType.WEI_XIN) {
            //微信支付
            startPayWithWeChat();
        } else if (payType == PayType.ZHI_FU_BAO) {
            //支付宝支付
            startPayWithZhiFuBao();
        }
    }

    private void startPayWithZhiFuBao() {

        showLoadingDialog();
        // Requests a payment order for the server order id and amount. Only a valid response is
        // passed to PayUtils along with the shared callback; otherwise its message is shown.
        HttpApiImpl.getApi().create_alipay_user_order(mOrderInfo.getOrderid(), mOrderInfo
                .getMoney(),
            new OkHttpClientManager.ResultCallback<AliPay>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(AliPay response) {
                    dismissLoadingDialog();
                    if (HttpUtils.isRightData(response)) {
                        PayUtils.startAliPay(response, callback);
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
    }

    private void startPayWithWeChat() {
        showLoadingDialog();
        // Same flow as Alipay, except that PayUtils receives the response's result payload rather
        // than the whole response.
        HttpApiImpl.getApi().create_wxpay_user_order(mOrderInfo.getOrderid(), mOrderInfo.getMoney()
            , new OkHttpClientManager.ResultCallback<WxPay>() {
                @Override
                public void onError(Request request, Exception e) {
                    dismissLoadingDialog();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(WxPay response) {
                    dismissLoadingDialog();
                    if (HttpUtils.isRightData(response)) {
                        PayUtils.startWxPay(response.getResult(), callback);
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
    }


    /**
     * Shared by both online payment paths and created with the activity, so it exists before any
     * payment starts.
     */
    PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess(BaseEntity entity) {
            //支付成功跳转到详情页面
            toDetail();
        }

        @Override
        public void onError(BaseEntity entity) {
            // A failed payment only shows a message; the user stays on this screen and can pay
            // again.
            ToastUtils.showToast(entity);
        }
    };

    private void toDetail() {
        Intent intent = new Intent(getContext(), ShopGoodsOrderDetailActivity.class);
        // The detail screen is opened with the id this screen was started with, not the server
        // order id.
        intent.putExtra(Config.ORDER_ID, mRealOrderId);
        startActivity(intent);
        // finish removes this screen, so pressing Back on the detail screen does not return to the
        // payment page.
        finish();
    }
}
