/*
 * Attaches views from the AddRouteActivity layout to the activity. bind looks up the top bar and
 * the list view by id and stores them in the target's fields. It also hangs a click listener on
 * the add-route view that forwards to target.onClick. unbind clears the two fields but leaves the
 * click listener on the view.
 */
package com.fentetia.refrigeration.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddRouteActivity$$ViewBinder<T extends AddRouteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.add_route_tv, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before its previous click has been reset,
    // which keeps a quick double tap from adding two rows at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mListView = null;
  }
}
