/*
 * Generated ButterKnife binder for SearchGroupChatActivity. It assigns the search field, result
 * list, no-data panel, tag layout and tag container to the activity's fields. It also sends clicks
 * on the search button and the create-group area to the activity's single onClick method, which
 * tells them apart by view id.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;

public class SearchGroupChatActivity$$ViewBinder<T extends SearchGroupChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
    target.mTagFilterLayout = finder.castView(view, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
    // The description string appears in the error message when the view is missing; here it names
    // the bound method instead of a field.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    // DebouncingOnClickListener drops extra clicks that arrive before the current one is handled,
    // so a quick double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.create_group_chat_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mSearchLayout = null;
    target.mListView = null;
    target.mNoDataLayout = null;
    target.mTagLayout = null;
    target.mTagFilterLayout = null;
  }
}
