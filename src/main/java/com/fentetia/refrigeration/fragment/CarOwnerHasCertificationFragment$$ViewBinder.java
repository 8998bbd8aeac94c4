/*
 * Puts the views of the car-owner certification layout into the target fragment's fields, and
 * sends taps on the three photo views to its onClick. bind looks up each id in source through the
 * finder, casts the view to the field's type and assigns it. The three image views also get a
 * debouncing click listener. unbind nulls every field set here. The fragment tests mNameEt for
 * null to ignore network callbacks that arrive after its view is gone.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class CarOwnerHasCertificationFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.CarOwnerHasCertificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.car_number_et, "field 'mCarNumberEt'");
    target.mCarNumberEt = finder.castView(view, R.id.car_number_et, "field 'mCarNumberEt'");
    view = finder.findRequiredView(source, R.id.car_length_tv, "field 'mCarLengthTv'");
    target.mCarLengthTv = finder.castView(view, R.id.car_length_tv, "field 'mCarLengthTv'");
    // The description names both the field and onClick because this one view serves as both.
    view = finder.findRequiredView(source, R.id.identity_car_iv, "field 'mIdentityCarIv' and method 'onClick'");
    target.mIdentityCarIv = finder.castView(view, R.id.identity_car_iv, "field 'mIdentityCarIv'");
    // The debouncing listener drops rapid repeat taps, so a double tap opens the photo viewer only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driver_licence_iv, "field 'mDriverLicenceIv' and method 'onClick'");
    target.mDriverLicenceIv = finder.castView(view, R.id.driver_licence_iv, "field 'mDriverLicenceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_license_iv, "field 'mDrivingLicenseIv' and method 'onClick'");
    target.mDrivingLicenseIv = finder.castView(view, R.id.driving_license_iv, "field 'mDrivingLicenseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mNameEt = null;
    target.mCarNumberEt = null;
    target.mCarLengthTv = null;
    target.mIdentityCarIv = null;
    target.mDriverLicenceIv = null;
    target.mDrivingLicenseIv = null;
  }
}
