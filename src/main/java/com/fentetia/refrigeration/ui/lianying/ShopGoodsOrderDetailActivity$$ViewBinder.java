/*
 * Looks up each view that ShopGoodsOrderDetailActivity's fields need in the given source by
 * resource id, casts it to the field's declared type and stores it on the target. It also attaches
 * click listeners to six of those views, and all six forward to the target's single onClick. The
 * activity calls bind once in onCreate, and unbind clears the same fields when it is destroyed.
 * The description strings name the field, and the method where there is one, so a missing or
 * wrongly typed view fails with a message that says which binding broke. A new bound field on the
 * activity needs a matching find and cast pair in bind and a matching null in unbind.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * Generic over T so any subclass of the activity can use it. It writes the activity's
 * package-visible fields directly, so it has to stay in the activity's package.
 */
public class ShopGoodsOrderDetailActivity$$ViewBinder<T extends ShopGoodsOrderDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, so after each step it holds the view just found, and a listener
        // set on it goes to that view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = (View) finder.findRequiredView(source, R.id.shou_huo_ren_name_tv, "field 'mShouHuoRenNameTv'");
        target.mShouHuoRenNameTv = (TextView) finder.castView(view, R.id.shou_huo_ren_name_tv, "field 'mShouHuoRenNameTv'");
        // The description names both the field and onClick because this view also gets a click
        // listener below.
        view = (View) finder.findRequiredView(source, R.id.shou_huo_ren_mobile_tv, "field 'mShouHuoRenMobileTv' and method 'onClick'");
        target.mShouHuoRenMobileTv = (TextView) finder.castView(view, R.id.shou_huo_ren_mobile_tv, "field 'mShouHuoRenMobileTv'");
        // DebouncingOnClickListener drops a second click that comes in before clicking is
        // re-enabled on the next main-thread pass, so a double tap does not run an action such as
        // placing a call twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                // Passes the clicked view through so the activity's switch on view.getId() can
                // choose the action; target is final so this anonymous class can capture it.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shou_huo_ren_address_tv, "field 'mShouHuoRenAddressTv'");
        target.mShouHuoRenAddressTv = (TextView) finder.castView(view, R.id.shou_huo_ren_address_tv, "field 'mShouHuoRenAddressTv'");
        view = (View) finder.findRequiredView(source, R.id.goods_image_iv, "field 'mGoodsImageIv'");
        target.mGoodsImageIv = (ImageView) finder.castView(view, R.id.goods_image_iv, "field 'mGoodsImageIv'");
        view = (View) finder.findRequiredView(source, R.id.number_tv, "field 'mNumberTv'");
        target.mNumberTv = (TextView) finder.castView(view, R.id.number_tv, "field 'mNumberTv'");
        view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
        target.mMoneyTv = (TextView) finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
        view = (View) finder.findRequiredView(source, R.id.message_et, "field 'mMessageEt'");
        // Bound as TextView, so the cast succeeds for any TextView subclass in the layout, an
        // EditText included.
        target.mMessageEt = (TextView) finder.castView(view, R.id.message_et, "field 'mMessageEt'");
        view = (View) finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'");
        target.mOrderNumberTv = (TextView) finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTv'");
        view = (View) finder.findRequiredView(source, R.id.order_time_tv, "field 'mOrderTimeTv'");
        target.mOrderTimeTv = (TextView) finder.castView(view, R.id.order_time_tv, "field 'mOrderTimeTv'");
        // This listener and the three below work like the one on the mobile view: same debouncing,
        // same forwarding to target.onClick.
        view = (View) finder.findRequiredView(source, R.id.cancel_order_tv, "field 'mCancelOrderTv' and method 'onClick'");
        target.mCancelOrderTv = (TextView) finder.castView(view, R.id.cancel_order_tv, "field 'mCancelOrderTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.qu_zhi_fu_tv, "field 'mQuZhiFuTv' and method 'onClick'");
        target.mQuZhiFuTv = (TextView) finder.castView(view, R.id.qu_zhi_fu_tv, "field 'mQuZhiFuTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_status_tv, "field 'mPayStatusTv'");
        target.mPayStatusTv = (TextView) finder.castView(view, R.id.pay_status_tv, "field 'mPayStatusTv'");
        view = (View) finder.findRequiredView(source, R.id.order_main_status_title, "field 'mOrderMainStatusTitle'");
        target.mOrderMainStatusTitle = (TextView) finder.castView(view, R.id.order_main_status_title, "field 'mOrderMainStatusTitle'");
        view = (View) finder.findRequiredView(source, R.id.order_sub_status_title, "field 'mOrderSubStatusTitle'");
        target.mOrderSubStatusTitle = (TextView) finder.castView(view, R.id.order_sub_status_title, "field 'mOrderSubStatusTitle'");
        view = (View) finder.findRequiredView(source, R.id.refund_money_tv, "field 'mRefundMoneyTv' and method 'onClick'");
        target.mRefundMoneyTv = (TextView) finder.castView(view, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_time_tv, "field 'mPayTimeTv'");
        target.mPayTimeTv = (TextView) finder.castView(view, R.id.pay_time_tv, "field 'mPayTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.que_ren_shou_huo_tv, "field 'mQueRenShouHuoTv' and method 'onClick'");
        target.mQueRenShouHuoTv = (TextView) finder.castView(view, R.id.que_ren_shou_huo_tv, "field 'mQueRenShouHuoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.del_order_tv, "field 'mDelOrderTv' and method 'onClick'");
        target.mDelOrderTv = (TextView) finder.castView(view, R.id.del_order_tv, "field 'mDelOrderTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.wu_liu_info_tv, "field 'mWuLiuInfoTv'");
        target.mWuLiuInfoTv = (TextView) finder.castView(view, R.id.wu_liu_info_tv, "field 'mWuLiuInfoTv'");
        // Held as the containing layout, so the activity can hide or show the whole row with one
        // visibility change instead of toggling mWuLiuInfoTv on its own.
        view = (View) finder.findRequiredView(source, R.id.wu_liu_info_layout, "field 'mWuLiuInfoLayout'");
        target.mWuLiuInfoLayout = (LinearLayout) finder.castView(view, R.id.wu_liu_info_layout, "field 'mWuLiuInfoLayout'");
        view = (View) finder.findRequiredView(source, R.id.send_goods_time_tv, "field 'mSendGoodsTimeTv'");
        target.mSendGoodsTimeTv = (TextView) finder.castView(view, R.id.send_goods_time_tv, "field 'mSendGoodsTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.receive_goods_time_tv, "field 'mReceiveGoodsTimeTv'");
        target.mReceiveGoodsTimeTv = (TextView) finder.castView(view, R.id.receive_goods_time_tv, "field 'mReceiveGoodsTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.tui_kuan_time_tv, "field 'mTuiKuanTimeTv'");
        target.mTuiKuanTimeTv = (TextView) finder.castView(view, R.id.tui_kuan_time_tv, "field 'mTuiKuanTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
        target.mNameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'mNameTv'");
        view = (View) finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
        target.mPriceTv = (TextView) finder.castView(view, R.id.price_tv, "field 'mPriceTv'");
        view = (View) finder.findRequiredView(source, R.id.operate_layout, "field 'mOperateLayout'");
        // Cast only to ViewGroup, so the layout can use any container type for this row without a
        // change here.
        target.mOperateLayout = (ViewGroup) finder.castView(view, R.id.operate_layout, "field 'mOperateLayout'");
    }

    /**
     * Sets to null every field that bind assigned, in the same order. The click listeners stay
     * attached to the views themselves, so they are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mShouHuoRenNameTv = null;
        target.mShouHuoRenMobileTv = null;
        target.mShouHuoRenAddressTv = null;
        target.mGoodsImageIv = null;
        target.mNumberTv = null;
        target.mMoneyTv = null;
        target.mMessageEt = null;
        target.mOrderNumberTv = null;
        target.mOrderTimeTv = null;
        target.mCancelOrderTv = null;
        target.mQuZhiFuTv = null;
        target.mPayStatusTv = null;
        target.mOrderMainStatusTitle = null;
        target.mOrderSubStatusTitle = null;
        target.mRefundMoneyTv = null;
        target.mPayTimeTv = null;
        target.mQueRenShouHuoTv = null;
        target.mDelOrderTv = null;
        target.mWuLiuInfoTv = null;
        target.mWuLiuInfoLayout = null;
        target.mSendGoodsTimeTv = null;
        target.mReceiveGoodsTimeTv = null;
        target.mTuiKuanTimeTv = null;
        target.mNameTv = null;
        target.mPriceTv = null;
        target.mOperateLayout = null;
    }
}
