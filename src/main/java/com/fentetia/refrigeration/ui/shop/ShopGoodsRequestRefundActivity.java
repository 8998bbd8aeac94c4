/*
 * Screen that files a refund request for a shop order: the order id and amount arrive as intent
 * extras, the user picks a reason from a dialog and may add text, and submit sends one
 * FrozenGoodsApplyRefundReq. A successful submit posts ShengXianAndShopOrderChangeEvent with the
 * order id, so subscribers can reload that order, and then closes the screen.
 */
package com.fentetia.refrigeration.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.FrozenGoodsApplyRefundReq;
import com.fenneren.api.bean.eventbus.ShengXianAndShopOrderChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.dialog.FrozenRefundReasonDialog;
import com.squareup.okhttp.Request;

public class ShopGoodsRequestRefundActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mRefundReasonTv;
    TextView mRefundMoneyTv;
    EditText mContentEt;

    /**
     * Created on the first tap of the reason row and reused afterwards.
     */
    private FrozenRefundReasonDialog mReasonDialog;

    /**
     * Filled piece by piece: reason_id by the dialog callback, and order_id and description in
     * submit.
     */
    FrozenGoodsApplyRefundReq mRefundReq = new FrozenGoodsApplyRefundReq();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_request_refund);
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);


        String amount = getIntent().getStringExtra(Config.AMOUNT);
        mRefundMoneyTv.setText("￥" + amount);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_reason_layout:
                if (mReasonDialog == null) {
                    mReasonDialog = new FrozenRefundReasonDialog(this);

                }
                // The callback is set again on every tap, and a null selection leaves the
                // previously chosen reason in place.
                mReasonDialog.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void callback(CommonIdAndNameEntity data) {
                        if (data == null) {
                            return;
                        }

                        String name = data.getName();
                        mRefundReasonTv.setText(name);
                        mRefundReq.reason_id = data.getId();

                    }
                });
                mReasonDialog.show();
                break;

            case R.id.submit_tv:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: first the order id, read fresh from the
     * intent each time, then a chosen reason. Example: with an order id but no reason picked,
     * order_id is already stored, the reason toast shows and no request is sent.
     */
    private void submit() {
        final String orderId = getIntent().getStringExtra(Config.ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showToast("订单id为空");
            return;
        }
        mRefundReq.order_id = orderId;

        if (TextUtils.isEmpty(mRefundReq.reason_id)) {
            ToastUtils.showToast("请选择退款原因");
            return;
        }

        mRefundReq.description = mContentEt.getText().toString().trim();

        showLoadingDialog();
        // A network error toasts a retry hint and keeps the screen open; a rejected response
        // toasts the server's message instead.
        HttpApiImpl.getApi().shop_goods_apply_refund(mRefundReq, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast("提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseEntity data) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(data)) {
                    EventUtils.post(new ShengXianAndShopOrderChangeEvent(orderId));

                    finish();
                } else {
                    ToastUtils.showToast(data);
                }
            }
        });
    }
}
