/*
 * Wires MySaleCarListFragment's pull-to-refresh list to the view with id refresh_scroll_view when
 * bind runs, and clears that field on unbind. findRequiredView fails with the quoted field name if
 * the layout lacks the view, and castView checks its type.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MySaleCarListFragment$$ViewBinder<T extends MySaleCarListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.<PullToRefreshListView>castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshScrollView = null;
  }
}
