/*
 * Connects UserShopDetailActivity's view fields to the views in its inflated layout, and routes
 * two clicks to its onViewClicked method. bind looks up each id through the finder, casts the view
 * to the field's declared type and assigns it. If an id is absent, ButterKnife's required lookup
 * fails and reports the quoted field description. unbind must run after bind and only nulls the
 * fields, so code that reads them later sees null instead of stale views.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.ContactsAddTextView;

public class UserShopDetailActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.shop.UserShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = (View) finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv' and method 'onViewClicked'");
    target.mUserHeadIv = (ImageView) finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.goods_list_view, "field 'mGoodsListView'");
    target.mGoodsListView = (MyListView) finder.castView(view, R.id.goods_list_view, "field 'mGoodsListView'");
    view = (View) finder.findRequiredView(source, R.id.has_goods_layout, "field 'mHasGoodsLayout'");
    target.mHasGoodsLayout = (LinearLayout) finder.castView(view, R.id.has_goods_layout, "field 'mHasGoodsLayout'");
    view = (View) finder.findRequiredView(source, R.id.no_goods_layout, "field 'mNoGoodsLayout'");
    target.mNoGoodsLayout = (LinearLayout) finder.castView(view, R.id.no_goods_layout, "field 'mNoGoodsLayout'");
    view = (View) finder.findRequiredView(source, R.id.goods_count_tv, "field 'mGoodsCountTv'");
    target.mGoodsCountTv = (TextView) finder.castView(view, R.id.goods_count_tv, "field 'mGoodsCountTv'");
    view = (View) finder.findRequiredView(source, R.id.is_add_tv, "field 'mIsAddTv'");
    target.mIsAddTv = (ContactsAddTextView) finder.castView(view, R.id.is_add_tv, "field 'mIsAddTv'");
    view = (View) finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = (TextView) finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = (View) finder.findRequiredView(source, R.id.head_image_layout, "field 'mHeadImageLayout'");
    target.mHeadImageLayout = (ImageView) finder.castView(view, R.id.head_image_layout, "field 'mHeadImageLayout'");
    view = (View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = (LinearLayout) finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // The dial layout has no field; only its click is wired, to the same onViewClicked as the head
    // image.
    view = (View) finder.findRequiredView(source, R.id.dial_layout, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears all ten fields bound above. The click listeners set in bind stay on the views, and
    // the activity's network callbacks check mTopBar for null to skip their work once this has
    // run.
    target.mTopBar = null;
    target.mUserHeadIv = null;
    target.mGoodsListView = null;
    target.mHasGoodsLayout = null;
    target.mNoGoodsLayout = null;
    target.mGoodsCountTv = null;
    target.mIsAddTv = null;
    target.mCompanyNameTv = null;
    target.mHeadImageLayout = null;
    target.bottomLayout = null;
  }
}
