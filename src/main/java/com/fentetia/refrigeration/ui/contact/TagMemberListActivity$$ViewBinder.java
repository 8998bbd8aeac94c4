/*
 * Binds TagMemberListActivity's top bar and plain list view by id; findRequiredView fails if
 * either is missing from the layout, and unbind nulls both fields.
 */
package com.fentetia.refrigeration.ui.contact;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class TagMemberListActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.contact.TagMemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    // The activity's callbacks check mListView and mTopBar for null, so clearing them here marks
    // the screen as gone.
    target.mListView = null;
  }
}
