/*
 * Connects the list view in the inflated layout to the fragment's mListView field on bind and sets
 * that field back to null on unbind, so code that checks mListView for null can tell the view is
 * gone.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class LogisticsGoodsHistoryFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.LogisticsGoodsHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
