/*
 * Connects the pager screen's top bar container and vertical view pager to the ids top_bar_layout
 * and view_pager, and clears both fields on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.VerticalViewPager;
import com.fentetia.refrigeration.R;

public class HimXianVideoListInfoActivity$$ViewBinder<T extends HimXianVideoListInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required: a layout missing either id makes bind fail with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.top_bar_layout, "field 'mTopBarLayout'");
    target.mTopBarLayout = finder.castView(view, R.id.top_bar_layout, "field 'mTopBarLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarLayout = null;
    target.mViewPager = null;
  }
}
