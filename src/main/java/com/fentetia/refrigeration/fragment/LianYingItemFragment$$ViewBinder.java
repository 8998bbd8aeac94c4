/*
 * Generated ButterKnife binder for the category list fragment: bind looks up the required
 * RecyclerView and stores it in mListView, and unbind clears it, which the fragment's network
 * callbacks use to detect a destroyed view.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class LianYingItemFragment$$ViewBinder<T extends LianYingItemFragment> implements ButterKnife.ViewBinder<T> {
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
