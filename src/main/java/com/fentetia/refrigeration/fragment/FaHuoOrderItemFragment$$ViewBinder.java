/*
 * Looks up the view with id list_view in the given source and stores it, cast to
 * ChildRecyclerView, in the fragment's mListView; unbind sets that field back to null, which the
 * fragment's network callbacks check to tell whether its view is gone.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;

public class FaHuoOrderItemFragment$$ViewBinder<T extends FaHuoOrderItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ChildRecyclerView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
