/*
 * Connects each view the city-selection dialog needs to its fields through ButterKnife. bind looks
 * up seven views by id in the source, casts each to its field's type, and stores it on the target.
 * The back, reset and submit views also get click listeners that all forward to the target's
 * single onViewClicked, which branches on view id. unbind clears the same seven fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * The type parameter lets the same binder fill any subclass of the dialog, since it only touches
 * the fields declared there.
 */
public class ZhuanXianSelectCityDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.ZhuanXianSelectCityDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.current_select_address, "field 'mCurrentSelectAddress'");
    target.mCurrentSelectAddress = finder.castView(view, R.id.current_select_address, "field 'mCurrentSelectAddress'");
    view = finder.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onViewClicked'");
    target.mBackToPrevious = finder.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'");
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run back, reset or
    // submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.province_grid_view, "field 'mProvinceGridView'");
    target.mProvinceGridView = finder.castView(view, R.id.province_grid_view, "field 'mProvinceGridView'");
    view = finder.findRequiredView(source, R.id.reset_all_tv, "field 'mResetAllTv' and method 'onViewClicked'");
    target.mResetAllTv = finder.castView(view, R.id.reset_all_tv, "field 'mResetAllTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
    target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.search_content_layout, "field 'mSearchContentLayout'");
    target.mSearchContentLayout = finder.castView(view, R.id.search_content_layout, "field 'mSearchContentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the dialog stop referring to views it no longer shows; a field read
    // after this returns null.
    target.mCurrentSelectAddress = null;
    target.mBackToPrevious = null;
    target.mProvinceGridView = null;
    target.mResetAllTv = null;
    target.mSearchContentEt = null;
    target.mSubmitTv = null;
    target.mSearchContentLayout = null;
  }
}
