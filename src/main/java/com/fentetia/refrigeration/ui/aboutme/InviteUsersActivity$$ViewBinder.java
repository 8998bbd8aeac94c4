/*
 * Binder for the invited-users screen that looks up the top bar, list view and empty-state layout
 * in source by id and stores them in the activity's fields, with no click handlers attached. Each
 * lookup throws if its id is missing or the view has another type, and unbind sets all three
 * fields back to null.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InviteUsersActivity$$ViewBinder<T extends InviteUsersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (MyListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = (LinearLayout) finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mListView = null;
    target.mNoDataLayout = null;
  }
}
