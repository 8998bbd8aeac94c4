/*
 * Links ExposureListFragment's search bar and list fields to views looked up by id. On unbind it
 * sets both back to null, and the fragment's request callbacks test for that before touching
 * views.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.SearchContentLayout;
import com.fentetia.refrigeration.R;

public class ExposureListFragment$$ViewBinder<T extends ExposureListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If the id is missing, findRequiredView fails, and the quoted text names the field in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.search_content_layout, "field 'mSearchContentLayout'");
    target.mSearchContentLayout = (SearchContentLayout) finder.castView(view, R.id.search_content_layout, "field 'mSearchContentLayout'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mSearchContentLayout = null;
    target.mListView = null;
  }
}
