/*
 * Binds the view with id list_view into the target fragment's mListView field as a
 * ChildRecyclerView, failing through ButterKnife if the layout lacks it, and nulls the field on
 * unbind so the view reference is dropped.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;

public class MyInsuranceOrderFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.MyInsuranceOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
