/*
 * Binds the single top-bar field of MyCarTopBarFragment. bind finds the required top_bar view in
 * the source and casts it to TopBar, and unbind sets the field back to null.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyCarTopBarFragment$$ViewBinder<T extends MyCarTopBarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
  }
}
