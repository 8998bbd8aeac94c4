/*
 * Collects an after-sale refund request for a fresh-goods order and sends it to the server. The
 * amount comes from the launching intent and is shown read-only. The user picks a reason from a
 * dialog, types a description and attaches up to three images. mRefundReq is filled in steps: the
 * dialog callback sets reason_id, and submit adds the order id, description and images just before
 * sending. On success an order-change event is posted and the screen closes. On a server rejection
 * or a network error the screen stays open with the request intact, so the user can submit again.
 */
package com.fentetia.refrigeration.ui.caishicahng;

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
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

/**
 * 生鲜申请售后
 */
public class FrozenRequestRefundActivity extends BaseActivity {
    /**
     * Package-private rather than private so the view binder can assign these after
     * setContentView.
     */
    TopBar mTopBar;
    TextView mRefundReasonTv;
    TextView mRefundMoneyTv;
    SelectImageGridView mGridView;
    EditText mContentEt;

    private FrozenRefundReasonDialog mReasonDialog;

    /**
     * One request object lives for the whole screen and accumulates the user's choices. A
     * resubmission sends this same object with any updated fields.
     */
    FrozenGoodsApplyRefundReq mRefundReq = new FrozenGoodsApplyRefundReq();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_request_refund);
        // Binding must follow setContentView, otherwise the required views are not found and
        // binding throws.
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);

        String amount = getIntent().getStringExtra(Config.AMOUNT);
        mRefundMoneyTv.setText("￥" + amount);

        // Caps the picker at three images, which submit later reads back as the request's imgs.
        mGridView.setMaxSize(3);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_reason_layout:
                // The dialog is created on first open and reused. The callback is reassigned on
                // every open.
                if (mReasonDialog == null) {
                    mReasonDialog = new FrozenRefundReasonDialog(this);
                }
                mReasonDialog.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void callback(CommonIdAndNameEntity data) {
                        // A null selection leaves both the shown reason and reason_id unchanged.
                        if (data == null) return;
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

    private void submit() {
        // The order id is read from the intent at each submit rather than stored. A missing id
        // stops submission before any field of the request is touched.
        final String orderId = getIntent().getStringExtra(Config.ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showToast("订单id为空");
            return;
        }
        mRefundReq.order_id = orderId;
        // Validation order matters: the order id is set first, then a chosen reason is required.
        // TextUtils.isEmpty treats both null and "" as not chosen.
        if (TextUtils.isEmpty(mRefundReq.reason_id)) {
            ToastUtils.showToast("请选择退款原因");
            return;
        }
        // The trimmed description may be empty; only the reason is mandatory.
        mRefundReq.description = mContentEt.getText().toString().trim();
        mRefundReq.imgs = mGridView.getData().getFiles();
        // Both callbacks dismiss this loading dialog, so it closes on success, rejection and
        // network failure alike.
        showLoadingDialog();
        OkHttpClientManager.ResultCallback<BaseEntity> callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast("提交失败，请稍后重试");
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    // The event carries the order id so subscribers can react to this specific
                    // order changing.
                    EventUtils.post(new ShengXianAndShopOrderChangeEvent(orderId));
                    finish();
                } else {
                    // On a rejection the server's message is shown and the screen is not finished.
                    ToastUtils.showToast(response);
                }
            }
        };
        HttpApiImpl.getApi().frozen_goods_apply_refund(mRefundReq, callback);
    }
}
