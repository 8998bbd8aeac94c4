/*
 * Binds ZhuangHuoAddressActivity's views and click handlers through ButterKnife. bind looks up six
 * required views by id and casts each into the matching activity field, then sends clicks on the
 * clear and sure layouts to the activity's one onClick method. unbind nulls those fields again.
 * The activity calls bind in onCreate before it touches any field, and unbind in onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ZhuangHuoAddressActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.ZhuangHuoAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, so
    // a renamed id fails at bind time; the quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
    view = finder.findRequiredView(source, R.id.history_recycler_view, "field 'mHistoryRecyclerView'");
    target.mHistoryRecyclerView = finder.castView(view, R.id.history_recycler_view, "field 'mHistoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.history_layout, "field 'mHistoryLayout'");
    target.mHistoryLayout = finder.castView(view, R.id.history_layout, "field 'mHistoryLayout'");
    view = finder.findRequiredView(source, R.id.search_recycler_view, "field 'mSearchRecyclerView'");
    target.mSearchRecyclerView = finder.castView(view, R.id.search_recycler_view, "field 'mSearchRecyclerView'");
    view = finder.findRequiredView(source, R.id.history_label_tv, "field 'mHistoryLabelTv'");
    target.mHistoryLabelTv = finder.castView(view, R.id.history_label_tv, "field 'mHistoryLabelTv'");
    view = finder.findRequiredView(source, R.id.clear_layout, "method 'onClick'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once; both layouts share the handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mContentEt = null;
    target.mHistoryRecyclerView = null;
    target.mHistoryLayout = null;
    target.mSearchRecyclerView = null;
    target.mHistoryLabelTv = null;
  }
}
