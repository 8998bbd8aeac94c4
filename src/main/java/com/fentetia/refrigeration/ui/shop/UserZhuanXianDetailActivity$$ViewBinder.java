/*
 * Wires the activity's view fields and click handlers to its inflated layout through ButterKnife.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. The head image and the dial layout both forward clicks to the target's
 * onViewClicked, which tells them apart by view id. unbind is the counterpart called at teardown
 * and clears the stored fields.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class UserZhuanXianDetailActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.shop.UserZhuanXianDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every one of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.head_image_layout, "field 'mHeadImageLayout'");
    target.mHeadImageLayout = finder.castView(view, R.id.head_image_layout, "field 'mHeadImageLayout'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv' and method 'onViewClicked'");
    target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    // A debouncing listener suppresses rapid repeated clicks, so a double tap on the head image
    // does not open the profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
    view = finder.findRequiredView(source, R.id.user_other_info_tv, "field 'mUserOtherInfoTv'");
    target.mUserOtherInfoTv = finder.castView(view, R.id.user_other_info_tv, "field 'mUserOtherInfoTv'");
    // The dial layout has a click handler but no field, so it is only looked up here and is not
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.dial_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mHeadImageLayout = null;
    target.mUserHeadIv = null;
    target.mGoodsListView = null;
    target.mHasGoodsLayout = null;
    target.mNoGoodsLayout = null;
    target.mGoodsCountTv = null;
    target.mIsAddTv = null;
    target.mUserOtherInfoTv = null;
  }
}
