/*
 * Connects the city-selection dialog's fields and click handlers to the views in its layout, and
 * clears those fields again on unbind. Each view is looked up by resource id and cast to the
 * matching field's type. The back, reset and submit views all get a debouncing click listener that
 * forwards to the dialog's single onViewClicked(View). The dialog then switches on the clicked
 * view's id.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class IndexSelectCityDialog$$ViewBinder<T extends IndexSelectCityDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // layout and field names must stay in step.
    view = finder.findRequiredView(source, R.id.current_select_address, "field 'mCurrentSelectAddress'");
    target.mCurrentSelectAddress = finder.castView(view, R.id.current_select_address, "field 'mCurrentSelectAddress'");
    view = finder.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onViewClicked'");
    target.mBackToPrevious = finder.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'");
    // The clicked view is passed through so that one onViewClicked method can tell the three
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.province_grid_view, "field 'mProvinceGridView'");
    target.mProvinceGridView = finder.castView(view, R.id.province_grid_view, "field 'mProvinceGridView'");
    view = finder.findRequiredView(source, R.id.reset_all_tv, "field 'mResetAllTv' and method 'onViewClicked'");
    target.mResetAllTv = finder.castView(view, R.id.reset_all_tv, "field 'mResetAllTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
    target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_content_layout, "field 'mSearchContentLayout'");
    target.mSearchContentLayout = finder.castView(view, R.id.search_content_layout, "field 'mSearchContentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.mCurrentSelectAddress = null;
    target.mBackToPrevious = null;
    target.mProvinceGridView = null;
    target.mResetAllTv = null;
    target.mSearchContentEt = null;
    target.mSubmitTv = null;
    target.mSearchContentLayout = null;
  }
}
