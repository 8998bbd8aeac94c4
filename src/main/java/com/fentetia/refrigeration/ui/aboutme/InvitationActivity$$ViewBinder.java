/*
 * Fills the top bar field of an InvitationActivity from its layout, failing with an error if the
 * top_bar id is missing, and clears that field again on unbind.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
  }
}
