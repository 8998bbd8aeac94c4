/*
 * Binds the search bar and list of the cold machine maintenance fragment into its fields, and
 * routes publish layout clicks to the no-argument onViewClicked. unbind nulls both view fields.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ColdMachineMaintenanceFragment$$ViewBinder<T extends ColdMachineMaintenanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_content_layout, "field 'mSearchContentLayout'");
    target.mSearchContentLayout = finder.castView(view, R.id.search_content_layout, "field 'mSearchContentLayout'");
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    // The publish layout is used only for its click and is not stored in a field.
    view = finder.findRequiredView(source, R.id.publish_layout, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mSearchContentLayout = null;
    target.mRefreshScrollView = null;
  }
}
