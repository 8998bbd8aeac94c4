/*
 * Forwards clicks on the two share views of a ShareContentDialog to onViewClicked, with
 * debouncing; no fields are stored, so unbind has nothing to clear.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import com.fentetia.refrigeration.R;

public class ShareContentDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.ShareContentDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each share view is required even though it is not kept, so bind throws if either id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.share_by_wx, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.share_by_friends, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
