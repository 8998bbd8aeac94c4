/*
 * Pay screen for a fresh-goods order. onCreate reads the order id from the intent, fills in fixed
 * company bank-transfer details and a list of three pay methods, then loads the order's number and
 * amount. Choosing a method toggles the bank details and the confirm button's label. Submitting
 * dispatches on the chosen method. Bank transfer opens a dialog for remittance details. WeChat and
 * Alipay first ask the server to create a payment order, then hand the result to PayUtils with the
 * shared callback. Every success path opens the order detail and closes this screen. mOrderInfo,
 * set by the load, gates submission.
 */
package com.fentetia.refrigeration.ui.caishicahng;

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
import com.fenneren.api.bean.GetFrozenGoodsOrderInfoResponse;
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

import java.util.ArrayList;

/**
 * 去支付   生鲜订单
 */
public class QuZhiFuShengXianActivity extends BaseActivity {
    TopBar mTopBar;
    TextView mOrderNumberTv;
    TextView mAmountTv;
    MyListView mListView;
    TextView mCompanyAccountTv;
    TextView mCompanyAccountNameTv;
    TextView mCompanyAccountBankTv;
    LinearLayout mCompanyAccountLayout;
    TextView mMakeSureTv;
    TextView mPayTipsTv;

    /**
     * Used to load the order info and to open the detail screen. The payment calls use
     * mOrderInfo.getOrderid() instead.
     */
    private String mRealOrderId;//真正的订单id

    private PayMethodAdapter mPayMethodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_zhi_fu_sheng_xian);
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);

        mRealOrderId = getIntent().getStringExtra(Config.FROZEN_GOODS_ORDERID);

        // LinkMovementMethod is what makes the clickable spans in the tips respond to taps.
        // Without it the text only displays.
        SpannableString ss = SpannableStringUtils.getTelSpanNoVip(AppCommonUtils.getShengXianPayTips(), "");
        mPayTipsTv.setText(ss);
        mPayTipsTv.setMovementMethod(LinkMovementMethod.getInstance());

        // The displayed text carries a label prefix. The copy handlers in onClick copy only the
        // bare value after the label.
        mCompanyAccountTv.setText("账号：000000000000000");
        mCompanyAccountNameTv.setText("账户名：示例商贸集团");
        mCompanyAccountBankTv.setText("开户行：招商银行大运村支行");

        mPayMethodAdapter = new PayMethodAdapter();
        // List order fixes the positions: 0 is WeChat, 1 is Alipay and 2 is bank transfer. The
        // item click handler maps position back to a type through the adapter.
        ArrayList<ShengXianPayMethodEntity> data = new ArrayList<>();
        data.add(new ShengXianPayMethodEntity(R.mipmap.icon_weixin, PayType.WEI_XIN, "微信支付"));
        data.add(new ShengXianPayMethodEntity(R.mipmap.icon_zhifubao, PayType.ZHI_FU_BAO, "支付宝钱包"));
        data.add(new ShengXianPayMethodEntity(R.mipmap.icon_huikuan, PayType.YIN_HANG, "银行转账汇款"));
        mPayMethodAdapter.addAll(data);
        mListView.setAdapter(mPayMethodAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored in the adapter, and submit reads it back from there with
                // getSelectData rather than from a field here.
                mPayMethodAdapter.setSelectPosition(position);
                PayType type = mPayMethodAdapter.getData(position).getType();
                // Bank transfer reveals the account block and changes the button label, because
                // the user pays outside the app and then confirms. Any other method hides the
                // block again.
                if (type == PayType.YIN_HANG) {
                    mCompanyAccountLayout.setVisibility(View.VISIBLE);
                    mMakeSureTv.setText("我已付款");
                } else {
                    mCompanyAccountLayout.setVisibility(View.GONE);
                    mMakeSureTv.setText("去支付");
                }
            }
        });
        // Called after the list is set up so the screen is interactive while the order info loads.
        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_frozen_goods_order_info(mRealOrderId, new OkHttpClientManager.ResultCallback<GetFrozenGoodsOrderInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the error is shown and mOrderInfo stays null, so the pay button has
                // no effect.
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetFrozenGoodsOrderInfoResponse response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Null until a successful response with non-null info arrives. submit returns without doing
     * anything while it is null.
     */
    private GetFrozenGoodsOrderInfoResponse.FrozenGoodsOrderInfo mOrderInfo;

    private void setData(GetFrozenGoodsOrderInfoResponse.FrozenGoodsOrderInfo data) {
        // Assigned before the null check, so a response without info resets the field to null and
        // keeps submission disabled.
        mOrderInfo = data;
        if (mOrderInfo == null) {
            ToastUtils.showToast("订单信息为空");
            return;
        }
        mOrderNumberTv.setText("订单编号：" + mOrderInfo.getOrder_number());
        // The same money value is sent with the WeChat and Alipay order requests.
        mAmountTv.setText(data.getMoney() + "元");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.make_sure_tv:
                submit();
                break;
            case R.id.company_account_tv:
                // Copies the same value shown in mCompanyAccountTv, without its label.
                AppCommonUtils.copyClipBoard("000000000000000");
                break;
            case R.id.company_account_name_tv:
                AppCommonUtils.copyClipBoard("示例商贸集团");
                break;
            case R.id.company_account_bank_tv:
                AppCommonUtils.copyClipBoard("招商银行大运村支行");
                break;
        }
    }

    private void submit() {
        // Two silent guards: nothing happens until the order info has loaded and a pay method is
        // selected in the adapter.
        if (mOrderInfo == null) return;
        ShengXianPayMethodEntity selectData = mPayMethodAdapter.getSelectData();
        if (selectData == null) return;
        PayType type = selectData.getType();
        if (type == PayType.YIN_HANG) {
            // A new dialog is built on each tap. Its callback moves on to the detail screen once
            // the remittance details are handled.
            ShengXianDaKuanInfoDialog dialog = new ShengXianDaKuanInfoDialog(this);
            dialog.setOrderId(mOrderInfo.getOrderid());
            dialog.setDataCallback(new CommonDataCallback<Object>() {
                @Override
                public void callback(Object data) {
                    toDetail();
                }
            });
            dialog.show();
        } else if (type == PayType.WEI_XIN) {
            startPayWithWeChat();
        } else if (type == PayType.ZHI_FU_BAO) {
            startPayWithZhiFuBao();
        }
    }

    private void startPayWithZhiFuBao() {
        showLoadingDialog();
        // The server creates the Alipay order from the order id and amount. The whole response is
        // then passed to the SDK launcher together with the shared callback.
        HttpApiImpl.getApi().create_alipay_user_order(mOrderInfo.getOrderid(), mOrderInfo.getMoney(), new OkHttpClientManager.ResultCallback<AliPay>() {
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
        // Mirrors the Alipay path, except that only response.getResult() is handed to the WeChat
        // launcher.
        HttpApiImpl.getApi().create_wxpay_user_order(mOrderInfo.getOrderid(), mOrderInfo.getMoney(), new OkHttpClientManager.ResultCallback<WxPay>() {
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
     * Shared by both SDK paths. Success leaves for the detail screen. An error only shows the
     * message, so the user can pick a method and pay again.
     */
    PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess(BaseEntity data) {
            toDetail();
        }

        @Override
        public void onError(BaseEntity data) {
            ToastUtils.showToast(data);
        }
    };

    /**
     * The detail screen receives the intent's order id under Config.ORDER_ID. finish removes this
     * screen so going back does not return to the payment form.
     */
    private void toDetail() {
        Intent intent = new Intent(getContext(), ShengXianOrderDetailActivity.class);
        intent.putExtra(Config.ORDER_ID, mRealOrderId);
        startActivity(intent);
        finish();
    }
}
