/*
 * Binds a GuaranteeOrderActivity's top bar: bind looks up the required top_bar view in source and
 * assigns it to mTopBar, and unbind clears that field.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class GuaranteeOrderActivity$$ViewBinder<T extends GuaranteeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no top_bar view, findRequiredView fails with the given field description.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
