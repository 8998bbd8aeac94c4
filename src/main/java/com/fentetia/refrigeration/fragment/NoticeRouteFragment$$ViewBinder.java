/*
 * Binds the route fragment's list and its two state layouts into fields, and sends clicks on the
 * voice toggle and both add-route buttons to the fragment's onClick. findRequiredView throws if an
 * id is absent. Fields are cast to their declared types, and unbind nulls the four fields set
 * here.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class NoticeRouteFragment$$ViewBinder<T extends NoticeRouteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.has_data_layout, "field 'mHasDataLayout'");
    target.mHasDataLayout = finder.castView(view, R.id.has_data_layout, "field 'mHasDataLayout'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
    // The voice toggle is both stored and clickable, which is why its label names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.open_close_voice_layout, "field 'mOpenCloseVoiceLayout' and method 'onClick'");
    target.mOpenCloseVoiceLayout = finder.castView(view, R.id.open_close_voice_layout, "field 'mOpenCloseVoiceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two add-route buttons get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.add_route_1_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_route_2_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners stay on the views until the views are discarded.
    target.mListView = null;
    target.mHasDataLayout = null;
    target.mNoDataLayout = null;
    target.mOpenCloseVoiceLayout = null;
  }
}
