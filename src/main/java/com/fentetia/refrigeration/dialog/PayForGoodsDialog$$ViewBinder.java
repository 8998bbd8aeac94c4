/*
 * Connects the payment dialog's balance, pay-method and amount views, and its confirm button, to
 * the dialog's fields. It also clears those fields on unbind. Views are found by id and cast to
 * each field's declared type, including the custom selector widgets. Only the confirm view gets a
 * click listener.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class PayForGoodsDialog$$ViewBinder<T extends PayForGoodsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_money_tv, "field 'mLeftMoneyTv'");
    target.mLeftMoneyTv = finder.castView(view, R.id.left_money_tv, "field 'mLeftMoneyTv'");
    view = finder.findRequiredView(source, R.id.select_image_view, "field 'mSelectImageView'");
    target.mSelectImageView = finder.castView(view, R.id.select_image_view, "field 'mSelectImageView'");
    view = finder.findRequiredView(source, R.id.select_pay_method_view, "field 'mSelectPayMethodView'");
    target.mSelectPayMethodView = finder.castView(view, R.id.select_pay_method_view, "field 'mSelectPayMethodView'");
    view = finder.findRequiredView(source, R.id.pay_money_layout, "field 'mPayMoneyLayout'");
    target.mPayMoneyLayout = finder.castView(view, R.id.pay_money_layout, "field 'mPayMoneyLayout'");
    // This listener calls the no-argument onViewClicked, since the dialog has only this one
    // clickable view.
    view = finder.findRequiredView(source, R.id.sure_to_pay_layout, "field 'mSureToPayLayout' and method 'onViewClicked'");
    target.mSureToPayLayout = finder.castView(view, R.id.sure_to_pay_layout, "field 'mSureToPayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these assignments the dialog's asynchronous callbacks see null views, which is what
    // their null checks test for.
    target.mLeftMoneyTv = null;
    target.mSelectImageView = null;
    target.mSelectPayMethodView = null;
    target.mPayMoneyLayout = null;
    target.mSureToPayLayout = null;
  }
}
