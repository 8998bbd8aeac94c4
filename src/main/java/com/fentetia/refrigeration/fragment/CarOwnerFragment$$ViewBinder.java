/*
 * Binds CarOwnerFragment's form views to its fields and routes clicks from six views to its single
 * onViewClicked(View). The six are the submit button, the three document image views, the head
 * image and car_length_layout. The fragment then chooses what to do by the clicked view's id. bind
 * fills nine fields, and unbind nulls the same nine so that the fragment's submit callback can see
 * that its view has been destroyed.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class CarOwnerFragment$$ViewBinder<T extends CarOwnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same found view is first cast into the field and then given its listener, and only after
    // that is the variable reused. Reordering would attach the listener to the wrong view.
    view = finder.findRequiredView(source, R.id.static_submit, "field 'staticSubmit' and method 'onViewClicked'");
    target.staticSubmit = finder.castView(view, R.id.static_submit, "field 'staticSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // The clicked view is passed on because onViewClicked switches on its id to tell the six
        // sources apart.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.auth_intro_tv, "field 'mAuthIntroTv'");
    target.mAuthIntroTv = finder.castView(view, R.id.auth_intro_tv, "field 'mAuthIntroTv'");
    view = finder.findRequiredView(source, R.id.car_length_tv, "field 'mCarLengthTv'");
    target.mCarLengthTv = finder.castView(view, R.id.car_length_tv, "field 'mCarLengthTv'");
    // The description names both the field and the method so a missing id reports every binding
    // that needs it.
    view = finder.findRequiredView(source, R.id.jia_shi_zheng_iv, "field 'mJiaShiZhengIv' and method 'onViewClicked'");
    target.mJiaShiZhengIv = finder.castView(view, R.id.jia_shi_zheng_iv, "field 'mJiaShiZhengIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.xing_shi_zheng_iv, "field 'mXingShiZhengIv' and method 'onViewClicked'");
    target.mXingShiZhengIv = finder.castView(view, R.id.xing_shi_zheng_iv, "field 'mXingShiZhengIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.shen_fen_zheng_iv, "field 'mShenFenZhengIv' and method 'onViewClicked'");
    target.mShenFenZhengIv = finder.castView(view, R.id.shen_fen_zheng_iv, "field 'mShenFenZhengIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // mCarNumberEt only gets a field: the plate number is read from it at submit time, not on
    // click.
    view = finder.findRequiredView(source, R.id.car_number_et, "field 'mCarNumberEt'");
    target.mCarNumberEt = finder.castView(view, R.id.car_number_et, "field 'mCarNumberEt'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv' and method 'onViewClicked'");
    target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // car_length_layout has only a listener; the chosen length and type are written to
    // mCarLengthTv, which is a separate view.
    view = finder.findRequiredView(source, R.id.car_length_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling mCarLengthTv here is what makes the add_car_owner callbacks return early once the
    // view is gone.
    target.staticSubmit = null;
    target.mNameEt = null;
    target.mAuthIntroTv = null;
    target.mCarLengthTv = null;
    target.mJiaShiZhengIv = null;
    target.mXingShiZhengIv = null;
    target.mShenFenZhengIv = null;
    target.mCarNumberEt = null;
    target.mUserHeadIv = null;
  }
}
