/*
 * Stores the two payout-account views of a SelectWithdrawAccountDialog in its fields and forwards
 * clicks on either to onViewClicked, which tells them apart by id; unbind nulls both fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import com.fentetia.refrigeration.R;

public class SelectWithdrawAccountDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectWithdrawAccountDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so bind throws if the layout lacks either id, even though onCreate
    // may hide one of them.
    view = finder.findRequiredView(source, R.id.bind_wx_layout, "field 'mBindWxLayout' and method 'onViewClicked'");
    target.mBindWxLayout = finder.castView(view, R.id.bind_wx_layout, "field 'mBindWxLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_ali_layout, "field 'mBindAliLayout' and method 'onViewClicked'");
    target.mBindAliLayout = finder.castView(view, R.id.bind_ali_layout, "field 'mBindAliLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBindWxLayout = null;
    target.mBindAliLayout = null;
  }
}
