/*
 * Binds the activity's top bar view with id top_bar to its mTopBar field when bind runs, and
 * clears that field again in unbind.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class OpenDepositActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.aboutme.OpenDepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no top_bar view; the quoted text names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
