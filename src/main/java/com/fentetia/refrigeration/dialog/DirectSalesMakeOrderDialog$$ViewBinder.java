/*
 * Fills eleven view fields of the order dialog from its layout by resource id. A required view
 * that is missing or of the wrong type fails with the quoted field description. The decrement,
 * increment and submit views each get a debounced listener that forwards the tapped view to the
 * dialog's single onClick(View), which tells them apart by id. unbind sets every bound field back
 * to null.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class DirectSalesMakeOrderDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.DirectSalesMakeOrderDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup; every lookup is followed at once by a cast
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.price_tv, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.stock_tv, "field 'mStockTv'");
    target.mStockTv = finder.castView(view, R.id.stock_tv, "field 'mStockTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
    target.mAddressTv = finder.castView(view, R.id.address_tv, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.least_number_tv, "field 'mLeastNumberTv'");
    target.mLeastNumberTv = finder.castView(view, R.id.least_number_tv, "field 'mLeastNumberTv'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.make_order_type_layout, "field 'mMakeOrderTypeLayout'");
    target.mMakeOrderTypeLayout = finder.castView(view, R.id.make_order_type_layout, "field 'mMakeOrderTypeLayout'");
    view = finder.findRequiredView(source, R.id.sub_tv, "field 'mSubTv' and method 'onClick'");
    target.mSubTv = finder.castView(view, R.id.sub_tv, "field 'mSubTv'");
    // A debounced listener ignores further taps until the main thread runs its re-enable step, so
    // a burst of fast taps counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because the three listeners share one handler that switches
        // on getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_number_et, "field 'mInputNumberEt'");
    target.mInputNumberEt = finder.castView(view, R.id.input_number_et, "field 'mInputNumberEt'");
    view = finder.findRequiredView(source, R.id.unit_tv, "field 'mUnitTv'");
    target.mUnitTv = finder.castView(view, R.id.unit_tv, "field 'mUnitTv'");
    view = finder.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onClick'");
    target.mAddTv = finder.castView(view, R.id.add_tv, "field 'mAddTv'");
    // The increment listener is identical to the decrement one; only the view's id differs when
    // onClick receives it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    // Submit goes through the same onClick(View), whose submit_tv case calls submit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the dialog calls unbind when it is detached from its window.
   */
  @Override
  public void unbind(T target) {
    target.mPriceTv = null;
    target.mStockTv = null;
    target.mAddressTv = null;
    target.mLeastNumberTv = null;
    target.mRadioGroup = null;
    target.mMakeOrderTypeLayout = null;
    target.mSubTv = null;
    target.mInputNumberEt = null;
    target.mUnitTv = null;
    target.mAddTv = null;
    target.mSubmitTv = null;
  }
}
