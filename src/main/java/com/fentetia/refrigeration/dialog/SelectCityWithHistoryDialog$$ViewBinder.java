/*
 * Connects the dialog's layout views to its fields and sends three button clicks back to it. bind
 * looks up each view by id in source, casts it to the field's type and assigns it on target. The
 * reset and previous views are kept in fields and also get a click listener, while the close view
 * only gets the listener. Every listener calls target.onViewClicked, which tells the buttons apart
 * by view id, and unbind clears the nine view fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.GridViewWithLine;
import com.fentetia.refrigeration.R;

/**
 * T is bounded by SelectCityWithHistoryDialog so the binder can write that class's package-private
 * view fields directly.
 */
public class SelectCityWithHistoryDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectCityWithHistoryDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The string passed with each id only describes the field or method in the error raised when a
    // required view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.province_grid_view, "field 'mProvinceGridView'");
    target.mProvinceGridView = (GridViewWithLine) finder.castView(view, R.id.province_grid_view, "field 'mProvinceGridView'");
    view = finder.findRequiredView(source, R.id.history_address_grid_view, "field 'mHistoryAddressGridView'");
    target.mHistoryAddressGridView = (GridView) finder.castView(view, R.id.history_address_grid_view, "field 'mHistoryAddressGridView'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.area_radio_button, "field 'mAreaRadioButton'");
    target.mAreaRadioButton = (RadioButton) finder.castView(view, R.id.area_radio_button, "field 'mAreaRadioButton'");
    view = finder.findRequiredView(source, R.id.province_radio_button, "field 'mProvinceRadioButton'");
    target.mProvinceRadioButton = (RadioButton) finder.castView(view, R.id.province_radio_button, "field 'mProvinceRadioButton'");
    view = finder.findRequiredView(source, R.id.city_radio_button, "field 'mCityRadioButton'");
    target.mCityRadioButton = (RadioButton) finder.castView(view, R.id.city_radio_button, "field 'mCityRadioButton'");
    view = finder.findRequiredView(source, R.id.reset_layout, "field 'mResetLayout' and method 'onViewClicked'");
    target.mResetLayout = (TextView) finder.castView(view, R.id.reset_layout, "field 'mResetLayout'");
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.previous_layout, "field 'mPreviousLayout' and method 'onViewClicked'");
    target.mPreviousLayout = (TextView) finder.castView(view, R.id.previous_layout, "field 'mPreviousLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here: the click listeners set in bind stay on their views, and the
    // close view was never stored, so it needs nothing.
    target.mTitleTv = null;
    target.mProvinceGridView = null;
    target.mHistoryAddressGridView = null;
    target.mRadioGroup = null;
    target.mAreaRadioButton = null;
    target.mProvinceRadioButton = null;
    target.mCityRadioButton = null;
    target.mResetLayout = null;
    target.mPreviousLayout = null;
  }
}
