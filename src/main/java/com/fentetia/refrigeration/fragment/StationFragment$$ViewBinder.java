/*
 * Connects the station form's eight views to the fragment by resource id. It routes clicks on the
 * two photo slots, the head image and the submit button to the fragment's onClick. Text inputs and
 * the intro text view are bound without listeners. unbind clears all eight fields.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class StationFragment$$ViewBinder<T extends StationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.station_pic, "field 'stationPic' and method 'onClick'");
    target.stationPic = (ImageView) finder.castView(view, R.id.station_pic, "field 'stationPic'");
    // DebouncingOnClickListener drops rapid repeat taps. A double tap therefore starts at most one
    // image picker or one submit. Each listener passes the clicked view so onClick can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.station_user_pic, "field 'stationUserPic' and method 'onClick'");
    target.stationUserPic = (ImageView) finder.castView(view, R.id.station_user_pic, "field 'stationUserPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.static_submit, "field 'staticSubmit' and method 'onClick'");
    target.staticSubmit = (TextView) finder.castView(view, R.id.static_submit, "field 'staticSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The three EditTexts and the intro TextView are bound for reading and display only, with no
    // click handling.
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = (EditText) finder.castView(view, R.id.name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.company_name_et, "field 'mCompanyNameEt'");
    target.mCompanyNameEt = (EditText) finder.castView(view, R.id.company_name_et, "field 'mCompanyNameEt'");
    view = finder.findRequiredView(source, R.id.auth_intro_tv, "field 'mAuthIntroTv'");
    target.mAuthIntroTv = (TextView) finder.castView(view, R.id.auth_intro_tv, "field 'mAuthIntroTv'");
    view = finder.findRequiredView(source, R.id.company_describe_et, "field 'mCompanyDescribeEt'");
    target.mCompanyDescribeEt = (EditText) finder.castView(view, R.id.company_describe_et, "field 'mCompanyDescribeEt'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv' and method 'onClick'");
    target.mUserHeadIv = (ImageView) finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clearing every field lets the fragment's network callbacks detect a torn-down view by checking
   * mNameEt for null.
   */
  @Override
  public void unbind(T target) {
    target.stationPic = null;
    target.stationUserPic = null;
    target.staticSubmit = null;
    target.mNameEt = null;
    target.mCompanyNameEt = null;
    target.mAuthIntroTv = null;
    target.mCompanyDescribeEt = null;
    target.mUserHeadIv = null;
  }
}
