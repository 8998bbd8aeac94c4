/*
 * Links FrozenGoodsRecordFragment's list field to the view with id list_view when bound, and sets
 * it back to null on unbind so the destroyed view is not held.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class FrozenGoodsRecordFragment$$ViewBinder<T extends FrozenGoodsRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
