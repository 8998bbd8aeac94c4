/*
 * Binds the view with id top_bar to NoticeRouteFrozenActivity.mTopBar, and fails if the layout
 * lacks it; unbind sets the field back to null.
 */
package com.fentetia.refrigeration.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class NoticeRouteFrozenActivity$$ViewBinder<T extends NoticeRouteFrozenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
  }
}
