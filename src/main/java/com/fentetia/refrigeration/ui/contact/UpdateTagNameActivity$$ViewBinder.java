/*
 * Wires the layout's top bar and text field into an UpdateTagNameActivity: bind looks up each view
 * by id in the source, fails if either is absent, and casts it into the matching target field;
 * unbind sets both fields back to null.
 */
package com.fentetia.refrigeration.ui.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class UpdateTagNameActivity$$ViewBinder<T extends UpdateTagNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
