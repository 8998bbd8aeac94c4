/*
 * Binds MyInsuranceOrderActivity's mTopBar to the TopBar with id R.id.top_bar; the quoted field
 * name only labels the error raised when the view is missing.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyInsuranceOrderActivity$$ViewBinder<T extends MyInsuranceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    // Reached from the activity's onDestroy through ButterKnife.unbind.
    target.mTopBar = null;
  }
}
