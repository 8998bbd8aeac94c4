/*
 * Binds the single required view: bind finds R.id.top_bar in source and stores it in
 * target.mTopBar, failing with the description if the id is absent. unbind clears that field
 * again.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class FastPublishGoodsTopBarFragment$$ViewBinder<T extends FastPublishGoodsTopBarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.<TopBar>castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
