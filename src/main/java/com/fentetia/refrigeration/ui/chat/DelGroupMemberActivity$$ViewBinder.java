/*
 * Binds the three views that DelGroupMemberActivity uses to its fields: bind finds each required
 * view by id in the given source, casts it to the field's type and assigns it, and unbind sets the
 * same three fields back to null.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class DelGroupMemberActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.chat.DelGroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTopBar = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    target.mSearchContentEt = (WithClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'"), R.id.search_content_et, "field 'mSearchContentEt'");
  }

  @Override
  public void unbind(T target) {
    // The activity's network callbacks test mListView for null to tell whether the screen has
    // gone.
    target.mTopBar = null;
    target.mListView = null;
    target.mSearchContentEt = null;
  }
}
