/*
 * Shows whether the information fee and the insurance for one order have been paid. The order id
 * arrives as the "data" extra. loadData fetches the order status and keeps it in mStatusResponse,
 * and setData writes the two labels from it. A BaoDanStatusChangeEvent on the event bus triggers a
 * fresh load. Taps on the labels open the insurance details or the information hall, but only once
 * the matching item is paid.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetUserOrderStatusResponse;
import com.fenneren.api.bean.eventbus.BaoDanStatusChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.aboutme.InsuranceInfoActivity;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

/**
 * 购买信息费成功
 */
public class PayForInformationSucceedActivity extends BaseActivity {
    private static final String TAG = "PayForInformationSuccee";

    TopBar mTopBar;
    TextView mRiskSuccessTv;
    TextView mInformationSuccessTv;

    private String mOrderId;
    /**
     * This stays null until a successful reply arrives, and onClick ignores taps until then.
     */
    private GetUserOrderStatusResponse mStatusResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_information_succeed);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        EventUtils.register(this);

        mOrderId = getIntent().getStringExtra("data");

        // With no id the screen shows a toast, leaves both labels as laid out and requests no
        // status.
        if (TextUtils.isEmpty(mOrderId)) {
            ToastUtils.showToast("订单id为空");
            return;
        }
        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_user_order_status(mOrderId, new OkHttpClientManager.ResultCallback<GetUserOrderStatusResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only closes the dialog, so the previous status and labels stay
                // as they were.
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetUserOrderStatusResponse statusResponse) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(statusResponse)) {
                    mStatusResponse = statusResponse;
                    setData();
                } else {
                    ToastUtils.showToast(statusResponse);
                }
            }
        });
    }

    private void setData() {
        // The view checks cover a reply that lands after onDestroy, when unbind has already
        // cleared the fields.
        if (mStatusResponse == null || mInformationSuccessTv == null || mRiskSuccessTv == null) return;

        // The flags are compared as strings and only exactly "1" counts as paid. Null, "0" or any
        // other value shows the unpaid text.
        if (TextUtils.equals(mStatusResponse.getIs_pay_shipper(),"1")) {
            mInformationSuccessTv.setText("支付成功>");
        } else {
            mInformationSuccessTv.setText("未支付");
        }

        if (TextUtils.equals(mStatusResponse.getIs_pay_risk(),"1")) {
            mRiskSuccessTv.setText("购买成功>");
        } else {
            mRiskSuccessTv.setText("未购买");
        }
    }

    @Subscribe
    public void onBaoDanStatusChangeEvent(BaoDanStatusChangeEvent event) {
        // The event content is ignored; each event fetches the whole status again and redraws both
        // labels.
        loadData();
    }

    public void onClick(View view) {
        if (mStatusResponse == null) return;
        switch (view.getId()) {
            case R.id.risk_success_tv:
                // The insurance page needs both a non-empty risk id and the paid flag. If either
                // is missing, the tap does nothing.
                if (!TextUtils.isEmpty(mStatusResponse.getRisk_id()) && TextUtils.equals(mStatusResponse.getIs_pay_risk(), "1")) {
                    Intent intent = new Intent(getContext(), InsuranceInfoActivity.class);
                    intent.putExtra("data", mStatusResponse.getRisk_id());
                    startActivity(intent);
                }
                break;
            case R.id.information_success_tv:
                if (TextUtils.equals(mStatusResponse.getIs_pay_shipper(), "1")) {
                    // The information hall opens only when the fee flag equals "1"; otherwise the
                    // tap does nothing.
                    startActivity(new Intent(getContext(), InformationHallActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
