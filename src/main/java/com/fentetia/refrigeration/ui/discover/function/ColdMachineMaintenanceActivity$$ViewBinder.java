/*
 * Binds the cold machine maintenance screen's top bar into mTopBar and nulls it on unbind;
 * findRequiredView throws if the layout lacks that id.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class ColdMachineMaintenanceActivity$$ViewBinder<T extends ColdMachineMaintenanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
  }
}
