/*
 * Wires the dispute screen's views into DisputeListActivity for ButterKnife. bind looks up each
 * required view by id, casts it to the field's type and stores it in the activity. It also puts a
 * click handler on the submit view that calls the activity's onViewClicked. unbind sets the four
 * view fields back to null.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class DisputeListActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.DisputeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the id is
    // missing from the layout or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.dispute_content_et, "field 'mDisputeContentEt'");
    target.mDisputeContentEt = finder.castView(view, R.id.dispute_content_et, "field 'mDisputeContentEt'");
    view = finder.findRequiredView(source, R.id.dispute_fee_et, "field 'mDisputeFeeEt'");
    target.mDisputeFeeEt = finder.castView(view, R.id.dispute_fee_et, "field 'mDisputeFeeEt'");
    // The submit view is not kept in a field; it reaches the activity only through this click
    // listener.
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mListView = null;
    target.mDisputeContentEt = null;
    target.mDisputeFeeEt = null;
  }
}
