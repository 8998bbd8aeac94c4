/*
 * Connects the user info fragment's photo, name, phone, ID card image, company image and company
 * name views to their fields. It routes taps on three layout views to the fragment's single
 * onViewClicked handler. Unbind sets the six fields to null, and the listeners stay on the views.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.CircleImageView;

public class OtherRoleUserInfoFragment$$ViewBinder<T extends OtherRoleUserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.user_photo, "field 'mUserPhoto'");
    target.mUserPhoto = finder.castView(view, R.id.user_photo, "field 'mUserPhoto'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'mUserPhoneTv'");
    target.mUserPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'mUserPhoneTv'");
    view = finder.findRequiredView(source, R.id.id_card_iv, "field 'mIdCardIv'");
    target.mIdCardIv = finder.castView(view, R.id.id_card_iv, "field 'mIdCardIv'");
    view = finder.findRequiredView(source, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    target.mCompanyInfoIv = finder.castView(view, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    // change_photo, company_img_layout and company_name_layout have no fields, and each one gets
    // only a listener.
    view = finder.findRequiredView(source, R.id.change_photo, "method 'onViewClicked'");
    // The listener is debounced, so a fast double tap on the same view runs the handler once and
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can switch on its id to tell the
        // three sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_img_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_name_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are set to null. The fragment tests mUserNameTv and mCompanyNameTv for
    // null to find out that its view is gone.
    target.mUserPhoto = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mIdCardIv = null;
    target.mCompanyInfoIv = null;
    target.mCompanyNameTv = null;
  }
}
