/*
 * Binds only the sent-orders screen's top bar: bind looks it up by R.id.top_bar and throws if it
 * is absent or not a TopBar, and unbind clears the field.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MySendOrderActvity$$ViewBinder<T extends MySendOrderActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
