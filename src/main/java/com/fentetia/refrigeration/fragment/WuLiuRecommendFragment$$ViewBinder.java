/*
 * Looks up the WuLiuRecommendFragment layout's views in bind, storing the parent recycler view on
 * the target and routing publish-layout clicks to onViewClicked; unbind clears that field.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fentetia.refrigeration.R;

public class WuLiuRecommendFragment$$ViewBinder<T extends WuLiuRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent_recycler_view, "field 'mParentRecyclerView'");
    target.mParentRecyclerView = finder.castView(view, R.id.parent_recycler_view, "field 'mParentRecyclerView'");
    view = finder.findRequiredView(source, R.id.publish_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener set in bind stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.mParentRecyclerView = null;
  }
}
