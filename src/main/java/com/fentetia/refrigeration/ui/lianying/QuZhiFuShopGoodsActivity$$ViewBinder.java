/*
 * Binds the views of QuZhiFuShopGoodsActivity and wires four of them to its onClick. Each view is
 * looked up by id and cast to the field's type. The three company account texts and the confirm
 * button also get a debouncing click listener that forwards the clicked view to target.onClick,
 * which dispatches on the view id. unbind only nulls the fields; the click listeners stay on the
 * views.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class QuZhiFuShopGoodsActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.lianying.QuZhiFuShopGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'");
    target.mOrderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.amount_tv, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = finder.findRequiredView(source, R.id.company_account_tv, "field 'mCompanyAccountTv' and method 'onClick'");
    target.mCompanyAccountTv = finder.castView(view, R.id.company_account_tv, "field 'mCompanyAccountTv'");
    ((android.view.View) view).setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          // DebouncingOnClickListener collapses rapid repeated taps into one doClick. The clicked
          // view is passed through so that onClick can tell the four views apart by id.
          @Override public void doClick(android.view.View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = finder.findRequiredView(source, R.id.company_account_name_tv, "field 'mCompanyAccountNameTv' and method 'onClick'");
    target.mCompanyAccountNameTv = finder.castView(view, R.id.company_account_name_tv, "field 'mCompanyAccountNameTv'");
    ((android.view.View) view).setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(android.view.View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = finder.findRequiredView(source, R.id.company_account_bank_tv, "field 'mCompanyAccountBankTv' and method 'onClick'");
    target.mCompanyAccountBankTv = finder.castView(view, R.id.company_account_bank_tv, "field 'mCompanyAccountBankTv'");
    ((android.view.View) view).setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(android.view.View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = finder.findRequiredView(source, R.id.company_account_layout, "field 'mCompanyAccountLayout'");
    target.mCompanyAccountLayout = finder.castView(view, R.id.company_account_layout, "field 'mCompanyAccountLayout'");
    view = finder.findRequiredView(source, R.id.make_sure_tv, "field 'mMakeSureTv' and method 'onClick'");
    target.mMakeSureTv = finder.castView(view, R.id.make_sure_tv, "field 'mMakeSureTv'");
    ((android.view.View) view).setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          // Debouncing matters most here, because this button runs submit and, for online payment,
          // a payment order request.
          @Override public void doClick(android.view.View clickedView) {
            target.onClick(clickedView);
          }
        });
    view = finder.findRequiredView(source, R.id.pay_tips_tv, "field 'mPayTipsTv'");
    target.mPayTipsTv = finder.castView(view, R.id.pay_tips_tv, "field 'mPayTipsTv'");
  }

  /**
   * Clears all ten view references; the listeners set in bind are not removed from the views.
   */
  @Override public void unbind(T target) {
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
