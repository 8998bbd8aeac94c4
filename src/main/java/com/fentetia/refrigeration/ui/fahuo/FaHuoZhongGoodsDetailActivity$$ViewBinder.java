/*
 * Connects the goods detail screen's layout views to the activity's fields and sends clicks on
 * several of them to the activity's single onClick handler. bind looks up each view by resource id
 * in the source, casts it to the field's declared type and stores it on the target. For clickable
 * views it also attaches a listener that forwards the clicked view, so the target tells the
 * actions apart by view id. unbind clears the same fields, so bind must run before any field is
 * read.
 */
package com.fentetia.refrigeration.ui.fahuo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * The type parameter is bounded by the activity, so the same field assignments work for it and for
 * any subclass.
 */
public class FaHuoZhongGoodsDetailActivity$$ViewBinder<T extends FaHuoZhongGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    // castView converts the found view to the field's declared type, and its description names the
    // field in the error if the view in the layout has an incompatible type.
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
    view = finder.findRequiredView(source, R.id.goods_info_tv, "field 'mGoodsInfoTv'");
    target.mGoodsInfoTv = finder.castView(view, R.id.goods_info_tv, "field 'mGoodsInfoTv'");
    view = finder.findRequiredView(source, R.id.expect_price_tv, "field 'mExpectPriceTv'");
    target.mExpectPriceTv = finder.castView(view, R.id.expect_price_tv, "field 'mExpectPriceTv'");
    view = finder.findRequiredView(source, R.id.distance_layout_distance2, "field 'mDistanceLayoutDistance2'");
    target.mDistanceLayoutDistance2 = finder.castView(view, R.id.distance_layout_distance2, "field 'mDistanceLayoutDistance2'");
    view = finder.findRequiredView(source, R.id.activity_goods_detail_dw, "field 'mActivityGoodsDetailDw'");
    target.mActivityGoodsDetailDw = finder.castView(view, R.id.activity_goods_detail_dw, "field 'mActivityGoodsDetailDw'");
    // The description names both a field and a method because this view is stored and also
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.goods_info_layout, "field 'mGoodsInfoLayout' and method 'onClick'");
    target.mGoodsInfoLayout = finder.castView(view, R.id.goods_info_layout, "field 'mGoodsInfoLayout'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not start
    // the same action twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in bind calls the same target onClick, which switches on the id of the
          // passed view to choose the action.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_goods_detail_words_to, "field 'mActivityGoodsDetailWordsTo'");
    target.mActivityGoodsDetailWordsTo = finder.castView(view, R.id.activity_goods_detail_words_to, "field 'mActivityGoodsDetailWordsTo'");
    view = finder.findRequiredView(source, R.id.tocarLinear, "field 'mTocarLinear'");
    target.mTocarLinear = finder.castView(view, R.id.tocarLinear, "field 'mTocarLinear'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout' and method 'onClick'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.del_layout, "field 'mDelLayout' and method 'onClick'");
    target.mDelLayout = finder.castView(view, R.id.del_layout, "field 'mDelLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'mEditLayout' and method 'onClick'");
    target.mEditLayout = finder.castView(view, R.id.edit_layout, "field 'mEditLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.is_buy_goods_insurance_layout, "field 'mIsBuyGoodsInsuranceLayout'");
    target.mIsBuyGoodsInsuranceLayout = finder.castView(view, R.id.is_buy_goods_insurance_layout, "field 'mIsBuyGoodsInsuranceLayout'");
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'mNoOrderLayout'");
    target.mNoOrderLayout = finder.castView(view, R.id.no_order_layout, "field 'mNoOrderLayout'");
    view = finder.findRequiredView(source, R.id.car_master_image_iv, "field 'mCarMasterImageIv'");
    target.mCarMasterImageIv = finder.castView(view, R.id.car_master_image_iv, "field 'mCarMasterImageIv'");
    view = finder.findRequiredView(source, R.id.car_master_name_tv, "field 'mCarMasterNameTv'");
    target.mCarMasterNameTv = finder.castView(view, R.id.car_master_name_tv, "field 'mCarMasterNameTv'");
    view = finder.findRequiredView(source, R.id.car_master_number_tv, "field 'mCarMasterNumberTv'");
    target.mCarMasterNumberTv = finder.castView(view, R.id.car_master_number_tv, "field 'mCarMasterNumberTv'");
    view = finder.findRequiredView(source, R.id.has_order_layout, "field 'mHasOrderLayout' and method 'onClick'");
    target.mHasOrderLayout = finder.castView(view, R.id.has_order_layout, "field 'mHasOrderLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start_address_tv, "field 'startAddressTv'");
    target.startAddressTv = finder.castView(view, R.id.start_address_tv, "field 'startAddressTv'");
    // This view and the next two are only given listeners and are not stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.send_to_wx_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.car_master_wei_xin_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.car_master_phone_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.bottom_layout = null;
    target.mGoodsInfoTv = null;
    target.mExpectPriceTv = null;
    target.mDistanceLayoutDistance2 = null;
    target.mActivityGoodsDetailDw = null;
    target.mGoodsInfoLayout = null;
    target.mActivityGoodsDetailWordsTo = null;
    target.mTocarLinear = null;
    target.mRefreshLayout = null;
    target.mDelLayout = null;
    target.mEditLayout = null;
    target.mIsBuyGoodsInsuranceLayout = null;
    target.mNoOrderLayout = null;
    target.mCarMasterImageIv = null;
    target.mCarMasterNameTv = null;
    target.mCarMasterNumberTv = null;
    target.mHasOrderLayout = null;
    target.startAddressTv = null;
  }
}
