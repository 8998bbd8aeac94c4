/*
 * Binds the confirm-order screen's views to the activity's fields and sends their clicks to the
 * activity's single onClick. bind looks up each view by id through the Finder and casts it to the
 * field's type. Five views get a debouncing click listener that forwards to target.onClick:
 * protocol_tv, make_order_layout, select_service_and_backup_layout, select_goods_time_layout and
 * expect_fee_layout. unbind nulls the nine fields again. bind must run before the activity reads
 * any field, because until then every field is null.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectImageView;

public class ConfirmTransformOrderActivity$$ViewBinder<T extends ConfirmTransformOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description if the layout has no view with this id,
    // and castView fails the same way if the view is not of the field's type, so a layout mismatch
    // shows up at bind time rather than later as a null or cast error.
    target.mTopBar = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    target.mProtocolSelectIv = (SelectImageView) finder.castView((View) finder.findRequiredView(source, R.id.protocol_select_iv, "field 'mProtocolSelectIv'"), R.id.protocol_select_iv, "field 'mProtocolSelectIv'");
    // One local is reused for each clickable view, so the same looked-up instance both fills the
    // field and receives the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.protocol_tv, "field 'mProtocolTv' and method 'onClick'");
    target.mProtocolTv = (TextView) finder.castView(view, R.id.protocol_tv, "field 'mProtocolTv'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one double tap cannot, for example, submit the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.make_order_layout, "field 'mMakeOrderLayout' and method 'onClick'");
    target.mMakeOrderLayout = (TextView) finder.castView(view, R.id.make_order_layout, "field 'mMakeOrderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.select_service_and_backup_layout, "field 'mSelectServiceAndBackupLayout' and method 'onClick'");
    target.mSelectServiceAndBackupLayout = (TextView) finder.castView(view, R.id.select_service_and_backup_layout, "field 'mSelectServiceAndBackupLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.select_goods_time_layout, "field 'mSelectGoodsTimeLayout' and method 'onClick'");
    target.mSelectGoodsTimeLayout = (TextView) finder.castView(view, R.id.select_goods_time_layout, "field 'mSelectGoodsTimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIsBuyGoodsInsuranceLayout = (SelectImageView) finder.castView((View) finder.findRequiredView(source, R.id.is_buy_goods_insurance_layout, "field 'mIsBuyGoodsInsuranceLayout'"), R.id.is_buy_goods_insurance_layout, "field 'mIsBuyGoodsInsuranceLayout'");
    target.mSelectExpectFeeLayout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.select_expect_fee_layout, "field 'mSelectExpectFeeLayout'"), R.id.select_expect_fee_layout, "field 'mSelectExpectFeeLayout'");
    target.mServiceGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.service_grid_view, "field 'mServiceGridView'"), R.id.service_grid_view, "field 'mServiceGridView'");
    // This view gets a listener but no field; the chosen fee is shown through
    // mSelectExpectFeeLayout instead.
    view = (View) finder.findRequiredView(source, R.id.expect_fee_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.mTopBar = null;
    target.mProtocolSelectIv = null;
    target.mProtocolTv = null;
    target.mMakeOrderLayout = null;
    target.mSelectServiceAndBackupLayout = null;
    target.mSelectGoodsTimeLayout = null;
    target.mIsBuyGoodsInsuranceLayout = null;
    target.mSelectExpectFeeLayout = null;
    target.mServiceGridView = null;
  }
}
