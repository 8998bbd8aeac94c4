/*
 * Connects PayForInformationFeeActivity to its layout. bind looks up each required view by id,
 * casts it into the matching activity field, and routes clicks on the avatar and on the pay button
 * to the activity's onViewClicked. unbind clears the view fields again. bind must run before the
 * activity touches any of these fields, which is why the activity calls ButterKnife.bind right
 * after setContentView.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectPayMethodView;

public class PayForInformationFeeActivity$$ViewBinder<T extends PayForInformationFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message. A layout change that drops one of these ids therefore stops
    // the screen at bind time.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.master_avatar_iv, "field 'mMasterAvatarIv' and method 'onViewClicked'");
    target.mMasterAvatarIv = (ImageView) finder.castView(view, R.id.master_avatar_iv, "field 'mMasterAvatarIv'");
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap does not open the avatar viewer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'");
    target.mStartAddressTv = (TextView) finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
    view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'");
    target.mEndAddressTv = (TextView) finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
    view = finder.findRequiredView(source, R.id.master_name_tv, "field 'mMasterNameTv'");
    target.mMasterNameTv = (TextView) finder.castView(view, R.id.master_name_tv, "field 'mMasterNameTv'");
    view = finder.findRequiredView(source, R.id.information_fee_et, "field 'mInformationFeeEt'");
    target.mInformationFeeEt = (EditText) finder.castView(view, R.id.information_fee_et, "field 'mInformationFeeEt'");
    view = finder.findRequiredView(source, R.id.select_pay_method_view, "field 'mSelectPayMethodView'");
    target.mSelectPayMethodView = (SelectPayMethodView) finder.castView(view, R.id.select_pay_method_view, "field 'mSelectPayMethodView'");
    view = finder.findRequiredView(source, R.id.pay_tips_tv, "field 'mPayTipsTv'");
    target.mPayTipsTv = (TextView) finder.castView(view, R.id.pay_tips_tv, "field 'mPayTipsTv'");
    // The pay button gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sure_to_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared and the click listeners stay on the views. Code that runs after
    // unbind must expect every one of these fields to be null.
    target.mTopBar = null;
    target.mMasterAvatarIv = null;
    target.mStartAddressTv = null;
    target.mEndAddressTv = null;
    target.mMasterNameTv = null;
    target.mInformationFeeEt = null;
    target.mSelectPayMethodView = null;
    target.mPayTipsTv = null;
  }
}
