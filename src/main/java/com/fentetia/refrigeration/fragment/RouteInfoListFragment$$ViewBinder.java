/*
 * Binds RouteInfoListFragment's list_view and no_data_layout into mListView and noDataLayout,
 * failing if either id is missing, and sets both fields to null on unbind. No click handlers are
 * attached.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class RouteInfoListFragment$$ViewBinder<T extends RouteInfoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.noDataLayout = null;
  }
}
