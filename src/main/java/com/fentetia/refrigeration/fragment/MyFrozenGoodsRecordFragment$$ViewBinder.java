/*
 * Binds the view with id top_bar into the target fragment's mTopBar field, failing through
 * ButterKnife when that view is absent, and clears the field again on unbind so the view is not
 * kept alive.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyFrozenGoodsRecordFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.MyFrozenGoodsRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
