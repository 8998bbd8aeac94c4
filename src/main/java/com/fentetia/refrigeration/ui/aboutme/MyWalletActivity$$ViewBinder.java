/*
 * Fills the view fields of MyWalletActivity from views found by resource id and sends debounced
 * clicks on the FAQ, withdraw and deposit views to the activity's onClick(View).
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's type; the quoted text names the field or
   * method in the error raised when the view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.activity_income_money, "field 'mActivityIncomeMoney'");
    target.mActivityIncomeMoney = finder.castView(view, R.id.activity_income_money, "field 'mActivityIncomeMoney'");
    view = finder.findRequiredView(source, R.id.activity_income_list_view, "field 'mActivityIncomeListView'");
    target.mActivityIncomeListView = finder.castView(view, R.id.activity_income_list_view, "field 'mActivityIncomeListView'");
    view = finder.findRequiredView(source, R.id.pay_deposit_tv, "field 'mPayDepositTv'");
    target.mPayDepositTv = finder.castView(view, R.id.pay_deposit_tv, "field 'mPayDepositTv'");
    // All three click views share the same onClick(View), which tells them apart by view id, so a
    // new case there needs a matching binding here.
    view = finder.findRequiredView(source, R.id.common_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.open_deposit_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the four view fields are cleared. The activity's callbacks treat a null mTopBar or
   * mPayDepositTv as a closed screen.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mActivityIncomeMoney = null;
    target.mActivityIncomeListView = null;
    target.mPayDepositTv = null;
  }
}
