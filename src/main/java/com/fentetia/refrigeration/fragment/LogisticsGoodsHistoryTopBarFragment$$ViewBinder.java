/*
 * Connects the top bar view in the inflated layout to the fragment's mTopBar field on bind and
 * clears that field on unbind.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class LogisticsGoodsHistoryTopBarFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.LogisticsGoodsHistoryTopBarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
  }
}
