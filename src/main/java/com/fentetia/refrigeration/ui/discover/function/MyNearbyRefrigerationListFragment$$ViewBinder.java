/*
 * Puts the fragment's list view from the inflated layout into mRefreshScrollView on bind, and
 * nulls that field on unbind. The fragment's load callbacks check this field to tell whether the
 * view still exists.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class MyNearbyRefrigerationListFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.discover.function.MyNearbyRefrigerationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshScrollView = null;
  }
}
