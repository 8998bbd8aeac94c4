/*
 * Connects the select-city dialog's layout views to its fields and its click handler. bind looks
 * up each required view by id in the source, casts it to the field's type and stores it on the
 * target. The back and reset views each get a debouncing click listener that forwards to
 * onViewClicked. unbind sets the same five fields back to null.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectCityDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectCityDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_select_address, "field 'mCurrentSelectAddress'");
    target.mCurrentSelectAddress = finder.castView(view, R.id.current_select_address, "field 'mCurrentSelectAddress'");
    view = finder.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onViewClicked'");
    target.mBackToPrevious = finder.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'");
    // Back and reset share one handler, and onViewClicked tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.province_grid_view, "field 'mProvinceGridView'");
    target.mProvinceGridView = finder.castView(view, R.id.province_grid_view, "field 'mProvinceGridView'");
    view = finder.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = finder.castView(view, R.id.reset, "field 'mReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    // Once this runs, mProgressBar is null, which is the test the dialog's network callbacks use
    // to skip touching views.
    target.mCurrentSelectAddress = null;
    target.mBackToPrevious = null;
    target.mProvinceGridView = null;
    target.mReset = null;
    target.mProgressBar = null;
  }
}
