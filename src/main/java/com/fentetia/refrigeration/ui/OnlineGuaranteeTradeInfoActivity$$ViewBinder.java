/*
 * Connects the trade-info screen's layout to its activity. bind looks up each view by id through
 * the supplied Finder and stores it in the matching activity field. Five of those views (the
 * photo, the pay button, the user info row, the insurance row and the dial row) also get a click
 * listener that forwards to the activity's single onViewClicked handler, which tells them apart by
 * view id. unbind only clears the stored fields, so it must come after bind and before the
 * activity is discarded. The activity's null checks on its fields depend on that clearing.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * Binder specific to OnlineGuaranteeTradeInfoActivity; T may be that activity or a subclass, and
 * it needs package access to the activity's fields and onViewClicked.
 */
public class OnlineGuaranteeTradeInfoActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.OnlineGuaranteeTradeInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind: source is the object the views are searched in, and target receives the
   * views and clicks. Any lookup that fails stops binding at that point, so fields later in the
   * order stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view found just
    // before it.
    View view;
    // A required lookup fails, using the quoted description in its message, when the layout has no
    // user_photo view, so a missing id shows up as soon as the screen is bound.
    view = finder.findRequiredView(source, R.id.user_photo, "field 'mUserPhoto' and method 'onViewClicked'");
    // castView returns the found view typed as the field's declared type (ImageView here); a
    // layout view of an incompatible type fails at this point, not later.
    target.mUserPhoto = finder.castView(view, R.id.user_photo, "field 'mUserPhoto'");
    // Debouncing drops quick repeat taps, so one tap on the photo opens the user detail screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        // Passes the clicked view itself, whose id the handler switches on.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.time_ago, "field 'mTimeAgo'");
    target.mTimeAgo = finder.castView(view, R.id.time_ago, "field 'mTimeAgo'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.information_fee_et, "field 'mInformationFeeEt'");
    target.mInformationFeeEt = finder.castView(view, R.id.information_fee_et, "field 'mInformationFeeEt'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.shipping_type_tv, "field 'mShippingTypeTv'");
    target.mShippingTypeTv = finder.castView(view, R.id.shipping_type_tv, "field 'mShippingTypeTv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.select_cb, "field 'mSelectCb'");
    target.mSelectCb = finder.castView(view, R.id.select_cb, "field 'mSelectCb'");
    // The pay button is both stored and clickable. The activity also enables or disables it, so
    // repeated taps while it is enabled are limited only by the debounce.
    view = finder.findRequiredView(source, R.id.sure_to_pay, "field 'mSureToPay' and method 'onViewClicked'");
    target.mSureToPay = finder.castView(view, R.id.sure_to_pay, "field 'mSureToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_risk_price_tv, "field 'mEmptyRiskPriceTv'");
    target.mEmptyRiskPriceTv = finder.castView(view, R.id.empty_risk_price_tv, "field 'mEmptyRiskPriceTv'");
    view = finder.findRequiredView(source, R.id.normal_goods_detail_layout, "field 'mNormalGoodsDetailLayout'");
    target.mNormalGoodsDetailLayout = finder.castView(view, R.id.normal_goods_detail_layout, "field 'mNormalGoodsDetailLayout'");
    view = finder.findRequiredView(source, R.id.accurate_shipping_type_tv, "field 'mAccurateShippingTypeTv'");
    target.mAccurateShippingTypeTv = finder.castView(view, R.id.accurate_shipping_type_tv, "field 'mAccurateShippingTypeTv'");
    view = finder.findRequiredView(source, R.id.accurate_time_ago, "field 'mAccurateTimeAgo'");
    target.mAccurateTimeAgo = finder.castView(view, R.id.accurate_time_ago, "field 'mAccurateTimeAgo'");
    view = finder.findRequiredView(source, R.id.accurate_type_tv, "field 'mAccurateTypeTv'");
    target.mAccurateTypeTv = finder.castView(view, R.id.accurate_type_tv, "field 'mAccurateTypeTv'");
    view = finder.findRequiredView(source, R.id.accurate_other_tv, "field 'mAccurateOtherTv'");
    target.mAccurateOtherTv = finder.castView(view, R.id.accurate_other_tv, "field 'mAccurateOtherTv'");
    view = finder.findRequiredView(source, R.id.accurate_remark_tv, "field 'mAccurateRemarkTv'");
    target.mAccurateRemarkTv = finder.castView(view, R.id.accurate_remark_tv, "field 'mAccurateRemarkTv'");
    view = finder.findRequiredView(source, R.id.accurate_goods_detail_layout, "field 'mAccurateGoodsDetailLayout'");
    target.mAccurateGoodsDetailLayout = finder.castView(view, R.id.accurate_goods_detail_layout, "field 'mAccurateGoodsDetailLayout'");
    view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'");
    target.mStartAddressTv = finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
    view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'");
    target.mEndAddressTv = finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv'");
    target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view = finder.findRequiredView(source, R.id.user_is_member_layout, "field 'mUserIsMemberLayout'");
    target.mUserIsMemberLayout = finder.castView(view, R.id.user_is_member_layout, "field 'mUserIsMemberLayout'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_company_name_tv, "field 'mUserCompanyNameTv'");
    target.mUserCompanyNameTv = finder.castView(view, R.id.user_company_name_tv, "field 'mUserCompanyNameTv'");
    // user_info_layout and user_photo reach the same branch of onViewClicked, giving two tap
    // targets for the same user detail screen.
    view = finder.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout' and method 'onViewClicked'");
    target.mUserInfoLayout = finder.castView(view, R.id.user_info_layout, "field 'mUserInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_time_tv, "field 'mLoadingTimeTv'");
    target.mLoadingTimeTv = finder.castView(view, R.id.loading_time_tv, "field 'mLoadingTimeTv'");
    // Only a listener is wired here; the insurance row is not kept in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.insurance_info_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Like the insurance row, the dial row is click-only and is not stored on the activity.
    view = finder.findRequiredView(source, R.id.dial_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the 26 fields set in bind. The five listeners stay on their views, so the
   * views' own lifetime decides when those references are released.
   */
  @Override
  public void unbind(T target) {
    target.mUserPhoto = null;
    target.mUserName = null;
    target.mTimeAgo = null;
    target.mMessage = null;
    target.mInformationFeeEt = null;
    target.mTopBar = null;
    target.mShippingTypeTv = null;
    target.mCompanyNameTv = null;
    target.mSelectCb = null;
    target.mSureToPay = null;
    target.mEmptyRiskPriceTv = null;
    target.mNormalGoodsDetailLayout = null;
    target.mAccurateShippingTypeTv = null;
    target.mAccurateTimeAgo = null;
    target.mAccurateTypeTv = null;
    target.mAccurateOtherTv = null;
    target.mAccurateRemarkTv = null;
    target.mAccurateGoodsDetailLayout = null;
    target.mStartAddressTv = null;
    target.mEndAddressTv = null;
    target.mUserHeadIv = null;
    target.mUserIsMemberLayout = null;
    target.mUserNameTv = null;
    target.mUserCompanyNameTv = null;
    target.mUserInfoLayout = null;
    target.mLoadingTimeTv = null;
  }
}
