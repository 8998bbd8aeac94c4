/*
 * Finds the top bar and the name input of the rename screen in the source, stores them in the
 * target's fields, and nulls both in unbind. Both ids are required.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class ChangeGroupNameActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.chat.ChangeGroupNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
