/*
 * Binds MyCarFragment's mListView to the ChildRecyclerView with id R.id.refresh_scroll_view,
 * failing if that view is absent, and clears the field again on unbind.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;

public class MyCarFragment$$ViewBinder<T extends MyCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mListView'");
    target.mListView = (ChildRecyclerView) finder.castView(view, R.id.refresh_scroll_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's network callbacks check for this null to tell that its view is gone.
    target.mListView = null;
  }
}
