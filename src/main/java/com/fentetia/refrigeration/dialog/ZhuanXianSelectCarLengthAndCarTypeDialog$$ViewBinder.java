/*
 * Connects ZhuanXianSelectCarLengthAndCarTypeDialog to its layout through ButterKnife. bind looks
 * up the car length and car type grids by id and stores them in the dialog's fields, then attaches
 * debounced listeners that pass close and confirm taps to the dialog's onClick. unbind sets only
 * the two grid fields back to null.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ZhuanXianSelectCarLengthAndCarTypeDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.ZhuanXianSelectCarLengthAndCarTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_length_list_view, "field 'mCarLengthListView'");
    target.mCarLengthListView = finder.castView(view, R.id.car_length_list_view, "field 'mCarLengthListView'");
    view = finder.findRequiredView(source, R.id.car_type_grid_view, "field 'mCarTypeGridView'");
    target.mCarTypeGridView = finder.castView(view, R.id.car_type_grid_view, "field 'mCarTypeGridView'");
    // Both buttons share one onClick, which tells them apart by view id. The debouncing listener
    // drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ok_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCarLengthListView = null;
    target.mCarTypeGridView = null;
  }
}
