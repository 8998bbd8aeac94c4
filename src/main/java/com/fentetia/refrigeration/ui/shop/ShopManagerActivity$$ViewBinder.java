/*
 * Connects the shop-manager screen's layout views to the activity's fields and sends taps on three
 * of them to the activity's onClick. bind finds each view by id through the finder, casts it to
 * the field's type and stores it on the target. The company image, shop description and
 * add-address views also get a click listener. unbind sets the ten fields bind filled back to
 * null.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ShopManagerActivity$$ViewBinder<T extends ShopManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view just found,
    // before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.company_name_layout, "field 'mCompanyNameLayout'");
    target.mCompanyNameLayout = finder.castView(view, R.id.company_name_layout, "field 'mCompanyNameLayout'");
    view = finder.findRequiredView(source, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    target.mCompanyInfoIv = finder.castView(view, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    // The description names both the field and the handler, so a missing company_img_layout
    // produces an error message that mentions both.
    view = finder.findRequiredView(source, R.id.company_img_layout, "field 'mCompanyImgLayout' and method 'onClick'");
    target.mCompanyImgLayout = finder.castView(view, R.id.company_img_layout, "field 'mCompanyImgLayout'");
    // ButterKnife's debouncing listener collapses rapid repeated taps before calling
    // target.onClick with the tapped view, which the activity then switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_describe_tv, "field 'mShopDescribeTv'");
    target.mShopDescribeTv = finder.castView(view, R.id.shop_describe_tv, "field 'mShopDescribeTv'");
    view = finder.findRequiredView(source, R.id.shop_describe_layout, "field 'mShopDescribeLayout' and method 'onClick'");
    target.mShopDescribeLayout = finder.castView(view, R.id.shop_describe_layout, "field 'mShopDescribeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mListView is only bound, with no listener, so row taps are not routed here.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout' and method 'onClick'");
    target.mAddGoodsAddressLayout = finder.castView(view, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_name_tv, "field 'mTypeNameTv'");
    target.mTypeNameTv = finder.castView(view, R.id.type_name_tv, "field 'mTypeNameTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, and the click listeners stay on the views. After unbind the
    // activity's view fields are null.
    target.mTopBar = null;
    target.mCompanyNameTv = null;
    target.mCompanyNameLayout = null;
    target.mCompanyInfoIv = null;
    target.mCompanyImgLayout = null;
    target.mShopDescribeTv = null;
    target.mShopDescribeLayout = null;
    target.mListView = null;
    target.mAddGoodsAddressLayout = null;
    target.mTypeNameTv = null;
  }
}
