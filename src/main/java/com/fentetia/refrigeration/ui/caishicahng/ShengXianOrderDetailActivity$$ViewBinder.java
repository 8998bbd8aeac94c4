/*
 * Binds the order-detail screen's views to the activity's fields and wires their clicks, for
 * ButterKnife. Each view is looked up by resource id in the source, cast to its field's type, and
 * stored on the target. A subset of the views also gets a click listener that forwards to the
 * target's single onClick(View), which then branches on the view id. bind must run after the
 * layout is set, because every lookup is required. unbind clears the same fields so the activity
 * stops pointing at them.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * Generic over the activity type so subclasses can reuse the binder. The target must expose
 * package-visible fields with exactly these names and types, and a public onClick(View).
 */
public class ShengXianOrderDetailActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.caishicahng.ShengXianOrderDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind call, in the order the fields appear. The first required view that is
     * absent stops the bind with an exception, leaving later fields unset. The Finder abstracts
     * where views come from, and source is whatever that Finder searches (here the activity).
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for each looked-up view before it is cast into its typed field.
        View view;
        // findRequiredView throws rather than returning null when the id is not in the layout. The
        // quoted description ends up in that error message to name the failing field.
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        // castView reports a wrong view type with the same field description instead of a bare
        // ClassCastException. TopBar therefore has to be the class used for this id in the layout.
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.shou_huo_ren_name_tv, "field 'mShouHuoRenNameTv'");
        target.mShouHuoRenNameTv = (TextView) finder.castView(view, R.id.shou_huo_ren_name_tv, "field 'mShouHuoRenNameTv'");
        // The description mentions both the field and 'onClick' because this view is bound twice:
        // once to a field and once as a click source.
        view = finder.findRequiredView(source, R.id.shou_huo_ren_mobile_tv, "field 'mShouHuoRenMobileTv' and method 'onClick'");
        target.mShouHuoRenMobileTv = (TextView) finder.castView(view, R.id.shou_huo_ren_mobile_tv, "field 'mShouHuoRenMobileTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view calls the same target method. The activity tells them apart
                // with view.getId(), so a new clickable id also needs a case there.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.shou_huo_ren_address_tv, "field 'mShouHuoRenAddressTv'");
        target.mShouHuoRenAddressTv = (TextView) finder.castView(view, R.id.shou_huo_ren_address_tv, "field 'mShouHuoRenAddressTv'");
        // Layout-typed fields such as this one are only stored, not listened to. The activity
        // shows and hides them.
        view = finder.findRequiredView(source, R.id.has_address_layout, "field 'mHasAddressLayout'");
        target.mHasAddressLayout = (LinearLayout) finder.castView(view, R.id.has_address_layout, "field 'mHasAddressLayout'");
        view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv'");
        target.mUserHeadIv = (ImageView) finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
        view = finder.findRequiredView(source, R.id.is_member_layout, "field 'mIsMemberLayout'");
        target.mIsMemberLayout = (LinearLayout) finder.castView(view, R.id.is_member_layout, "field 'mIsMemberLayout'");
        view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
        target.mUserNameTv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
        view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
        target.mCompanyNameTv = (TextView) finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
        // Click on the whole user row, not just the avatar or name, reaches onClick with this
        // row's id.
        view = finder.findRequiredView(source, R.id.user_layout, "field 'mUserLayout' and method 'onClick'");
        target.mUserLayout = (LinearLayout) finder.castView(view, R.id.user_layout, "field 'mUserLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_image_iv, "field 'mGoodsImageIv'");
        target.mGoodsImageIv = (ImageView) finder.castView(view, R.id.goods_image_iv, "field 'mGoodsImageIv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
        target.mContentTv = (TextView) finder.castView(view, R.id.content_tv, "field 'mContentTv'");
        view = finder.findRequiredView(source, R.id.number_tv, "field 'mNumberTv'");
        target.mNumberTv = (TextView) finder.castView(view, R.id.number_tv, "field 'mNumberTv'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
        target.mMoneyTv = (TextView) finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
        // The field is declared as TextView, so the cast passes for any TextView subclass placed
        // under this id.
        view = finder.findRequiredView(source, R.id.message_et, "field 'mMessageEt'");
        target.mMessageEt = (TextView) finder.castView(view, R.id.message_et, "field 'mMessageEt'");
        view = finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'");
        target.mOrderNumberTv = (TextView) finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTv'");
        view = finder.findRequiredView(source, R.id.order_time_tv, "field 'mOrderTimeTv'");
        target.mOrderTimeTv = (TextView) finder.castView(view, R.id.order_time_tv, "field 'mOrderTimeTv'");
        view = finder.findRequiredView(source, R.id.cancel_order_tv, "field 'mCancelOrderTv' and method 'onClick'");
        target.mCancelOrderTv = (TextView) finder.castView(view, R.id.cancel_order_tv, "field 'mCancelOrderTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.lian_xi_mai_jia_layout, "field 'mLianXiMaiJiaLayout' and method 'onClick'");
        // Despite the field's suffix, it is typed TextView. The view under this id must therefore
        // be a TextView or a subclass, or castView fails.
        target.mLianXiMaiJiaLayout = (TextView) finder.castView(view, R.id.lian_xi_mai_jia_layout, "field 'mLianXiMaiJiaLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Clickable views follow the same three steps: find, cast into the field, then attach a
        // listener that forwards to target.onClick.
        view = finder.findRequiredView(source, R.id.qu_zhi_fu_tv, "field 'mQuZhiFuTv' and method 'onClick'");
        target.mQuZhiFuTv = (TextView) finder.castView(view, R.id.qu_zhi_fu_tv, "field 'mQuZhiFuTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_status_tv, "field 'mPayStatusTv'");
        target.mPayStatusTv = (TextView) finder.castView(view, R.id.pay_status_tv, "field 'mPayStatusTv'");
        view = finder.findRequiredView(source, R.id.order_main_status_title, "field 'mOrderMainStatusTitle'");
        target.mOrderMainStatusTitle = (TextView) finder.castView(view, R.id.order_main_status_title, "field 'mOrderMainStatusTitle'");
        view = finder.findRequiredView(source, R.id.order_sub_status_title, "field 'mOrderSubStatusTitle'");
        target.mOrderSubStatusTitle = (TextView) finder.castView(view, R.id.order_sub_status_title, "field 'mOrderSubStatusTitle'");
        view = finder.findRequiredView(source, R.id.order_sub_2_status_title, "field 'mOrderSub2StatusTitle'");
        target.mOrderSub2StatusTitle = (TextView) finder.castView(view, R.id.order_sub_2_status_title, "field 'mOrderSub2StatusTitle'");
        // Bound both as a field, whose visibility the activity toggles per status, and as a click
        // source.
        view = finder.findRequiredView(source, R.id.refund_money_tv, "field 'mRefundMoneyTv' and method 'onClick'");
        target.mRefundMoneyTv = (TextView) finder.castView(view, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_time_tv, "field 'mPayTimeTv'");
        target.mPayTimeTv = (TextView) finder.castView(view, R.id.pay_time_tv, "field 'mPayTimeTv'");
        // From here on most clickable views are per-status action buttons. All of them route to
        // the same onClick.
        view = finder.findRequiredView(source, R.id.che_xiao_tui_kuan_tv, "field 'mCheXiaoTuiKuanTv' and method 'onClick'");
        target.mCheXiaoTuiKuanTv = (TextView) finder.castView(view, R.id.che_xiao_tui_kuan_tv, "field 'mCheXiaoTuiKuanTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ping_tai_jie_ru_tv, "field 'mPingTaiJieRuTv' and method 'onClick'");
        target.mPingTaiJieRuTv = (TextView) finder.castView(view, R.id.ping_tai_jie_ru_tv, "field 'mPingTaiJieRuTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.que_ren_shou_huo_tv, "field 'mQueRenShouHuoTv' and method 'onClick'");
        target.mQueRenShouHuoTv = (TextView) finder.castView(view, R.id.que_ren_shou_huo_tv, "field 'mQueRenShouHuoTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.del_order_tv, "field 'mDelOrderTv' and method 'onClick'");
        // The field is used only for visibility and the click. The activity switches on
        // R.id.del_order_tv, not on this reference.
        target.mDelOrderTv = (TextView) finder.castView(view, R.id.del_order_tv, "field 'mDelOrderTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);

            }
        });
        // Plain text targets without listeners. The activity fills their text and decides their
        // visibility after data loads.
        view = finder.findRequiredView(source, R.id.wu_liu_info_tv, "field 'mWuLiuInfoTv'");
        target.mWuLiuInfoTv = (TextView) finder.castView(view, R.id.wu_liu_info_tv, "field 'mWuLiuInfoTv'");
        view = finder.findRequiredView(source, R.id.wu_liu_info_layout, "field 'mWuLiuInfoLayout'");
        target.mWuLiuInfoLayout = (LinearLayout) finder.castView(view, R.id.wu_liu_info_layout, "field 'mWuLiuInfoLayout'");
        view = finder.findRequiredView(source, R.id.send_goods_time_tv, "field 'mSendGoodsTimeTv'");
        target.mSendGoodsTimeTv = (TextView) finder.castView(view, R.id.send_goods_time_tv, "field 'mSendGoodsTimeTv'");
        view = finder.findRequiredView(source, R.id.receive_goods_time_tv, "field 'mReceiveGoodsTimeTv'");
        target.mReceiveGoodsTimeTv = (TextView) finder.castView(view, R.id.receive_goods_time_tv, "field 'mReceiveGoodsTimeTv'");
        // Another action button. Its onClick case forwards the activity's order id.
        view = finder.findRequiredView(source, R.id.fa_huo_tv, "field 'mFaHuoTv' and method 'onClick'");
        target.mFaHuoTv = (TextView) finder.castView(view, R.id.fa_huo_tv, "field 'mFaHuoTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cao_zuo_time_tv, "field 'mCaoZuoTimeTv'");
        target.mCaoZuoTimeTv = (TextView) finder.castView(view, R.id.cao_zuo_time_tv, "field 'mCaoZuoTimeTv'");
        view = finder.findRequiredView(source, R.id.tui_kuan_reason_tv, "field 'mTuiKuanReasonTv'");
        target.mTuiKuanReasonTv = (TextView) finder.castView(view, R.id.tui_kuan_reason_tv, "field 'mTuiKuanReasonTv'");
        view = finder.findRequiredView(source, R.id.tui_kuan_money_tv, "field 'mTuiKuanMoneyTv'");
        target.mTuiKuanMoneyTv = (TextView) finder.castView(view, R.id.tui_kuan_money_tv, "field 'mTuiKuanMoneyTv'");
        view = finder.findRequiredView(source, R.id.tui_kuan_info_tv, "field 'mTuiKuanInfoTv'");
        target.mTuiKuanInfoTv = (TextView) finder.castView(view, R.id.tui_kuan_info_tv, "field 'mTuiKuanInfoTv'");
        // Container layout bound so the activity can show or hide the refund details as one block.
        view = finder.findRequiredView(source, R.id.refund_money_layout, "field 'mRefundMoneyLayout'");
        target.mRefundMoneyLayout = (LinearLayout) finder.castView(view, R.id.refund_money_layout, "field 'mRefundMoneyLayout'");
        view = finder.findRequiredView(source, R.id.ju_jue_tui_kuan_tv, "field 'mJuJueTuiKuanTv' and method 'onClick'");
        target.mJuJueTuiKuanTv = (TextView) finder.castView(view, R.id.ju_jue_tui_kuan_tv, "field 'mJuJueTuiKuanTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tong_yi_tui_kuan_tv, "field 'mTongYiTuiKuanTv' and method 'onClick'");
        target.mTongYiTuiKuanTv = (TextView) finder.castView(view, R.id.tong_yi_tui_kuan_tv, "field 'mTongYiTuiKuanTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Last clickable view. Each of the fourteen clickable ids bound in this method has a
        // matching case in the activity's onClick.
        view = finder.findRequiredView(source, R.id.jie_ru_tong_yi_tui_kuan_tv, "field 'mJieRuTongYiTuiKuanTv' and method 'onClick'");
        target.mJieRuTongYiTuiKuanTv = (TextView) finder.castView(view, R.id.jie_ru_tong_yi_tui_kuan_tv, "field 'mJieRuTongYiTuiKuanTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Final required lookup. If it succeeds, every field listed in unbind has been assigned.
        view = finder.findRequiredView(source, R.id.tui_kuan_time_tv, "field 'mTuiKuanTimeTv'");
        target.mTuiKuanTimeTv = (TextView) finder.castView(view, R.id.tui_kuan_time_tv, "field 'mTuiKuanTimeTv'");
    }

    /**
     * Nulls every bound field so the activity no longer holds view references after unbinding. The
     * click listeners attached in bind are not removed here. Any activity code that runs after
     * unbind and touches these fields would hit null.
     */
    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mShouHuoRenNameTv = null;
        target.mShouHuoRenMobileTv = null;
        target.mShouHuoRenAddressTv = null;
        target.mHasAddressLayout = null;
        target.mUserHeadIv = null;
        target.mIsMemberLayout = null;
        target.mUserNameTv = null;
        target.mCompanyNameTv = null;
        target.mUserLayout = null;
        target.mGoodsImageIv = null;
        target.mContentTv = null;
        target.mNumberTv = null;
        target.mMoneyTv = null;
        target.mMessageEt = null;
        target.mOrderNumberTv = null;
        target.mOrderTimeTv = null;
        target.mCancelOrderTv = null;
        target.mLianXiMaiJiaLayout = null;
        target.mQuZhiFuTv = null;
        target.mPayStatusTv = null;
        target.mOrderMainStatusTitle = null;
        target.mOrderSubStatusTitle = null;
        target.mOrderSub2StatusTitle = null;
        target.mRefundMoneyTv = null;
        target.mPayTimeTv = null;
        target.mCheXiaoTuiKuanTv = null;
        target.mPingTaiJieRuTv = null;
        target.mQueRenShouHuoTv = null;
        target.mDelOrderTv = null;
        target.mWuLiuInfoTv = null;
        target.mWuLiuInfoLayout = null;
        target.mSendGoodsTimeTv = null;
        target.mReceiveGoodsTimeTv = null;
        target.mFaHuoTv = null;
        target.mCaoZuoTimeTv = null;
        target.mTuiKuanReasonTv = null;
        target.mTuiKuanMoneyTv = null;
        target.mTuiKuanInfoTv = null;
        target.mRefundMoneyLayout = null;
        target.mJuJueTuiKuanTv = null;
        target.mTongYiTuiKuanTv = null;
        target.mJieRuTongYiTuiKuanTv = null;
        target.mTuiKuanTimeTv = null;
    }
}
