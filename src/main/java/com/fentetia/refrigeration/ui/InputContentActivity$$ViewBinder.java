/*
 * Binds the top bar and the content EditText of InputContentActivity by resource id, failing if
 * either is missing, and nulls both fields on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InputContentActivity$$ViewBinder<T extends InputContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are looked up in the same source, so each layout that InputContentActivity may choose
   * must contain them.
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
