/*
 * Binds the remark-and-label screen's top bar, note field, tag layout and empty-tag text to the
 * activity by resource id. It also routes taps on the label row to onViewClicked. The label row is
 * looked up only to attach the listener and is never stored. So unbind nulls just the four fields
 * that bind assigned.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SetRemarkAndLabelActivity$$ViewBinder<T extends SetRemarkAndLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.no_tag_layout, "field 'mNoTagLayout'");
    target.mNoTagLayout = finder.castView(view, R.id.no_tag_layout, "field 'mNoTagLayout'");
    // The description mentions only the method because this view has no matching field on the
    // activity.
    view = finder.findRequiredView(source, R.id.set_label_layout, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mContentEt = null;
    target.mTagLayout = null;
    target.mNoTagLayout = null;
  }
}
