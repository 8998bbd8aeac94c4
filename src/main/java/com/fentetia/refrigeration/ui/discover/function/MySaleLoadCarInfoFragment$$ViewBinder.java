/*
 * Assigns every view field of MySaleLoadCarInfoFragment from the inflated layout: the image pager
 * and its indicator, the refresh scroll view, the image area, and the text views for the listing's
 * details. It also routes taps on the dial view to the fragment's onViewClicked. unbind nulls the
 * fields again, which is the state the fragment's network callbacks test through mAdLayout.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.CirclePageIndicator;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MySaleLoadCarInfoFragment$$ViewBinder<T extends MySaleLoadCarInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field or method name when the layout has no view
    // of that id, and castView checks the view's type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.<MyViewPager>castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.<CirclePageIndicator>castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.<PullToRefreshScrollView>castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.ad_layout, "field 'mAdLayout'");
    target.mAdLayout = finder.<RelativeLayout>castView(view, R.id.ad_layout, "field 'mAdLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.<TextView>castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.describe_tv, "field 'mDescribeTv'");
    target.mDescribeTv = finder.<TextView>castView(view, R.id.describe_tv, "field 'mDescribeTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
    target.mAddressTv = finder.<TextView>castView(view, R.id.address_tv, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.brand_tv, "field 'mBrandTv'");
    target.mBrandTv = finder.<TextView>castView(view, R.id.brand_tv, "field 'mBrandTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'mTypeTv'");
    target.mTypeTv = finder.<TextView>castView(view, R.id.type_tv, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.refrigerator_brand_tv, "field 'mRefrigeratorBrandTv'");
    target.mRefrigeratorBrandTv = finder.<TextView>castView(view, R.id.refrigerator_brand_tv, "field 'mRefrigeratorBrandTv'");
    view = finder.findRequiredView(source, R.id.car_length_tv, "field 'mCarLengthTv'");
    target.mCarLengthTv = finder.<TextView>castView(view, R.id.car_length_tv, "field 'mCarLengthTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
    target.mPriceTv = finder.<TextView>castView(view, R.id.price_tv, "field 'mPriceTv'");
    // The dial view gets no field; the debouncing listener drops rapid repeat taps so that
    // onViewClicked is not fired several times at once.
    view = finder.findRequiredView(source, R.id.dial, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set on the dial view stays attached to that
    // view.
    target.mViewPager = null;
    target.mIndicator = null;
    target.mRefreshScrollView = null;
    target.mAdLayout = null;
    target.mTitleTv = null;
    target.mDescribeTv = null;
    target.mAddressTv = null;
    target.mBrandTv = null;
    target.mTypeTv = null;
    target.mRefrigeratorBrandTv = null;
    target.mCarLengthTv = null;
    target.mPriceTv = null;
  }
}
