/*
 * Binds the top bar, the address-picker text view and the detail-address field to the target.
 * Debounced click listeners on the picker view and the submit view both call the target's onClick.
 * Unbind nulls all three fields.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddShopAddressActivity$$ViewBinder<T extends AddShopAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    // This view is both stored as a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.select_address_layout, "field 'mSelectAddressLayout' and method 'onClick'");
    target.mSelectAddressLayout = finder.castView(view, R.id.select_address_layout, "field 'mSelectAddressLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_info_et, "field 'mAddressInfoEt'");
    target.mAddressInfoEt = finder.castView(view, R.id.address_info_et, "field 'mAddressInfoEt'");
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called from the activity's onDestroy; the fields are null after it runs.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mSelectAddressLayout = null;
    target.mAddressInfoEt = null;
  }
}
