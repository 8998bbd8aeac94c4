/*
 * Connects AddColdMachineActivity's fields to the views in its layout and sends clicks on both the
 * address row and the submit button to one onViewClicked, which tells them apart by view id. Each
 * lookup is required, so a missing id fails here at bind time instead of causing a null later.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddColdMachineActivity$$ViewBinder<T extends AddColdMachineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.cold_title_et, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.cold_title_et, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    // A debouncing listener drops repeated clicks posted in the same frame, so a quick double tap
    // cannot open two city dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.address_info, "field 'mAddressInfo'");
    target.mAddressInfo = finder.castView(view, R.id.address_info, "field 'mAddressInfo'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.mobile, "field 'mMobile'");
    // The submit button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mTitle = null;
    target.mAddress = null;
    target.mAddressInfo = null;
    target.mMobile = null;
  }
}
