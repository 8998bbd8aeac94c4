/*
 * Connects the refund request screen's views to the activity's fields by id. Clicks on the reason
 * row and on the submit button go to the activity's single onClick through a debouncing listener,
 * and unbind clears the view fields again.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class FrozenRequestRefundActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.caishicahng.FrozenRequestRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted description names
    // the binding in that error message.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    target.mRefundReasonTv = finder.castView(view, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    view = finder.findRequiredView(source, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    target.mRefundMoneyTv = finder.castView(view, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
    view = finder.findRequiredView(source, R.id.refund_reason_layout, "method 'onClick'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay on the views, which still hold the
    // activity.
    target.mTopBar = null;
    target.mRefundReasonTv = null;
    target.mRefundMoneyTv = null;
    target.mGridView = null;
    target.mContentEt = null;
  }
}
