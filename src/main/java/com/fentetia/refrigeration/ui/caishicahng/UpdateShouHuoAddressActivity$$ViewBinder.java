/*
 * Binds UpdateShouHuoAddressActivity's views. bind looks up the top bar, the name and mobile
 * inputs, the region label and the detail-address input by id, and casts each into the target's
 * field. It also gives the region-selection row a debounced listener that calls target.onClick().
 * unbind nulls the five fields.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class UpdateShouHuoAddressActivity$$ViewBinder<T extends UpdateShouHuoAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mMobileEt'");
    target.mMobileEt = finder.castView(view, R.id.mobile_et, "field 'mMobileEt'");
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv'");
    target.mSelectAddressTv = finder.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'");
    view = finder.findRequiredView(source, R.id.address_info_et, "field 'mAddressInfoEt'");
    target.mAddressInfoEt = finder.castView(view, R.id.address_info_et, "field 'mAddressInfoEt'");
    // The region row is found only to receive a listener; its click makes the target open the
    // province, city and area dialog.
    view = finder.findRequiredView(source, R.id.select_address_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * The fields nulled here are the same set that bind filled, so a use after unbind sees null
   * rather than a destroyed view.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mNameEt = null;
    target.mMobileEt = null;
    target.mSelectAddressTv = null;
    target.mAddressInfoEt = null;
  }
}
