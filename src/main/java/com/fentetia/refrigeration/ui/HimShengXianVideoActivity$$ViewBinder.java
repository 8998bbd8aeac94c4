/*
 * Connects the activity's top bar and grid fields to the views with ids top_bar and grid_view when
 * ButterKnife binds it, and clears both fields again on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class HimShengXianVideoActivity$$ViewBinder<T extends HimShengXianVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // activity's layout must contain both views.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the activity's network callbacks see mTopBar as null and skip touching
    // views.
    target.mTopBar = null;
    target.mGridView = null;
  }
}
