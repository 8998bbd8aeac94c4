/*
 * Looks up the five views of an InformationFeeInfoActivity by resource id inside the given source,
 * stores each in the matching field, and clears the same fields on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InformationFeeInfoActivity$$ViewBinder<T extends InformationFeeInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the content
   * view must already be set and must contain all five ids; castView then converts each view to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.result_fee_tv, "field 'mResultFeeTv'");
    target.mResultFeeTv = finder.castView(view, R.id.result_fee_tv, "field 'mResultFeeTv'");
    view = finder.findRequiredView(source, R.id.all_fee_tv, "field 'mAllFeeTv'");
    target.mAllFeeTv = finder.castView(view, R.id.all_fee_tv, "field 'mAllFeeTv'");
    view = finder.findRequiredView(source, R.id.deduct_fee_tv, "field 'mDeductFeeTv'");
    target.mDeductFeeTv = finder.castView(view, R.id.deduct_fee_tv, "field 'mDeductFeeTv'");
    view = finder.findRequiredView(source, R.id.money_percent_tv, "field 'mMoneyPercentTv'");
    target.mMoneyPercentTv = finder.castView(view, R.id.money_percent_tv, "field 'mMoneyPercentTv'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referring to its views after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mResultFeeTv = null;
    target.mAllFeeTv = null;
    target.mDeductFeeTv = null;
    target.mMoneyPercentTv = null;
  }
}
