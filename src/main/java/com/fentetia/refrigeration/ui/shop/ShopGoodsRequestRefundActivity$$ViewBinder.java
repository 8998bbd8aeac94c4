/*
 * Connects ShopGoodsRequestRefundActivity to its layout: bind finds each required view and casts
 * four of them into fields. It also gives the reason row and the submit button debounced listeners
 * that call target.onClick, and unbind nulls the four fields.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ShopGoodsRequestRefundActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.shop.ShopGoodsRequestRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    target.mRefundReasonTv = finder.castView(view, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    view = finder.findRequiredView(source, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    target.mRefundMoneyTv = finder.castView(view, R.id.refund_money_tv, "field 'mRefundMoneyTv'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
    // These two views are looked up only to attach clicks, so they have no field and unbind skips
    // them. A missing id still makes bind fail with the quoted text.
    view = finder.findRequiredView(source, R.id.refund_reason_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mRefundReasonTv = null;
    target.mRefundMoneyTv = null;
    target.mContentEt = null;
  }
}
