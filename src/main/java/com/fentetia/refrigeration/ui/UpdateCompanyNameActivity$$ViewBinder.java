/*
 * Looks up the top bar and the name input, casts each to its field's type and assigns it; unbind
 * nulls both, and the activity calls it from onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fentetia.refrigeration.R;

public class UpdateCompanyNameActivity$$ViewBinder<T extends UpdateCompanyNameActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mContentEt = null;
  }
}
