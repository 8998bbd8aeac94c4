/*
 * Finds the search field, the result list and the top bar of the contact search screen by id,
 * casts each to its widget type and stores it on the activity; unbind clears all three. No click
 * listeners are attached here, because the activity wires its own in onCreate.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class SearchContactMemberActivity$$ViewBinder<T extends SearchContactMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.input_layout, "field 'mInputLayout'");
    target.mInputLayout = (WithClearEditText) finder.castView(view, R.id.input_layout, "field 'mInputLayout'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    // All three fields are cleared so the activity holds no views after unbind.
    target.mInputLayout = null;
    target.mListView = null;
    target.mTopBar = null;
  }
}
