/*
 * Binds the record list view to mListView, and clears it again on unbind.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class BuyFrozenGoodsRecordFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.discover.function.BuyFrozenGoodsRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  /**
   * After this runs, mListView is null until the fragment binds again.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
