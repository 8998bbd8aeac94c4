/*
 * Wires GuaranteeOrderRefundDialog's views. bind finds the reason list, refund amount text,
 * cancel-order checkbox and other-reason input by id and assigns them to the dialog's fields, then
 * routes clicks on the cancel and sure buttons to onViewClicked. unbind nulls only the four
 * fields; the click listeners stay attached to their views.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class GuaranteeOrderRefundDialog$$ViewBinder<T extends GuaranteeOrderRefundDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    target.mRefundMoneyTv = finder.castView(view, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    view = finder.findRequiredView(source, R.id.cancel_order_cb, "field 'mCancelOrderCb'");
    target.mCancelOrderCb = finder.castView(view, R.id.cancel_order_cb, "field 'mCancelOrderCb'");
    view = finder.findRequiredView(source, R.id.other_reason_et, "field 'mOtherReasonEt'");
    target.mOtherReasonEt = finder.castView(view, R.id.other_reason_et, "field 'mOtherReasonEt'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that follows another before its re-enable post
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Both buttons share one handler, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Any view missing from the layout makes bind fail, because every lookup above uses
   * findRequiredView.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRefundMoneyTv = null;
    target.mCancelOrderCb = null;
    target.mOtherReasonEt = null;
  }
}
