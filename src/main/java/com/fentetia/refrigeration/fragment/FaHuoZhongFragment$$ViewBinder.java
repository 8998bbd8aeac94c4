/*
 * Binds the fragment's views after its layout is inflated. bind looks up each required view by id
 * in source and casts it into the matching field of target. It also gives both publish layouts a
 * click listener that forwards to target.onViewClicked. unbind only nulls the three view fields,
 * and the click listeners stay on their views.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class FaHuoZhongFragment$$ViewBinder<T extends FaHuoZhongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // renamed id breaks binding immediately instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.driver_count_tv, "field 'mDriverCountTv'");
    target.mDriverCountTv = finder.<TextView>castView(view, R.id.driver_count_tv, "field 'mDriverCountTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.<LinearLayout>castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.publish_single_layout, "method 'onViewClicked'");
    // Both publish ids share one handler, and onViewClicked tells them apart by view id. The
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_multi_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDriverCountTv = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
  }
}
