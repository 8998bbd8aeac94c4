/*
 * Attaches the staggered video list fragment's views: bind finds the recycler view and the no-data
 * layout by id in the source, casts each one and stores it on the target; unbind clears both
 * fields.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class XianVideoStaggeredListFragment$$ViewBinder<T extends XianVideoStaggeredListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = (LinearLayout) finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
  }

  /**
   * Clearing mRecyclerView here is what the fragment's network and event callbacks check for null
   * to see that the view is gone.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
  }
}
