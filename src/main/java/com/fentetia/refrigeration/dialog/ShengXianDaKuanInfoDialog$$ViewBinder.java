/*
 * Binds ShengXianDaKuanInfoDialog's four widgets by id and sends clicks on the date field and the
 * submit button to the dialog's onViewClicked. unbind clears the same four fields. bind has to run
 * before the dialog reads any of these fields, and findRequiredView throws when an id is absent
 * from the layout.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ShengXianDaKuanInfoDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.ShengXianDaKuanInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_name_tv, "field 'mAccountNameTv'");
    target.mAccountNameTv = finder.castView(view, R.id.account_name_tv, "field 'mAccountNameTv'");
    view = finder.findRequiredView(source, R.id.account_time_tv, "field 'mAccountTimeTv' and method 'onViewClicked'");
    target.mAccountTimeTv = finder.castView(view, R.id.account_time_tv, "field 'mAccountTimeTv'");
    // DebouncingOnClickListener swallows rapid repeat taps, so a quick double tap opens one picker
    // or sends one submit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.account_money_tv, "field 'mAccountMoneyTv'");
    target.mAccountMoneyTv = finder.castView(view, R.id.account_money_tv, "field 'mAccountMoneyTv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released once the dialog leaves the window, where
    // the dialog itself calls unbind.
    target.mAccountNameTv = null;
    target.mAccountTimeTv = null;
    target.mAccountMoneyTv = null;
    target.mSubmitTv = null;
  }
}
