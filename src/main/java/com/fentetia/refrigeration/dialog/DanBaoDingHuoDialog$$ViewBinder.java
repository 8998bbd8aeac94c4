/*
 * Fills the amount field and the confirm view of the bound dialog from its layout by resource id.
 * Debounced taps on the confirm view go to the dialog's no-argument onClick, and unbind clears
 * both fields so the dialog stops holding the views.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class DanBaoDingHuoDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.DanBaoDingHuoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amount_et, "field 'mAmountEt'");
    target.mAmountEt = finder.castView(view, R.id.amount_et, "field 'mAmountEt'");
    view = finder.findRequiredView(source, R.id.make_sure_tv, "field 'mMakeSureTv' and method 'onClick'");
    target.mMakeSureTv = finder.castView(view, R.id.make_sure_tv, "field 'mMakeSureTv'");
    // The field description also names 'onClick' so that a missing view is reported against both
    // bindings that depend on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAmountEt = null;
    target.mMakeSureTv = null;
  }
}
