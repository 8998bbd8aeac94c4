/*
 * Binds UserZhaoPinIndexActivity's nine view fields to their layout ids and routes taps on the
 * head image and the dial area to the activity's onViewClicked. Both listeners are
 * DebouncingOnClickListener instances, which ignore rapid repeat taps. unbind clears the fields
 * but leaves the listeners on the views.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class UserZhaoPinIndexActivity$$ViewBinder<T extends UserZhaoPinIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    // user_head_iv is both a field and a click source, so the same view is stored and also given a
    // listener; onViewClicked tells the two sources apart by the id of the view it receives.
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv' and method 'onViewClicked'");
    target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_list_view, "field 'mGoodsListView'");
    target.mGoodsListView = finder.castView(view, R.id.goods_list_view, "field 'mGoodsListView'");
    view = finder.findRequiredView(source, R.id.has_goods_layout, "field 'mHasGoodsLayout'");
    target.mHasGoodsLayout = finder.castView(view, R.id.has_goods_layout, "field 'mHasGoodsLayout'");
    view = finder.findRequiredView(source, R.id.no_goods_layout, "field 'mNoGoodsLayout'");
    target.mNoGoodsLayout = finder.castView(view, R.id.no_goods_layout, "field 'mNoGoodsLayout'");
    view = finder.findRequiredView(source, R.id.goods_count_tv, "field 'mGoodsCountTv'");
    target.mGoodsCountTv = finder.castView(view, R.id.goods_count_tv, "field 'mGoodsCountTv'");
    view = finder.findRequiredView(source, R.id.is_add_tv, "field 'mIsAddTv'");
    target.mIsAddTv = finder.castView(view, R.id.is_add_tv, "field 'mIsAddTv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.head_image_layout, "field 'mHeadImageLayout'");
    target.mHeadImageLayout = finder.castView(view, R.id.head_image_layout, "field 'mHeadImageLayout'");
    // dial_layout has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dial_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this mTopBar is null, which the activity's network callbacks test so they can drop
   * responses that arrive late.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mUserHeadIv = null;
    target.mGoodsListView = null;
    target.mHasGoodsLayout = null;
    target.mNoGoodsLayout = null;
    target.mGoodsCountTv = null;
    target.mIsAddTv = null;
    target.mCompanyNameTv = null;
    target.mHeadImageLayout = null;
  }
}
