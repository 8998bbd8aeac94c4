/*
 * Generated ButterKnife binder that fills MyGroupActivity's top bar and list view fields from the
 * layout, and clears them on unbind.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyGroupActivity$$ViewBinder<T extends MyGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    // findRequiredView fails when the id is missing, and castView converts the view to the field's
    // declared type, TopBar here.
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  /**
   * Nulling the fields lets the activity's network callbacks detect that the screen is gone.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mListView = null;
  }
}
