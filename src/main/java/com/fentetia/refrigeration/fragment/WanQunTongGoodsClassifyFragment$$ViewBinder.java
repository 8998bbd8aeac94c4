/*
 * Connects WanQunTongGoodsClassifyFragment to its layout. bind looks up view_pager and tab_layout
 * and stores them in mViewPager and mTabLayout, and unbind sets both back to null when the
 * fragment's view goes away.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class WanQunTongGoodsClassifyFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.WanQunTongGoodsClassifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
    // A missing tab_layout id makes findRequiredView fail with the quoted field name instead of
    // leaving mTabLayout null.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.<RecyclerTabLayout>castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
