/*
 * Connects the list fragment's scroll view to its field. The bind method finds the required view
 * by id in the given source and casts it into the target, and unbind sets the field back to null.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class MyDriverRecruitmentListFragment$$ViewBinder<T extends MyDriverRecruitmentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so a failed lookup or cast can say which binding broke.
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshScrollView = null;
  }
}
