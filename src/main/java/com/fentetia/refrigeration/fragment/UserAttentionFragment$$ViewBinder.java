/*
 * Finds the required list_view in the source, casts it and stores it in the fragment's mListView;
 * unbind clears that field again.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class UserAttentionFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.UserAttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // A null mListView is how the fragment's network callbacks tell that the view is gone, so they
    // can return early.
    target.mListView = null;
  }
}
