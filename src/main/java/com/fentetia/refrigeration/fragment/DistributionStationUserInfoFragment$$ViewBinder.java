/*
 * Wires the user-info fragment's layout views into its package-private fields. It also sends
 * clicks on the photo-change row and on the company image area to the fragment's single click
 * handler. bind must run after the layout is inflated because every lookup is required. unbind
 * clears the eight fields, which is how the fragment can tell that its views are gone.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class DistributionStationUserInfoFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.DistributionStationUserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView fails when the view
    // is not of the field's type, so a layout change breaks binding at once; the quoted text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.user_photo, "field 'mUserPhoto'");
    target.mUserPhoto = finder.castView(view, R.id.user_photo, "field 'mUserPhoto'");
    view = finder.findRequiredView(source, R.id.change_photo, "field 'mChangePhoto' and method 'onViewClicked'");
    target.mChangePhoto = finder.castView(view, R.id.change_photo, "field 'mChangePhoto'");
    // Both listeners debounce repeated taps and pass the clicked view, so onViewClicked tells the
    // two areas apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'mUserPhoneTv'");
    target.mUserPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'mUserPhoneTv'");
    view = finder.findRequiredView(source, R.id.id_card_iv, "field 'mIdCardIv'");
    target.mIdCardIv = finder.castView(view, R.id.id_card_iv, "field 'mIdCardIv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    target.mCompanyInfoIv = finder.castView(view, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    view = finder.findRequiredView(source, R.id.company_address_tv, "field 'mCompanyAddressTv'");
    target.mCompanyAddressTv = finder.castView(view, R.id.company_address_tv, "field 'mCompanyAddressTv'");
    // company_img_layout gets a click listener but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.company_img_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind are not removed here; only the field references are nulled.
    target.mUserPhoto = null;
    target.mChangePhoto = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mIdCardIv = null;
    target.mCompanyNameTv = null;
    target.mCompanyInfoIv = null;
    target.mCompanyAddressTv = null;
  }
}
