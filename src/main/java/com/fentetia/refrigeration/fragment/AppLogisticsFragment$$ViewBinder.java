/*
 * Binds AppLogisticsFragment's sliding tab layout and view pager by resource id, and nulls both
 * fields in unbind. findRequiredView fails if either view is missing from the layout.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fentetia.refrigeration.R;

public class AppLogisticsFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.AppLogisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (SlidingTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Clearing these fields makes the fragment's mTabLayout null check in its event handler skip
   * work after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
