/*
 * Wires GoodsMasterIndexFragment's views for ButterKnife. bind finds the required list view and
 * stores it in mListView, and sends clicks on the publish button through a debouncing listener to
 * the fragment's onClick. unbind clears only mListView.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class GoodsMasterIndexFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.goodsmaster.GoodsMasterIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.index_publish_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
