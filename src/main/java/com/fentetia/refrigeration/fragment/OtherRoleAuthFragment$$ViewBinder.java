/*
 * Connects the role authentication fragment's two image views, two text inputs and intro text to
 * their layout views. It also attaches tap handlers that call the fragment's two picture pickers
 * and its submit method. The submit button gets only a listener and no field. Unbind sets the five
 * fields to null but leaves the listeners attached to the views.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class OtherRoleAuthFragment$$ViewBinder<T extends OtherRoleAuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.station_pic, "field 'stationPic' and method 'staticPic'");
    target.stationPic = finder.castView(view, R.id.station_pic, "field 'stationPic'");
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread handles
    // its next message, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.staticPic();
      }
    });
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.auth_intro_tv, "field 'mAuthIntroTv'");
    target.mAuthIntroTv = finder.castView(view, R.id.auth_intro_tv, "field 'mAuthIntroTv'");
    view = finder.findRequiredView(source, R.id.company_name_et, "field 'mCompanyNameEt'");
    target.mCompanyNameEt = finder.castView(view, R.id.company_name_et, "field 'mCompanyNameEt'");
    view = finder.findRequiredView(source, R.id.station_user_pic, "field 'stationUserPic' and method 'staticUserPic'");
    target.stationUserPic = finder.castView(view, R.id.station_user_pic, "field 'stationUserPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.staticUserPic();
      }
    });
    // The submit view is looked up only to attach its listener, and the target keeps no reference
    // to it.
    view = finder.findRequiredView(source, R.id.static_submit, "method 'staticSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.staticSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.stationPic = null;
    target.mNameEt = null;
    target.mAuthIntroTv = null;
    target.mCompanyNameEt = null;
    target.stationUserPic = null;
  }
}
