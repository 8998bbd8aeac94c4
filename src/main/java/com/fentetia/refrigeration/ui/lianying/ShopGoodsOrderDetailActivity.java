/*
 * Shows one shop-goods order, fetched by the id passed in the launching Intent, with action
 * buttons that depend on the order's pay and order status. onCreate binds the views, registers for
 * EventBus events and calls loadData. loadData hides the optional controls and requests the order
 * info, then passes a valid response to setData. setData fills the text fields and uses
 * pay_status, then order_status through setBuyMasterData, to set the titles and choose which
 * controls appear. setData stores the order in mOrderInfo, which onClick reads; until then onClick
 * does nothing. An order-change event reloads through refreshUI and a delete event closes the
 * screen.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetShopGoodsOrderInfoResponse;
import com.fenneren.api.bean.eventbus.ShengXianAndShopDelOrderEvent;
import com.fenneren.api.bean.eventbus.ShengXianAndShopOrderChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.ui.shop.ShopGoodsRequestRefundActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CaiShiChangOrderUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

/**
 * Extends BaseRefreshActivity, which supplies the initRefreshView, stopAndDismiss and refreshUI
 * calls used below.
 */
public class ShopGoodsOrderDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Bind(R.id.shou_huo_ren_name_tv)
    TextView mShouHuoRenNameTv;
    @Bind(R.id.shou_huo_ren_mobile_tv)
    TextView mShouHuoRenMobileTv;
    @Bind(R.id.shou_huo_ren_address_tv)
    TextView mShouHuoRenAddressTv;
    @Bind(R.id.goods_image_iv)
    ImageView mGoodsImageIv;
    @Bind(R.id.number_tv)
    TextView mNumberTv;
    @Bind(R.id.money_tv)
    TextView mMoneyTv;
    @Bind(R.id.message_et)
    TextView mMessageEt;
    @Bind(R.id.order_number_tv)
    TextView mOrderNumberTv;
    @Bind(R.id.order_time_tv)
    TextView mOrderTimeTv;
    @Bind(R.id.cancel_order_tv)
    TextView mCancelOrderTv;
    @Bind(R.id.qu_zhi_fu_tv)
    TextView mQuZhiFuTv;
    @Bind(R.id.pay_status_tv)
    TextView mPayStatusTv;
    @Bind(R.id.order_main_status_title)
    TextView mOrderMainStatusTitle;
    @Bind(R.id.order_sub_status_title)
    TextView mOrderSubStatusTitle;
    @Bind(R.id.refund_money_tv)
    TextView mRefundMoneyTv;
    @Bind(R.id.pay_time_tv)
    TextView mPayTimeTv;
    @Bind(R.id.que_ren_shou_huo_tv)
    TextView mQueRenShouHuoTv;
    @Bind(R.id.del_order_tv)
    TextView mDelOrderTv;
    @Bind(R.id.wu_liu_info_tv)
    TextView mWuLiuInfoTv;
    @Bind(R.id.wu_liu_info_layout)
    LinearLayout mWuLiuInfoLayout;
    @Bind(R.id.send_goods_time_tv)
    TextView mSendGoodsTimeTv;
    @Bind(R.id.receive_goods_time_tv)
    TextView mReceiveGoodsTimeTv;
    @Bind(R.id.tui_kuan_time_tv)
    TextView mTuiKuanTimeTv;
    @Bind(R.id.name_tv)
    TextView mNameTv;
    @Bind(R.id.price_tv)
    TextView mPriceTv;
    @Bind(R.id.operate_layout)
    ViewGroup mOperateLayout;
    /**
     * Comes from the Intent extra Config.ORDER_ID. If it is null or empty, loadData returns at
     * once and the screen stays unfilled. The cancel, confirm and delete dialogs receive it, and
     * the payment screen receives it under SHOP_GOODS_ORDERID.
     */
    private String mOrderId;
    /**
     * Stays null until the first valid response reaches setData, and onClick returns early while
     * it is null.
     */
    private GetShopGoodsOrderInfoResponse.ShopGoodsOrderInfo mOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind, since bind finds the views inside
        // it. Until bind runs, mTopBar and every other bound field is null.
        setContentView(R.layout.activity_shop_goods_order_detail);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        initRefreshView();

        // Read before loadData, which returns without a request when the id is missing.
        mOrderId = getIntent().getStringExtra(Config.ORDER_ID);

        // Registers so the two @Subscribe methods below get events; onDestroy unregisters.
        EventUtils.register(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views and stops event delivery, so this destroyed activity gets no more
        // events.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    @Subscribe
    public void onShopGoodsOrderChangeEvent(ShengXianAndShopOrderChangeEvent event) {
        refreshUI();
    }

    /**
     * Does not check which order the event refers to, so any such event closes this screen.
     */
    @Subscribe
    public void onCaiShiDelOrderEvent(ShengXianAndShopDelOrderEvent event) {
        finish();
    }

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        // Resets the optional controls before each request. setData mostly only turns controls on,
        // so without this reset a button shown for an earlier state would stay visible after a
        // reload.
        hideButton();

        HttpApiImpl.getApi().get_shop_goods_order_info(mOrderId, new OkHttpClientManager.ResultCallback<GetShopGoodsOrderInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Ends the refresh indicator with a failure flag and shows no message. Views
                // already filled keep their earlier values.
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetShopGoodsOrderInfoResponse response) {
                // Stops the indicator before checking the data. HttpUtils.isRightData decides
                // whether the body is used; otherwise the response goes to ToastUtils.
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void hideButton() {
        mCancelOrderTv.setVisibility(View.GONE);
        mQuZhiFuTv.setVisibility(View.GONE);
        mOrderSubStatusTitle.setVisibility(View.GONE);
        mRefundMoneyTv.setVisibility(View.GONE);
        mWuLiuInfoLayout.setVisibility(View.GONE);
        mPayTimeTv.setVisibility(View.GONE);
        mSendGoodsTimeTv.setVisibility(View.GONE);
        mReceiveGoodsTimeTv.setVisibility(View.GONE);
        mTuiKuanTimeTv.setVisibility(View.GONE);
        mQueRenShouHuoTv.setVisibility(View.GONE);
    }

    /**
     * A null info returns before mOrderInfo is set, so onClick stays disabled on a first load.
     */
    private void setData(GetShopGoodsOrderInfoResponse.ShopGoodsOrderInfo info) {
        if (info == null) {
            return;
        }
        mOrderInfo = info;

        // The image address is a fixed host prefix plus goods_thumb.
        ImageHelper.display("http://images.example" + mOrderInfo.getGoods_thumb(), mGoodsImageIv);
        mNameTv.setText(info.getGoods_name());
        // Sample orders (is_sample 1) are priced per piece using sample_price, and all other
        // orders per ton using goods_price. For example, a sample_price of 12.5 with number 3
        // shows ￥12.5元/件 and 3件.
        if (info.getIs_sample() == 1) {
            mPriceTv.setText(String.format("￥%s元/件", info.getSample_price()));
            mNumberTv.setText(info.getNumber() + "件");
        } else {
            mPriceTv.setText(String.format("￥%s元/吨", info.getGoods_price()));
            mNumberTv.setText(info.getNumber() + "吨");
        }
        mMoneyTv.setText("￥" + info.getMoney());
        mMessageEt.setText(info.getMessage());

        mOrderNumberTv.setText("订单编号：" + info.getOrder_number());
        mOrderTimeTv.setText("下单时间：" + info.getAddtime());
        mPayTimeTv.setText("付款时间：" + info.getPaytime());
        // The pay time is the only time row whose visibility is decided here, from whether paytime
        // is empty. The send, receive and refund time rows get their text below, but
        // setBuyMasterData decides which of them show.
        if (TextUtils.isEmpty(info.getPaytime())) {
            mPayTimeTv.setVisibility(View.GONE);
        } else {
            mPayTimeTv.setVisibility(View.VISIBLE);
        }
        mSendGoodsTimeTv.setText("发货时间：" + info.getSendtime());
        mReceiveGoodsTimeTv.setText("收货时间：" + info.getFinishtime());
        mTuiKuanTimeTv.setText("退款时间：" + info.getRefundtime());

        mShouHuoRenNameTv.setText("收货人：" + info.getConsignee());
        mShouHuoRenMobileTv.setText(info.getMobile());
        mShouHuoRenAddressTv.setText(info.getProvince_name() + info.getCity_name() + info.getArea_name() + info.getAddress());

        mWuLiuInfoTv.setText(info.getManifest());

        // Each pay_status case sets the title first, then setBuyMasterData may overwrite it for
        // the order_status. For example, pay_status 0 with order_status 9 first shows the
        // countdown, pay and cancel controls, then case 9 hides them and shows delete.
        switch (info.getPay_status()) {
            case 1:
                mOrderMainStatusTitle.setText("待发货");
                mPayStatusTv.setText(String.format("(%s)", info.getPay_status_intro()));
                setBuyMasterData(info);
                // Runs last on every path, after all button visibilities are settled, so it works
                // on the operate row's final state.
                AppCommonUtils.checkChildVisible(mOperateLayout);
                return;
            case 2:
                mOrderMainStatusTitle.setText("已付款，平台审核中");
                mCancelOrderTv.setVisibility(View.VISIBLE);
                mPayStatusTv.setText(String.format("(%s)", info.getPay_status_intro()));
                setBuyMasterData(info);
                AppCommonUtils.checkChildVisible(mOperateLayout);
                return;
            // 0 and 3 both mean the buyer has not paid yet
            case 3:
            case 0:
                mOrderMainStatusTitle.setText("等待买家支付");
                // mOrderInfo refers to the same object as info here, because it was assigned from
                // info above.
                mOrderSubStatusTitle.setText(mOrderInfo.getCountdown());
                mOrderSubStatusTitle.setVisibility(View.VISIBLE);
                mQuZhiFuTv.setVisibility(View.VISIBLE);
                mCancelOrderTv.setVisibility(View.VISIBLE);
                mPayStatusTv.setText(String.format("(%s)", info.getPay_status_intro()));
                setBuyMasterData(info);
                AppCommonUtils.checkChildVisible(mOperateLayout);
                return;
        }
        // Reached only when pay_status matches no case above. No pay-specific title is set, so the
        // title comes only from setBuyMasterData, and if order_status also matches nothing it
        // keeps its earlier text.
        mPayStatusTv.setText(String.format("(%s)", info.getPay_status_intro()));
        setBuyMasterData(info);
        AppCommonUtils.checkChildVisible(mOperateLayout);

    }

    /**
     * Order status 4 and 5 show the same refund-pending texts. The switch has no default, so any
     * other value changes nothing and leaves the titles and buttons as setData left them.
     */
    private void setBuyMasterData(GetShopGoodsOrderInfoResponse.ShopGoodsOrderInfo info) {
        switch (info.getOrder_status()) {
            case 1:
                mOrderMainStatusTitle.setText("待发货");
                mRefundMoneyTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mOrderMainStatusTitle.setText("已发货，待签收");
                mQueRenShouHuoTv.setVisibility(View.VISIBLE);
                mSendGoodsTimeTv.setVisibility(View.VISIBLE);
                mWuLiuInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                mOrderMainStatusTitle.setText("确认收货，交易已完成");
                mPayStatusTv.setVisibility(View.GONE);
                mWuLiuInfoLayout.setVisibility(View.VISIBLE);
                mSendGoodsTimeTv.setVisibility(View.VISIBLE);
                mReceiveGoodsTimeTv.setVisibility(View.VISIBLE);
                mDelOrderTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                mOrderMainStatusTitle.setText("申请退款，平台处理中");
                mOrderSubStatusTitle.setVisibility(View.VISIBLE);
                mOrderSubStatusTitle.setText("平台将于1个工作日内为您退款！");
                break;
            case 5:
                mOrderMainStatusTitle.setText("申请退款，平台处理中");
                mOrderSubStatusTitle.setVisibility(View.VISIBLE);
                mOrderSubStatusTitle.setText("平台将于1个工作日内为您退款！");
                break;
            case 9:
                mOrderMainStatusTitle.setText("交易已取消");
                mDelOrderTv.setVisibility(View.VISIBLE);
                // Hides the cancel, pay and sub-title controls that pay_status 0, 2 or 3 may have
                // just shown, so a cancelled order offers only delete.
                mCancelOrderTv.setVisibility(View.GONE);
                mQuZhiFuTv.setVisibility(View.GONE);
                mOrderSubStatusTitle.setVisibility(View.GONE);
                break;
            case 8:
                mOrderMainStatusTitle.setText("已退款，交易关闭");
                // Changes the text colour of the pay-status view itself, so the new colour applies
                // to whatever text that view shows next.
                mPayStatusTv.setTextColor(getResources().getColor(R.color.main_app_color));
                mPayStatusTv.setText("(已退款到您支付时的账户)");
                mDelOrderTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * Handles the top bar's right button through the listener set in onCreate: it calls the base
     * handler first, then Utils.dialService.
     */
    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        Utils.dialService();
    }

    @OnClick({R.id.shou_huo_ren_mobile_tv, R.id.cancel_order_tv, R.id.qu_zhi_fu_tv, R.id.refund_money_tv, R.id.que_ren_shou_huo_tv, R.id.del_order_tv})
    public void onClick(View view) {
        if (mOrderInfo == null) return;
        switch (view.getId()) {
            case R.id.shou_huo_ren_mobile_tv:
                Utils.dial(mOrderInfo.getMobile());
                break;
            case R.id.cancel_order_tv:
                CaiShiChangOrderUtils.cancel_shop_goods_order_dialog(mOrderId);
                break;
            case R.id.qu_zhi_fu_tv:
                // Two different ids go to the payment screen: this screen's mOrderId under
                // SHOP_GOODS_ORDERID and the order's own getOrderid under ORDER_ID, along with the
                // amount.
                Intent intent = new Intent(getContext(), QuZhiFuShopGoodsActivity.class);
                intent.putExtra(Config.SHOP_GOODS_ORDERID, mOrderId);
                intent.putExtra(Config.ORDER_ID, mOrderInfo.getOrderid());
                intent.putExtra(Config.AMOUNT, mOrderInfo.getMoney());
                startActivity(intent);
                break;
            case R.id.refund_money_tv:
                // The refund screen gets mOrderId under ORDER_ID, not the order's getOrderid, plus
                // the order amount.
                Intent intent2 = new Intent(getContext(), ShopGoodsRequestRefundActivity.class);
                intent2.putExtra(Config.ORDER_ID, mOrderId);
                intent2.putExtra(Config.AMOUNT, mOrderInfo.getMoney());
                startActivity(intent2);
                break;
            case R.id.que_ren_shou_huo_tv:
                CaiShiChangOrderUtils.shop_goods_confirm_action_dialog(mOrderId);
                break;
            case R.id.del_order_tv:
                CaiShiChangOrderUtils.delShopGoodsOrderDialog(mOrderId);
                break;
        }
    }
}
