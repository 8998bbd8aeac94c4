/*
 * Butter Knife binder for ProvinceCityDialog. It writes the two list views from the layout
 * straight into the dialog's fields and routes taps on the cancel and confirm views to the
 * dialog's onClick. unbind clears only the list fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ProvinceCityDialog$$ViewBinder<T extends ProvinceCityDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the description string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.province_list_view, "field 'mProvinceListView'");
    target.mProvinceListView = finder.castView(view, R.id.province_list_view, "field 'mProvinceListView'");
    view = finder.findRequiredView(source, R.id.city_list_view, "field 'mCityListView'");
    target.mCityListView = finder.castView(view, R.id.city_list_view, "field 'mCityListView'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    // The debouncing listener drops rapid repeated taps, so confirm cannot fire twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay on their views; only the field references are cleared.
    target.mProvinceListView = null;
    target.mCityListView = null;
  }
}
