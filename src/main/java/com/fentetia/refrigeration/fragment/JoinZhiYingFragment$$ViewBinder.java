/*
 * Generated ButterKnife binder that looks up the join form's five text inputs, its submit button
 * and its top bar in the inflated layout, stores them in the fragment's package-private fields,
 * and wires the submit button's click to the fragment's onClick. bind runs from ButterKnife.bind
 * in onCreateView, and unbind runs from ButterKnife.unbind in onDestroyView and clears every field
 * that bind set.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class JoinZhiYingFragment$$ViewBinder<T extends JoinZhiYingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed or removed view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mMobileEt'");
    target.mMobileEt = finder.castView(view, R.id.mobile_et, "field 'mMobileEt'");
    view = finder.findRequiredView(source, R.id.merchant_name_et, "field 'mMerchantNameEt'");
    target.mMerchantNameEt = finder.castView(view, R.id.merchant_name_et, "field 'mMerchantNameEt'");
    view = finder.findRequiredView(source, R.id.product_name_et, "field 'mProductNameEt'");
    target.mProductNameEt = finder.castView(view, R.id.product_name_et, "field 'mProductNameEt'");
    view = finder.findRequiredView(source, R.id.describe_et, "field 'mDescribeEt'");
    target.mDescribeEt = finder.castView(view, R.id.describe_et, "field 'mDescribeEt'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    // The debouncing listener ignores further taps until the main thread has run again after the
    // first one, so a quick double tap does not submit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding views of the destroyed hierarchy.
    target.mNameEt = null;
    target.mMobileEt = null;
    target.mMerchantNameEt = null;
    target.mProductNameEt = null;
    target.mDescribeEt = null;
    target.mSubmitTv = null;
    target.mTopBar = null;
  }
}
