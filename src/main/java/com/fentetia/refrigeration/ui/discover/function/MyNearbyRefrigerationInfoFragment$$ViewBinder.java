/*
 * Connects eleven views of the cold-storage detail fragment to its fields: the image pager, its
 * indicator, the pull-to-refresh scroll view, the image area, and the seven text views. It also
 * routes clicks on the dial view to onViewClicked. Each lookup is required, so a layout without
 * one of these ids fails the bind instead of leaving a null field. Unbind clears all eleven
 * fields, but the click listener stays attached to the dial view.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class MyNearbyRefrigerationInfoFragment$$ViewBinder<T extends MyNearbyRefrigerationInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
    target.mAddressTv = finder.castView(view, R.id.address_tv, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.manage_name_tv, "field 'mManageNameTv'");
    target.mManageNameTv = finder.castView(view, R.id.manage_name_tv, "field 'mManageNameTv'");
    view = finder.findRequiredView(source, R.id.temperature_name_tv, "field 'mTemperatureNameTv'");
    target.mTemperatureNameTv = finder.castView(view, R.id.temperature_name_tv, "field 'mTemperatureNameTv'");
    view = finder.findRequiredView(source, R.id.storage_name_tv, "field 'mStorageNameTv'");
    target.mStorageNameTv = finder.castView(view, R.id.storage_name_tv, "field 'mStorageNameTv'");
    view = finder.findRequiredView(source, R.id.acreage_name_tv, "field 'mAcreageNameTv'");
    target.mAcreageNameTv = finder.castView(view, R.id.acreage_name_tv, "field 'mAcreageNameTv'");
    // The dial view gets no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.dial, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot start two dial actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The fragment's callbacks check mAdLayout for null after this runs, so any late network reply
   * is ignored.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.mRefreshScrollView = null;
    target.mAdLayout = null;
    target.mTitleTv = null;
    target.mDescribeTv = null;
    target.mAddressTv = null;
    target.mManageNameTv = null;
    target.mTemperatureNameTv = null;
    target.mStorageNameTv = null;
    target.mAcreageNameTv = null;
  }
}
