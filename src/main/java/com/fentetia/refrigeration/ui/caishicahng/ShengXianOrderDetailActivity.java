/*
 * Shows one frozen-goods order, loaded by the order id passed in the starting intent, and adapts
 * the screen to whether the current user placed the order or sells the goods. loadData first hides
 * every optional view, then fetches the order. On success, setData fills the text and applies the
 * pay-status and order-status branches that turn views back on. Order-change events reload the
 * screen and delete events close it, so the activity registers for events before the first load
 * and unregisters in onDestroy. All taps go through onClick, which does nothing until an order has
 * been loaded and otherwise hands the order id to dialogs or other screens.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsOrderInfoResponse;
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
import com.fentetia.refrigeration.utils.CaiShiChangOrderUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

/**
 * 冻品订单详情
 */
public class ShengXianOrderDetailActivity extends BaseRefreshActivity {
    /**
     * Assigned by the generated ViewBinder in ButterKnife.bind. They stay package-visible so that
     * binder can set them, and they are null before bind.
     */
    TopBar mTopBar;
    ImageView mUserHeadIv;
    LinearLayout mIsMemberLayout;
    TextView mUserNameTv;
    TextView mCompanyNameTv;
    LinearLayout mUserLayout;
    ImageView mGoodsImageIv;
    TextView mContentTv;
    TextView mNumberTv;
    TextView mMoneyTv;
    TextView mMessageEt;
    TextView mOrderNumberTv;
    TextView mOrderTimeTv;
    TextView mCancelOrderTv;
    TextView mLianXiMaiJiaLayout;
    TextView mQuZhiFuTv;
    TextView mPayStatusTv;
    TextView mOrderMainStatusTitle;
    TextView mOrderSubStatusTitle;
    TextView mOrderSub2StatusTitle;
    TextView mRefundMoneyTv;
    TextView mPayTimeTv;
    TextView mCheXiaoTuiKuanTv;
    TextView mPingTaiJieRuTv;
    TextView mQueRenShouHuoTv;
    TextView mDelOrderTv;
    TextView mWuLiuInfoTv;
    LinearLayout mWuLiuInfoLayout;
    TextView mSendGoodsTimeTv;
    TextView mReceiveGoodsTimeTv;
    TextView mFaHuoTv;
    TextView mCaoZuoTimeTv;
    TextView mTuiKuanReasonTv;
    TextView mTuiKuanMoneyTv;
    TextView mTuiKuanInfoTv;
    LinearLayout mRefundMoneyLayout;
    TextView mJuJueTuiKuanTv;
    TextView mTongYiTuiKuanTv;
    TextView mJieRuTongYiTuiKuanTv;
    TextView mTuiKuanTimeTv;

    TextView mShouHuoRenNameTv;
    TextView mShouHuoRenMobileTv;
    TextView mShouHuoRenAddressTv;
    LinearLayout mHasAddressLayout;
    /**
     * Read from the intent under Config.ORDER_ID. When it is missing or empty, loadData returns
     * without requesting anything.
     */
    private String mOrderId;
    /**
     * Stays null until the first successful response with a non-null info. onClick relies on this
     * to ignore taps before data arrives.
     */
    private GetFrozenGoodsOrderInfoResponse.FrozenGoodsOrderInfo mOrderInfo;

    /**
     * The order of steps matters. The layout must exist before bind, mTopBar is only usable after
     * bind, and the id and event registration must both be set before the first loadData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_xian_order_detail);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        initRefreshView();
        mOrderId = getIntent().getStringExtra(Config.ORDER_ID);
        // Registered before loading, so an order-change event posted while the first request is in
        // flight still triggers a reload.
        EventUtils.register(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }

    /**
     * Reacts to any order-change event without checking which order changed. It simply refetches
     * and redraws this screen.
     */
    @Subscribe
    public void onCaiShiChangOrderChangeEvent(ShengXianAndShopOrderChangeEvent event) {
        loadData();
    }

    /**
     * Closes this screen on any delete event, without comparing the event to mOrderId.
     */
    @Subscribe
    public void onCaiShiDelOrderEvent(ShengXianAndShopDelOrderEvent event) {
        finish();
    }

    /**
     * Hides optional views before the request is sent, so a reload never leaves buttons from an
     * earlier status visible. On error, only the refresh state is stopped and the texts already
     * shown stay.
     */
    @Override
    public void loadData() {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        hideButton();
        HttpApiImpl.getApi().get_frozen_goods_order_info(mOrderId, new OkHttpClientManager.ResultCallback<GetFrozenGoodsOrderInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetFrozenGoodsOrderInfoResponse response) {
                stopAndDismiss(true);
                // A response that fails HttpUtils.isRightData is shown as a toast, and the screen
                // keeps the state that hideButton left.
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Resets the views that the status branches switch on to GONE. setData then shows only those
     * that match the current pay and order status. A view shown in a status branch but left out
     * here stays as it was between reloads.
     */
    private void hideButton() {
        mCancelOrderTv.setVisibility(View.GONE);
        mQuZhiFuTv.setVisibility(View.GONE);
        mOrderSubStatusTitle.setVisibility(View.GONE);
        mOrderSub2StatusTitle.setVisibility(View.GONE);
        mRefundMoneyTv.setVisibility(View.GONE);
        mCheXiaoTuiKuanTv.setVisibility(View.GONE);
        mPingTaiJieRuTv.setVisibility(View.GONE);
        mWuLiuInfoLayout.setVisibility(View.GONE);
        mPayTimeTv.setVisibility(View.GONE);
        mSendGoodsTimeTv.setVisibility(View.GONE);
        mReceiveGoodsTimeTv.setVisibility(View.GONE);
        mFaHuoTv.setVisibility(View.GONE);
        mRefundMoneyLayout.setVisibility(View.GONE);
        mJuJueTuiKuanTv.setVisibility(View.GONE);
        mTongYiTuiKuanTv.setVisibility(View.GONE);
        mJieRuTongYiTuiKuanTv.setVisibility(View.GONE);
        mTuiKuanTimeTv.setVisibility(View.GONE);
        mQueRenShouHuoTv.setVisibility(View.GONE);
    }

    /**
     * A null info returns early and leaves mOrderInfo and the texts from the previous load
     * unchanged. That is why onClick can still act on the older order after a failed refresh.
     */
    private void setData(GetFrozenGoodsOrderInfoResponse.FrozenGoodsOrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        mOrderInfo = orderInfo;
        // The goods image path is built from the goods owner's uid and the thumbnail name returned
        // by the server.
        ImageHelper.display(String.format("http://img.example/uploads/frozen_goods/%s/", mOrderInfo.getGoods_uid()) + mOrderInfo.getGoods_thumb(), mGoodsImageIv);
        mContentTv.setText(mOrderInfo.getContent());
        // Plain string concatenation, so a number of 5 and a unit of "kg" display as "5kg".
        mNumberTv.setText(orderInfo.getNumber() + orderInfo.getUnit());
        mMoneyTv.setText("￥" + orderInfo.getMoney());
        mMessageEt.setText(orderInfo.getMessage());
        mOrderNumberTv.setText("订单编号：" + orderInfo.getOrder_number());
        mOrderTimeTv.setText("下单时间：" + orderInfo.getAddtime());
        // The label is always filled, but it is shown only when the server sent a non-empty pay
        // time.
        mPayTimeTv.setText("付款时间：" + orderInfo.getPaytime());
        if (TextUtils.isEmpty(orderInfo.getPaytime())) {
            mPayTimeTv.setVisibility(View.GONE);
        } else {
            mPayTimeTv.setVisibility(View.VISIBLE);
        }
        // Send and receive times are filled for every order, while their visibility is left to the
        // order-status branches.
        mSendGoodsTimeTv.setText("发货时间：" + orderInfo.getSendtime());
        mReceiveGoodsTimeTv.setText("收货时间：" + orderInfo.getFinishtime());

        mTuiKuanTimeTv.setText("退款时间：" + orderInfo.getRefundtime());
        mCaoZuoTimeTv.setText("操作时间：" + orderInfo.getApply_refund_time());
        mTuiKuanReasonTv.setText("退款原因：" + orderInfo.getApply_refund_reason());
        mTuiKuanMoneyTv.setText("退款金额：" + orderInfo.getApply_refund_money());
        mTuiKuanInfoTv.setText("详细说明：" + orderInfo.getApply_refund_description());


        mShouHuoRenNameTv.setText("收货人：" + orderInfo.getConsignee());
        mShouHuoRenMobileTv.setText(orderInfo.getMobile());
        // The region names and street address are joined with no separator between them.
        mShouHuoRenAddressTv.setText(orderInfo.getProvince_name() + orderInfo.getCity_name() + orderInfo.getArea_name() + orderInfo.getAddress());
        mWuLiuInfoTv.setText(orderInfo.getManifest());

        // The pay-status switch runs before the role-specific switch. For order statuses 1 to 9
        // the order-status branch overwrites mOrderMainStatusTitle, and in some cases
        // mPayStatusTv, so those texts win. Pay status 0 is the only branch here that makes views
        // visible. Values other than 0, 1 and 2 change nothing in this switch.
        int status = orderInfo.getPay_status();
        switch (status) {
            case 1:
                mPayStatusTv.setText("(买家已支付到平台)");

                mOrderMainStatusTitle.setText("等待卖家发货");
                break;
            case 2:
                mPayStatusTv.setText("(银行转账付款待审核)");
                mOrderMainStatusTitle.setText("已付款，平台审核中");
                break;
            case 0:
                mOrderMainStatusTitle.setText("等待买家支付");
                mOrderSubStatusTitle.setVisibility(View.VISIBLE);
                mOrderSubStatusTitle.setText(mOrderInfo.getCountdown());
                mPayStatusTv.setText("(未付款)");
                mQuZhiFuTv.setVisibility(View.VISIBLE);
                mCancelOrderTv.setVisibility(View.VISIBLE);
                break;
        }

        //买家数据
        if (UserUtils.isMyUid(orderInfo.getUid())) {
            mLianXiMaiJiaLayout.setText("联系卖家");
            setBuyMasterData(orderInfo);
        } else {
            mLianXiMaiJiaLayout.setText("联系买家");
            setSellMasterData(orderInfo);
        }
    }

    /**
     * Fills the other party's card from the goods owner's fields, then applies the order status.
     * For example, order status 2 shows the receipt button, send time and logistics. Status 8 also
     * recolours mPayStatusTv.
     */
    private void setBuyMasterData(GetFrozenGoodsOrderInfoResponse.FrozenGoodsOrderInfo orderInfo) {
        ImageHelper.display("http://img.example/uploads/pic/" + orderInfo.getGoods_photo_50(), mUserHeadIv);
        UserUtils.showMember(orderInfo.getGoods_is_member(), mIsMemberLayout);
        mUserNameTv.setText(orderInfo.getGoods_truename());
        mCompanyNameTv.setText(orderInfo.getGoods_company_name());
        // Only statuses 1 to 9 are handled. Any other value leaves the title from the pay-status
        // switch and no status-specific buttons.
        int status = orderInfo.getOrder_status();
        switch (status) {
            case 1:
                mOrderMainStatusTitle.setText("等待卖家发货");
                mRefundMoneyTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mOrderMainStatusTitle.setText("卖家已发货，待签收");
                mQueRenShouHuoTv.setVisibility(View.VISIBLE);
                mSendGoodsTimeTv.setVisibility(View.VISIBLE);
                mWuLiuInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                mOrderMainStatusTitle.setText("交易已完成");
                mPayStatusTv.setText("(平台已付款给卖家)");
                mWuLiuInfoLayout.setVisibility(View.VISIBLE);
                mSendGoodsTimeTv.setVisibility(View.VISIBLE);
                mReceiveGoodsTimeTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                mOrderMainStatusTitle.setText("退款申请已提交，卖家处理中");
                mOrderSub2StatusTitle.setVisibility(View.VISIBLE);
                mOrderSub2StatusTitle.setText("若卖家同意：申请将达成并退款至您支付账号\n" +
                        "若卖家拒绝：您将有7天时间修改申请或申请平台介入\n" +
                        "若卖家未处理：超过1天23时59分系统自动为您退款\n");
                mCheXiaoTuiKuanTv.setVisibility(View.VISIBLE);
                mPingTaiJieRuTv.setVisibility(View.VISIBLE);
                break;
            case 5:
                mOrderMainStatusTitle.setText("卖家同意退款，平台处理中");
                mOrderSub2StatusTitle.setVisibility(View.VISIBLE);
                mOrderSub2StatusTitle.setText("平台将于1个工作日内为您退款！");
                break;
            case 6:
                mOrderMainStatusTitle.setText("卖家拒绝退款");
                mOrderSub2StatusTitle.setVisibility(View.VISIBLE);
                mOrderSub2StatusTitle.setText("您将有7天时间撤销申请或申请平台介入！");
                mCheXiaoTuiKuanTv.setVisibility(View.VISIBLE);
                mPingTaiJieRuTv.setVisibility(View.VISIBLE);
                break;
            case 7:
                mOrderMainStatusTitle.setText("平台介入中");
                mOrderSubStatusTitle.setVisibility(View.VISIBLE);
                mOrderSubStatusTitle.setText("客服将于24小时内联系您，请保持手机畅通！");

                mCheXiaoTuiKuanTv.setVisibility(View.VISIBLE);
                break;
            case 8:
                mOrderMainStatusTitle.setText("已退款，交易关闭");
                mPayStatusTv.setTextColor(getResources().getColor(R.color.main_app_color));
                mPayStatusTv.setText("(已退款到您支付时的账户)");
                mDelOrderTv.setVisibility(View.VISIBLE);
                break;
            case 9:
                mOrderMainStatusTitle.setText("交易已取消");
                mDelOrderTv.setVisibility(View.VISIBLE);

                // Status 9 hides pay, cancel and the countdown, which pay status 0 may have turned on.
                mCancelOrderTv.setVisibility(View.GONE);
                mQuZhiFuTv.setVisibility(View.GONE);
                mOrderSubStatusTitle.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Mirror of the buyer branch for the selling side. It shows the ordering user's card and the
     * seller's actions, such as shipping at status 1 or agree and refuse at status 4.
     */
    private void setSellMasterData(GetFrozenGoodsOrderInfoResponse.FrozenGoodsOrderInfo orderInfo) {
        ImageHelper.display("http://img.example/uploads/pic/" + orderInfo.getPhoto_50(), mUserHeadIv);
        UserUtils.showMember(orderInfo.getIs_member(), mIsMemberLayout);
        mUserNameTv.setText(orderInfo.getTruename());
        mCompanyNameTv.setText(orderInfo.getCompany_name());

        // Pay and cancel belong to the buyer only, so they are hidden here in case pay status 0
        // turned them on earlier in setData.
        mQuZhiFuTv.setVisibility(View.GONE);
        mCancelOrderTv.setVisibility(View.GONE);

        int status = orderInfo.getOrder_status();
        switch (status) {
            case 1:
                mOrderMainStatusTitle.setText("买家已付款，待发货");
                mFaHuoTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mOrderMainStatusTitle.setText("已发货，等待买家签收");
                mWuLiuInfoLayout.setVisibility(View.VISIBLE);
                mSendGoodsTimeTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                mOrderMainStatusTitle.setText("买家确认收货，交易已完成");
                mPayStatusTv.setText("(平台已付款给卖家)");
                mWuLiuInfoLayout.setVisibility(View.VISIBLE);
                mSendGoodsTimeTv.setVisibility(View.VISIBLE);
                mReceiveGoodsTimeTv.setVisibility(View.VISIBLE);
                mDelOrderTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                mOrderMainStatusTitle.setText("买家申请退款，待处理");
                mOrderSub2StatusTitle.setVisibility(View.VISIBLE);
                mOrderSub2StatusTitle.setText("若同意退款：申请将达成并退款至买家支付账号\n" +
                        "若拒绝退款：买家可修改申请或申请平台介入\n" +
                        "若卖家未处理：超过1天23时59分系统自动退款\n");

                mJuJueTuiKuanTv.setVisibility(View.VISIBLE);
                mTongYiTuiKuanTv.setVisibility(View.VISIBLE);
                mRefundMoneyLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                mOrderMainStatusTitle.setText("您已同意退款，平台退款中");
                mOrderSub2StatusTitle.setVisibility(View.VISIBLE);
                mOrderSub2StatusTitle.setText("平台将于1个工作日内完成退款！");
                break;
            case 6:
                mOrderMainStatusTitle.setText("您已拒绝退款");
                mOrderSub2StatusTitle.setVisibility(View.VISIBLE);
                mOrderSub2StatusTitle.setText("买家将有7天时间撤销申请或申请平台介入");
                mRefundMoneyLayout.setVisibility(View.VISIBLE);
                break;
            case 7:
                mOrderMainStatusTitle.setText("平台介入中");
                mOrderSubStatusTitle.setVisibility(View.VISIBLE);
                mOrderSubStatusTitle.setText("客服将于24小时内联系您，请保持手机畅通！");
                mJieRuTongYiTuiKuanTv.setVisibility(View.VISIBLE);
                break;
            case 8:
                mOrderMainStatusTitle.setText("已退款，交易关闭");
                mPayStatusTv.setTextColor(getResources().getColor(R.color.main_app_color));
                mPayStatusTv.setText("(已退款到买家的支付账户)");
                mDelOrderTv.setVisibility(View.VISIBLE);
                mTuiKuanTimeTv.setVisibility(View.VISIBLE);
                break;
            case 9:
                mOrderMainStatusTitle.setText("交易已取消");
                mPayStatusTv.setVisibility(View.VISIBLE);
                mPayStatusTv.setText("(未支付)");
                mDelOrderTv.setVisibility(View.VISIBLE);

                mQuZhiFuTv.setVisibility(View.GONE);
                mOrderSubStatusTitle.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The top bar's right button keeps the base behaviour and then starts a call through
     * Utils.dialService.
     */
    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        Utils.dialService();
    }

    /**
     * The shared handler for every bound clickable view. It returns while mOrderInfo is null, and
     * otherwise branches on the view id.
     */
    public void onClick(View view) {
        if (mOrderInfo == null) {
            return;
        }
        switch (view.getId()) {
            // Calls the other party. The buyer gets the goods owner's mobile, and the seller gets
            // the order's mobile.
            case R.id.lian_xi_mai_jia_layout:
                if (UserUtils.isMyUid(mOrderInfo.getUid())) {
                    Utils.dial(mOrderInfo.getGoods_mobile());
                } else {
                    Utils.dial(mOrderInfo.getMobile());
                }
                break;
            // Always dials the order's mobile, the same number shown in mShouHuoRenMobileTv.
            case R.id.shou_huo_ren_mobile_tv:
                Utils.dial(mOrderInfo.getMobile());
                break;
            // Opens the profile of whoever is on the other side, using the same uid test that
            // chose the layout in setData.
            case R.id.user_layout:
                String uid = mOrderInfo.getUid();
                if (UserUtils.isMyUid(uid)) {
                    UserUtils.toOtherUserInfo(mOrderInfo.getGoods_uid());
                } else {
                    UserUtils.toOtherUserInfo(uid);
                }
                break;
            // Two different ids are passed on. mOrderId, the id this screen loaded, goes under
            // FROZEN_GOODS_ORDERID, and the order's own getOrderid value goes under ORDER_ID,
            // together with the amount.
            case R.id.qu_zhi_fu_tv:
                Intent intent = new Intent(getContext(), QuZhiFuShengXianActivity.class);
                intent.putExtra(Config.FROZEN_GOODS_ORDERID, mOrderId);
                intent.putExtra(Config.ORDER_ID, mOrderInfo.getOrderid());
                intent.putExtra(Config.AMOUNT, mOrderInfo.getMoney());
                startActivity(intent);
                break;
            // Each action below passes only mOrderId to CaiShiChangOrderUtils. This screen itself
            // refreshes only through loadData, which order-change events also trigger.
            case R.id.cancel_order_tv:
                CaiShiChangOrderUtils.cancelOrderDialog(mOrderId);
                break;

            // The refund request screen gets this screen's order id and the order amount.
            case R.id.refund_money_tv:
                Intent intent1 = new Intent(getContext(), FrozenRequestRefundActivity.class);
                intent1.putExtra(Config.ORDER_ID, mOrderId);
                intent1.putExtra(Config.AMOUNT, mOrderInfo.getMoney());
                startActivity(intent1);
                break;
            case R.id.che_xiao_tui_kuan_tv:
                CaiShiChangOrderUtils.cheXiaoTuiKuanDialog(mOrderId);
                break;
            case R.id.ping_tai_jie_ru_tv:
                CaiShiChangOrderUtils.pingTaiJieRuDialog(mOrderId);
                break;
            case R.id.que_ren_shou_huo_tv:
                CaiShiChangOrderUtils.queRenShouHuoDialog(mOrderId);
                break;
            case R.id.ju_jue_tui_kuan_tv:
                CaiShiChangOrderUtils.disagree_frozen_goods_refund(mOrderId);
                break;
            case R.id.tong_yi_tui_kuan_tv:
                CaiShiChangOrderUtils.tongYiTuiKuanDialog(mOrderId);
                break;
            case R.id.jie_ru_tong_yi_tui_kuan_tv:
                CaiShiChangOrderUtils.jieRuTongYiTuiKuanDialog(mOrderId);
                break;
            case R.id.fa_huo_tv:
                CaiShiChangOrderUtils.faHuoDialog(mOrderId);
                break;
            case R.id.del_order_tv:
                CaiShiChangOrderUtils.delOrderDialog(mOrderId);
                break;
        }
    }

    /**
     * Returns false to tell the base refresh activity this screen has no load-more, since it shows
     * a single order.
     */
    @Override
    protected boolean hasLoadMore() {
        return false;
    }

}
