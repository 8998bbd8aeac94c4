/*
 * Connects UpdateShopAddressActivity to its layout. bind looks up each required view by id from
 * source and casts it into the matching target field. It also routes clicks on the address
 * selector and the submit button to target.onClick. unbind clears the three fields.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class UpdateShopAddressActivity$$ViewBinder<T extends UpdateShopAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTopBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.select_address_layout, "field 'mSelectAddressLayout' and method 'onClick'");
    target.mSelectAddressLayout = finder.castView(view, R.id.select_address_layout, "field 'mSelectAddressLayout'");
    // The debouncing listener drops rapid repeated clicks, so one tap opens a single city dialog
    // or sends a single update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAddressInfoEt = finder.castView(finder.findRequiredView(source, R.id.address_info_et, "field 'mAddressInfoEt'"), R.id.address_info_et, "field 'mAddressInfoEt'");
    // The submit button gets a click listener only; no field keeps it, so unbind has nothing of it
    // to clear.
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mSelectAddressLayout = null;
    target.mAddressInfoEt = null;
  }
}
