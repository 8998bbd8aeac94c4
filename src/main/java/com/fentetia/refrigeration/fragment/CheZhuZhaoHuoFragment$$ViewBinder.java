/*
 * Binds the segment tab layout and the view pager of CheZhuZhaoHuoFragment's layout to its fields,
 * and clears both on unbind. There are no click handlers, so bind only looks up and casts. A
 * missing id makes findRequiredView throw during bind.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fentetia.refrigeration.R;

public class CheZhuZhaoHuoFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.CheZhuZhaoHuoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
