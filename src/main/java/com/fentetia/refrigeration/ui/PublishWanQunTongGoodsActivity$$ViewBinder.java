/*
 * Looks up the view with id top_bar in the source, casts it and stores it in the activity's
 * mTopBar field on bind, then clears that field again on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class PublishWanQunTongGoodsActivity$$ViewBinder<T extends PublishWanQunTongGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
