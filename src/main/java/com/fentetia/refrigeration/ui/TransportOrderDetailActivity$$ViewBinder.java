/*
 * Assigns the layout's placeholder status bar view to the activity field in bind and clears it in
 * unbind; no cast is needed because the field is a plain View.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fentetia.refrigeration.R;

public class TransportOrderDetailActivity$$ViewBinder<T extends TransportOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_status_bar_view, "field 'mFakeStatusBarView'");
    target.mFakeStatusBarView = view;
  }

  @Override
  public void unbind(T target) {
    target.mFakeStatusBarView = null;
  }
}
