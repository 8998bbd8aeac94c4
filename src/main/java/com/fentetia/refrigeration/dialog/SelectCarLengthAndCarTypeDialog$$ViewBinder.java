/*
 * Wires the car length and car type dialog to its layout: it looks up the two grids and stores
 * them in the dialog's fields, and sends clicks on the close and confirm areas to the dialog's
 * onClick. On unbind it clears the two grid fields. The quoted description names the field or
 * method in the error ButterKnife raises when a required view is missing.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectCarLengthAndCarTypeDialog$$ViewBinder<T extends SelectCarLengthAndCarTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_length_list_view, "field 'mCarLengthListView'");
    target.mCarLengthListView = finder.castView(view, R.id.car_length_list_view, "field 'mCarLengthListView'");
    view = finder.findRequiredView(source, R.id.car_type_grid_view, "field 'mCarTypeGridView'");
    target.mCarTypeGridView = finder.castView(view, R.id.car_type_grid_view, "field 'mCarTypeGridView'");
    // The close and confirm areas share one onClick, which tells them apart by view id.
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ok_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mCarLengthListView = null;
    target.mCarTypeGridView = null;
  }
}
