/*
 * Binds the indicator and pager views of the driver logistics fragment into its fields and nulls
 * them again on unbind. Both lookups are required, so a layout missing either id fails at bind
 * time.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class DriverLogisticsFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.DriverLogisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
