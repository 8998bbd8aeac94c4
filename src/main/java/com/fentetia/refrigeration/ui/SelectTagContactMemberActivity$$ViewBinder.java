/*
 * Binds the tag member screen's top bar and list view by id into the target's fields; no click
 * handlers are set here. unbind clears both fields again.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class SelectTagContactMemberActivity$$ViewBinder<T extends SelectTagContactMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks top_bar or list_view, so
    // activity_select_tag_contact_member must define both.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mListView = null;
  }
}
