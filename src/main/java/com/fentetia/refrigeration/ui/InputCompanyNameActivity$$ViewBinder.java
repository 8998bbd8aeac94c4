/*
 * Binds the top bar and the content EditText of InputCompanyNameActivity by resource id, failing
 * if either is absent, and nulls both fields on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InputCompanyNameActivity$$ViewBinder<T extends InputCompanyNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups use the same source, so the layout set before binding must hold top_bar and
   * content_et.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mContentEt = null;
  }
}
