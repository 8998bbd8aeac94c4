/*
 * Wires WithdrawFragment to its inflated layout when ButterKnife.bind and ButterKnife.unbind are
 * called from the fragment's onCreateView and onDestroyView. bind looks up each required view by
 * id in source. It casts four of those views into the target's package-visible fields and routes
 * clicks from three others to the target's handlers through debouncing listeners. unbind clears
 * only the four view fields, and the click listeners stay on the views.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class WithdrawFragment$$ViewBinder<T extends WithdrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time instead of becoming a later null; the quoted text only labels that error.
    view = finder.findRequiredView(source, R.id.user_bind_account_tv, "field 'mUserBindAccountTv'");
    target.mUserBindAccountTv = finder.castView(view, R.id.user_bind_account_tv, "field 'mUserBindAccountTv'");
    view = finder.findRequiredView(source, R.id.input_withdraw_money, "field 'mInputWithdrawMoney'");
    target.mInputWithdrawMoney = finder.castView(view, R.id.input_withdraw_money, "field 'mInputWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.tips, "field 'mTips'");
    view = finder.findRequiredView(source, R.id.wallet_left_money, "field 'mWalletLeftMoney'");
    target.mWalletLeftMoney = finder.castView(view, R.id.wallet_left_money, "field 'mWalletLeftMoney'");
    view = finder.findRequiredView(source, R.id.withdraw_all_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.request_to_withdraw_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This handler takes no view argument, so the clicked view is dropped here, unlike the two
    // onClick routes above.
    view = finder.findRequiredView(source, R.id.user_bind_account_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulling these fields is what the fragment's async callbacks test to detect a destroyed view.
   */
  @Override public void unbind(T target) {
    target.mUserBindAccountTv = null;
    target.mInputWithdrawMoney = null;
    target.mTips = null;
    target.mWalletLeftMoney = null;
  }
}
