/*
 * Wires the single-length dialog to its layout: it binds the length grid and the label text view,
 * and routes clicks on the confirm text to onViewClicked. onViewClicked takes no view argument, so
 * the clicked view is not passed on. On unbind it clears both view fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectCarLengthDialog$$ViewBinder<T extends SelectCarLengthDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_length_list_view, "field 'mCarLengthListView'");
    target.mCarLengthListView = finder.castView(view, R.id.car_length_list_view, "field 'mCarLengthListView'");
    view = finder.findRequiredView(source, R.id.length_label_tv, "field 'mLengthLabelTv'");
    target.mLengthLabelTv = finder.castView(view, R.id.length_label_tv, "field 'mLengthLabelTv'");
    // The debounced listener drops rapid repeat taps, which keeps confirm from firing twice in a
    // row.
    view = finder.findRequiredView(source, R.id.select_ok_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The confirm click listener stays attached; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mCarLengthListView = null;
    target.mLengthLabelTv = null;
  }
}
