/*
 * Collects the negotiated information fee for a shipment and pays it online. onCreate fills the
 * screen from the serialized PayNeedEntity passed under the "data" extra. Tapping the pay button
 * either creates an order on the server first or reuses the order id already held in that entity.
 * It then asks the server for an Alipay or WeChat Pay order for the typed amount and hands that
 * order to PayUtils. A successful payment, or an OrderStatusChangeEvent from the event bus, closes
 * the screen. mNeedEntity is the shared state: its order id is filled in once the order exists, so
 * later taps pay that same order.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AliPay;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.OrderEntity;
import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.api.bean.VipOrderEntity;
import com.fenneren.api.bean.WxPay;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.PayCallback;
import com.fentetia.refrigeration.utils.PayUtils;
import com.fentetia.refrigeration.widget.SelectPayMethodView;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/***
 * 支付信息费
 */
public class PayForInformationFeeActivity extends BaseActivity {

    /**
     * The view binder assigns these in ButterKnife.bind and sets them back to null on unbind, so
     * they are usable only between onCreate and onDestroy.
     */
    TopBar mTopBar;
    ImageView mMasterAvatarIv;
    TextView mStartAddressTv;
    TextView mEndAddressTv;
    TextView mMasterNameTv;
    EditText mInformationFeeEt;
    SelectPayMethodView mSelectPayMethodView;
    TextView mPayTipsTv;

    /**
     * This is null when the launching intent carried no entity, and the click handler checks for
     * that before any use.
     */
    private PayNeedEntity mNeedEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_information_fee);
        ButterKnife.bind(this);
        // The Alipay option is switched off on the selector, while the click code still branches
        // on whichever position the selector reports.
        mSelectPayMethodView.setAliPayEnable(false);
        mTopBar.setTopBarClickListener(this);
        // The %s is filled with the installed app's name.
        mPayTipsTv.setText(String.format("提示：通过%s在线支付信息费，安全有保障，待您装货完成后，平台才会打款给发货方", AppUtils.getAppName()));

        mNeedEntity = (PayNeedEntity) getIntent().getSerializableExtra("data");
        // Without an entity the screen keeps only its static texts and never registers for events.
        if (mNeedEntity == null) return;

        ImageHelper.display(mNeedEntity.getAvatar(), mMasterAvatarIv);
        mStartAddressTv.setText(mNeedEntity.getStartAddress());
        mEndAddressTv.setText(mNeedEntity.getEndAddress());
        mMasterNameTv.setText("货主：" + mNeedEntity.getName());

        // Registering here lets an order change posted elsewhere close this screen.
        EventUtils.register(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_avatar_iv:
                if (mNeedEntity == null) return;
                Intent intent = new Intent(getApplicationContext(), CommonBigViewPagerActivity.class);
                intent.putExtra("type", CommonBigViewPagerActivity.TYPE_NET);
                intent.putExtra("head_part", "");
                ArrayList<String> list = new ArrayList<>();
                list.add(mNeedEntity.getAvatar());
                intent.putExtra("image_part", list);
                startActivity(intent);
                break;
            case R.id.sure_to_pay:
                // The fee text is checked only for being empty; it is sent to the server exactly
                // as typed, with no numeric parsing here.
                if (TextUtils.isEmpty(mInformationFeeEt.getText().toString())) {
                    ToastUtils.showToast("请填写协商好的信息费");
                    return;
                }
                if (mNeedEntity == null || TextUtils.isEmpty(mNeedEntity.getGoods_id())) {
                    return;
                }

                // Example: on the first tap order_id is empty, so createOrder runs. Once the
                // server returns order id X it is stored in mNeedEntity, and a later tap, say
                // after a failed payment, goes straight to paying X instead of creating another
                // order.
                String order_id = mNeedEntity.getOrder_id();
                if (TextUtils.isEmpty(order_id)) {
                    createOrder();
                } else {
                    if (mSelectPayMethodView.getSelectPosition() == SelectPayMethodView.ALI_PAY_FLAG) {
                        startPayWithZhiFuBao(order_id);
                    } else {
                        startPayWithWeChat(order_id);
                    }
                }
                break;
        }
    }

    private void createOrder() {
        // Both callbacks dismiss this dialog as their first or second step, so it does not stay up
        // after the request ends.
        showLoadingDialog();
        OrderEntity entity = new OrderEntity();
        entity.setGoods_id(mNeedEntity.getGoods_id());
        entity.setInformation_fee(mInformationFeeEt.getText().toString());
        HttpApiImpl.getApi().create_shipper_order(entity, new OkHttpClientManager.ResultCallback<VipOrderEntity>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(VipOrderEntity vipOrderEntity) {
                dismissLoadingDialog();
                // A status of 1 is the only reply treated as a created order. Any other reply,
                // including null, is shown as a toast.
                if (vipOrderEntity != null && vipOrderEntity.getStatus() == 1) {
                    // Storing the id here is what lets a retry skip order creation.
                    mNeedEntity.setOrder_id(vipOrderEntity.getOrderid());
                    if (mSelectPayMethodView.getSelectPosition() == SelectPayMethodView.ALI_PAY_FLAG) {
                        startPayWithZhiFuBao(vipOrderEntity.getOrderid());
                    } else {
                        startPayWithWeChat(vipOrderEntity.getOrderid());
                    }
                } else {
                    ToastUtils.showToast(vipOrderEntity);
                }
            }
        });
    }

    @Subscribe
    public void onOrderStatusChangeEvent(OrderStatusChangeEvent event) {
        // The event content is not read, so any delivery simply closes the screen; payCallback
        // reuses this method by passing null.
        finish();
    }

    private void startPayWithZhiFuBao(String orderId) {
        // The amount is read from the field again at this point, so an edit made after the order
        // was created is what gets sent with this payment request.
        String amount = mInformationFeeEt.getText().toString();
        HttpApiImpl.getApi().create_alipay_order(orderId, amount, new OkHttpClientManager.ResultCallback<AliPay>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(AliPay aliPay) {
                // Only data that HttpUtils accepts reaches the Alipay start call; any other reply
                // is shown as a toast. No loading dialog covers this request.
                if (HttpUtils.isRightData(aliPay)) {
                    PayUtils.startAliPay(aliPay, payCallback);
                } else {
                    ToastUtils.showToast(aliPay);
                }
            }
        });
    }

    private void startPayWithWeChat(String orderId) {
        String amount = mInformationFeeEt.getText().toString();
        HttpApiImpl.getApi().create_wxpay_order(orderId, amount, new OkHttpClientManager.ResultCallback<WxPay>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(WxPay wxPay) {
                if (HttpUtils.isRightData(wxPay)) {
                    // Only the result part of the reply is passed on to start the WeChat payment.
                    PayUtils.startWxPay(wxPay.getResult(), payCallback);
                } else {
                    ToastUtils.showToast(wxPay);
                }
            }
        });
    }

    /**
     * Both payment paths share this callback. A successful payment finishes the activity, and a
     * failed one leaves it open so the user can pay again.
     */
    PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(BaseEntity paySucceedEntity) {
            onOrderStatusChangeEvent(null);
        }

        @Override
        public void onError(BaseEntity page2PayFailedEntity) {

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the event registration from onCreate and clears the bound view fields.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 支付需要信息实体
     */
    public static class PayNeedEntity implements Serializable {
        /**
         * The class is Serializable so the launching screen can pass it through the intent's
         * "data" extra. Every field is a string, and any field left unset stays null.
         */
        private String goods_id;
        private String avatar;
        private String startAddress;
        private String endAddress;
        private String name;
        private String expect_price;
        /**
         * This stays empty until an order exists, and onViewClicked uses it to decide between
         * creating an order and paying an existing one.
         */
        private String order_id;

        public PayNeedEntity() {
        }

        /**
         * This constructor leaves expect_price and order_id null, so an entity built this way
         * always starts with order creation.
         */
        public PayNeedEntity(String goods_id, String avatar, String startAddress, String endAddress, String name) {
            this.goods_id = goods_id;
            this.avatar = avatar;
            this.startAddress = startAddress;
            this.endAddress = endAddress;
            this.name = name;
        }

        public String getExpect_price() {
            return expect_price;
        }

        public void setExpect_price(String expect_price) {
            this.expect_price = expect_price;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getName() {
            return name;
        }
    }
}
