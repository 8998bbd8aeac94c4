/*
 * Generated binder that looks up the required list view in the inflated layout, assigns it to the
 * fragment's mListView field, and clears that field again on unbind.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class WanQunTongGoodsStoreFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.WanQunTongGoodsStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no list_view id,
    // so a layout change breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
