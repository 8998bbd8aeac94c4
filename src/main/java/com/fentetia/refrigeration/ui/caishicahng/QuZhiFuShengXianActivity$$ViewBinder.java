/*
 * Connects the fresh-goods payment screen's ten views to the activity's fields by id. Four of
 * them, the three company-account text views and the confirm button, also get debounced click
 * listeners that forward to the activity's single onClick, which tells them apart by view id. For
 * each of those four, the field is assigned first and then the listener is attached to the same
 * view. unbind nulls all ten fields.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class QuZhiFuShengXianActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.caishicahng.QuZhiFuShengXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'");
    target.mOrderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.amount_tv, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // The description names both the field and the click method, so a missing view is reported for
    // both bindings.
    view = finder.findRequiredView(source, R.id.company_account_tv, "field 'mCompanyAccountTv' and method 'onClick'");
    target.mCompanyAccountTv = finder.castView(view, R.id.company_account_tv, "field 'mCompanyAccountTv'");
    // The listener is attached to the same view that was just stored in the field, and it passes
    // that view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_account_name_tv, "field 'mCompanyAccountNameTv' and method 'onClick'");
    target.mCompanyAccountNameTv = finder.castView(view, R.id.company_account_name_tv, "field 'mCompanyAccountNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_account_bank_tv, "field 'mCompanyAccountBankTv' and method 'onClick'");
    target.mCompanyAccountBankTv = finder.castView(view, R.id.company_account_bank_tv, "field 'mCompanyAccountBankTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout gets no listener; the activity only toggles its visibility when the pay method
    // changes.
    view = finder.findRequiredView(source, R.id.company_account_layout, "field 'mCompanyAccountLayout'");
    target.mCompanyAccountLayout = finder.castView(view, R.id.company_account_layout, "field 'mCompanyAccountLayout'");
    // The confirm button both submits and changes its label depending on the chosen method.
    view = finder.findRequiredView(source, R.id.make_sure_tv, "field 'mMakeSureTv' and method 'onClick'");
    target.mMakeSureTv = finder.castView(view, R.id.make_sure_tv, "field 'mMakeSureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_tips_tv, "field 'mPayTipsTv'");
    target.mPayTipsTv = finder.castView(view, R.id.pay_tips_tv, "field 'mPayTipsTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops later use of views from a destroyed layout, but onClick can still
    // be triggered through the listeners left on the views.
    target.mTopBar = null;
    target.mOrderNumberTv = null;
    target.mAmountTv = null;
    target.mListView = null;
    target.mCompanyAccountTv = null;
    target.mCompanyAccountNameTv = null;
    target.mCompanyAccountBankTv = null;
    target.mCompanyAccountLayout = null;
    target.mMakeSureTv = null;
    target.mPayTipsTv = null;
  }
}
