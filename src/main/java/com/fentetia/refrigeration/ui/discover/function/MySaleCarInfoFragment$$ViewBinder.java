/*
 * Connects MySaleCarInfoFragment's ten view fields to their views in the inflated layout, and
 * sends clicks on the dial view to the fragment's onViewClicked. Every lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 * Unbind clears the ten fields but leaves the dial view's listener in place.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class MySaleCarInfoFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.discover.function.MySaleCarInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.ad_layout, "field 'mAdLayout'");
    target.mAdLayout = finder.castView(view, R.id.ad_layout, "field 'mAdLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.describe_tv, "field 'mDescribeTv'");
    target.mDescribeTv = finder.castView(view, R.id.describe_tv, "field 'mDescribeTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.price_tv, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.brand_tv, "field 'mBrandTv'");
    target.mBrandTv = finder.castView(view, R.id.brand_tv, "field 'mBrandTv'");
    view = finder.findRequiredView(source, R.id.car_length_tv, "field 'mCarLengthTv'");
    target.mCarLengthTv = finder.castView(view, R.id.car_length_tv, "field 'mCarLengthTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
    target.mAddressTv = finder.castView(view, R.id.address_tv, "field 'mAddressTv'");
    // The dial view has no field; it is looked up only so the click listener can be attached.
    view = finder.findRequiredView(source, R.id.dial, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    // The fragment's load callbacks check whether mAdLayout is null, so clearing it here makes
    // them skip their work once the view is gone.
    target.mViewPager = null;
    target.mIndicator = null;
    target.mRefreshScrollView = null;
    target.mAdLayout = null;
    target.mTitleTv = null;
    target.mDescribeTv = null;
    target.mPriceTv = null;
    target.mBrandTv = null;
    target.mCarLengthTv = null;
    target.mAddressTv = null;
  }
}
