/*
 * Connects a SelectFreezerAcreageInfoDialog to its layout: bind finds the view with id list_view
 * in the given source, casts it and stores it in mListView, and unbind sets that field back to
 * null again.
 */
package com.fentetia.refrigeration.ui.discover.function.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectFreezerAcreageInfoDialog$$ViewBinder<T extends SelectFreezerAcreageInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
