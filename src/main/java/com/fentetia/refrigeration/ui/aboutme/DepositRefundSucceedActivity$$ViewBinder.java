/*
 * Connects DepositRefundSucceedActivity to its layout. bind assigns mTopBar and
 * mDepositRefundTipsTv from the required views top_bar and deposit_refund_tips_tv, and sends
 * clicks on submit_tv to onSureClicked. The click goes through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat taps. unbind clears only the two
 * fields; the click listener stays on the view.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class DepositRefundSucceedActivity$$ViewBinder<T extends DepositRefundSucceedActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listener can call onSureClicked on it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTopBar = finder.castView(finder.<TopBar>findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    target.mDepositRefundTipsTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.deposit_refund_tips_tv, "field 'mDepositRefundTipsTv'"), R.id.deposit_refund_tips_tv, "field 'mDepositRefundTipsTv'");
    finder.<View>findRequiredView(source, R.id.submit_tv, "method 'onSureClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSureClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mDepositRefundTipsTv = null;
  }
}
