/*
 * Binds the two view fields of MyCaiShiChangOrderFragment. bind looks up the top bar and the list
 * view by id in the given source and casts each one, and the quoted field name is used if a view
 * is missing or has the wrong type. unbind sets both fields back to null.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyCaiShiChangOrderFragment$$ViewBinder<T extends MyCaiShiChangOrderFragment> implements ButterKnife.ViewBinder<T> {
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
    target.mListView = null;
  }
}
