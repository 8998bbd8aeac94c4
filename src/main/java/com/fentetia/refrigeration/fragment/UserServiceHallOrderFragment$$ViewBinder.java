/*
 * Finds the required list_view and search_content_layout views in the source, casts them and
 * assigns them to mListView and mSearchContentLayout. Because both lookups use findRequiredView, a
 * layout missing either id fails when bind runs.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class UserServiceHallOrderFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.UserServiceHallOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search_content_layout, "field 'mSearchContentLayout'");
    target.mSearchContentLayout = finder.castView(view, R.id.search_content_layout, "field 'mSearchContentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are cleared, so the fragment keeps no references to views after its view is
    // destroyed.
    target.mListView = null;
    target.mSearchContentLayout = null;
  }
}
