/*
 * Looks up the required grid in the popup's content view and stores it in mCountryGridView for the
 * window to fill. unbind nulls that field again, and this binder adds no click handling.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectEducationTypeWindow$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectEducationTypeWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.country_grid_view, "field 'mCountryGridView'");
    target.mCountryGridView = finder.castView(view, R.id.country_grid_view, "field 'mCountryGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mCountryGridView = null;
  }
}
