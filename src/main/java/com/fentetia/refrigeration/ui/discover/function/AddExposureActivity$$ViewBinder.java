/*
 * Looks up the top bar in the activity layout and stores it in mTopBar; bind fails if that id is
 * absent, and unbind clears the field.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class AddExposureActivity$$ViewBinder<T extends AddExposureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
  }
}
