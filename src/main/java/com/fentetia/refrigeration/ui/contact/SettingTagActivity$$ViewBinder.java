/*
 * Binds SettingTagActivity's top bar and sticky-header list by view id when ButterKnife.bind runs
 * in onCreate. It clears both fields on unbind, which the activity calls from onDestroy.
 */
package com.fentetia.refrigeration.ui.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SettingTagActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.contact.SettingTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (StickyListHeadersListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // The activity's request callbacks test mTopBar for null, so clearing it here is how they
    // detect a destroyed screen and skip view work.
    target.mTopBar = null;
    target.mListView = null;
  }
}
