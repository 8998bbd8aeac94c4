/*
 * Connects AddRefuelActivity to its layout. bind stores five views in the activity's fields and
 * gives the address row and the submit button debounced listeners, both of which call
 * onViewClicked. unbind nulls the five fields, and AddRefuelActivity depends on that when a late
 * network response arrives.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class AddRefuelActivity$$ViewBinder<T extends AddRefuelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.title_et, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_et, "field 'mTitle'");
    // The address view is both a field and a click target, which opens the city picker.
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.address_info, "field 'mAddressInfo'");
    target.mAddressInfo = finder.castView(view, R.id.address_info, "field 'mAddressInfo'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.mobile, "field 'mMobile'");
    // The submit button gets a listener but no field.
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay on the views; only the references held in the activity are cleared.
    target.mTopBar = null;
    target.mTitle = null;
    target.mAddress = null;
    target.mAddressInfo = null;
    target.mMobile = null;
  }
}
