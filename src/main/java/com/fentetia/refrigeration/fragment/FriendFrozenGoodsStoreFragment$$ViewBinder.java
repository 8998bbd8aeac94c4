/*
 * Binds the list view of FriendFrozenGoodsStoreFragment for ButterKnife. bind looks up the
 * required R.id.list_view view in source, casts it and stores it in mListView. unbind clears that
 * field so the released view is no longer referenced.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class FriendFrozenGoodsStoreFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.FriendFrozenGoodsStoreFragment> implements ButterKnife.ViewBinder<T> {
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
