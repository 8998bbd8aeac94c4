/*
 * Binds the views of a CarMasterUserInfoFragment's inflated layout to its fields, and sends clicks
 * on the change_photo view to the fragment's onViewClicked. bind looks up each id in source
 * through the Finder and casts the result into the matching field. unbind clears those fields
 * again; the fragment's network callbacks check one of them for null to tell that the view is
 * gone.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.CircleImageView;

public class CarMasterUserInfoFragment$$ViewBinder<T extends CarMasterUserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used to name the field in the error message when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.user_photo, "field 'mUserPhoto'");
    target.mUserPhoto = finder.castView(view, R.id.user_photo, "field 'mUserPhoto'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'mUserPhoneTv'");
    target.mUserPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'mUserPhoneTv'");
    view = finder.findRequiredView(source, R.id.id_card_iv, "field 'mIdCardIv'");
    target.mIdCardIv = finder.castView(view, R.id.id_card_iv, "field 'mIdCardIv'");
    view = finder.findRequiredView(source, R.id.driver_card_iv, "field 'mDriverCardIv'");
    target.mDriverCardIv = finder.castView(view, R.id.driver_card_iv, "field 'mDriverCardIv'");
    view = finder.findRequiredView(source, R.id.car_number_tv, "field 'mCarNumberTv'");
    target.mCarNumberTv = finder.castView(view, R.id.car_number_tv, "field 'mCarNumberTv'");
    view = finder.findRequiredView(source, R.id.car_length_tv, "field 'mCarLengthTv'");
    target.mCarLengthTv = finder.castView(view, R.id.car_length_tv, "field 'mCarLengthTv'");
    view = finder.findRequiredView(source, R.id.driving_card_iv, "field 'mDrivingCardIv'");
    target.mDrivingCardIv = finder.castView(view, R.id.driving_card_iv, "field 'mDrivingCardIv'");
    // change_photo has no field, so this view is only looked up to attach the click listener.
    view = finder.findRequiredView(source, R.id.change_photo, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so a
    // double tap opens the image selector once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling mUserNameTv here is what makes the fragment's member_index callbacks return early
    // after the view is destroyed.
    target.mUserPhoto = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mIdCardIv = null;
    target.mDriverCardIv = null;
    target.mCarNumberTv = null;
    target.mCarLengthTv = null;
    target.mDrivingCardIv = null;
  }
}
