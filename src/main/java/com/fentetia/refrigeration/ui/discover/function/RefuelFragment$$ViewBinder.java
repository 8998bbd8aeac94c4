/*
 * Looks up the list view and the search bar by id and stores each in its field, failing with a
 * message that names the field when either is missing. It also routes clicks on the publish layout
 * to onViewClicked.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.SearchContentLayout;
import com.fentetia.refrigeration.R;

public class RefuelFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.discover.function.RefuelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.search_content_layout, "field 'mSearchContentLayout'");
    target.mSearchContentLayout = finder.castView(view, R.id.search_content_layout, "field 'mSearchContentLayout'");
    view = finder.findRequiredView(source, R.id.publish_layout, "method 'onViewClicked'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one rapid
    // burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        final View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared; the click listener stays attached to the publish
    // layout view.
    target.mRefreshScrollView = null;
    target.mSearchContentLayout = null;
  }
}
