/*
 * Looks up the grid in the window's inflated content and stores it in mCountryGridView; there is
 * no click wiring, and unbind only nulls that field.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import com.fentetia.refrigeration.R;

public class SelectWelfareWindow$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectWelfareWindow> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.country_grid_view, "field 'mCountryGridView'");
    target.mCountryGridView = finder.castView(view, R.id.country_grid_view, "field 'mCountryGridView'");
  }

  @Override public void unbind(T target) {
    target.mCountryGridView = null;
  }
}
