/*
 * Finds the required list_view in the source, casts it and stores it in the fragment's mListView;
 * unbind clears that field again.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class UserFansFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.UserFansFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mListView lets the fragment's callbacks detect a destroyed view and skip their
    // work.
    target.mListView = null;
  }
}
