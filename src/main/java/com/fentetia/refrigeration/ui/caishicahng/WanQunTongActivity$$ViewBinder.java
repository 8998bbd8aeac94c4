/*
 * Binds WanQunTongActivity's single view. bind finds the top bar by id, failing if the layout
 * lacks it, and stores it in mTopBar; unbind sets the field back to null.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class WanQunTongActivity$$ViewBinder<T extends WanQunTongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
