/*
 * Binds AppIndexFragment2's view pager and segment tab layout from the inflated view by resource
 * id. unbind nulls both fields. findRequiredView fails if either id is missing.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fentetia.refrigeration.R;

public class AppIndexFragment2$$ViewBinder<T extends com.fentetia.refrigeration.fragment.AppIndexFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (SegmentTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  /**
   * Clears the same two fields that bind set, releasing the fragment's references to the destroyed
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
