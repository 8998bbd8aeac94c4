/*
 * Binds PayForInformationSucceedActivity's top bar and its two status texts. Clicks on either text
 * go to the activity's onClick, which decides by view id what to open. unbind clears the three
 * fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class PayForInformationSucceedActivity$$ViewBinder<T extends PayForInformationSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    // This status text is both a field and a click target, and the debouncing listener ignores a
    // second tap that follows too quickly.
    view = finder.findRequiredView(source, R.id.risk_success_tv, "field 'mRiskSuccessTv' and method 'onClick'");
    target.mRiskSuccessTv = (TextView) finder.castView(view, R.id.risk_success_tv, "field 'mRiskSuccessTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.information_success_tv, "field 'mInformationSuccessTv' and method 'onClick'");
    target.mInformationSuccessTv = (TextView) finder.castView(view, R.id.information_success_tv, "field 'mInformationSuccessTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay attached after unbind; only the fields become null.
    target.mTopBar = null;
    target.mRiskSuccessTv = null;
    target.mInformationSuccessTv = null;
  }
}
