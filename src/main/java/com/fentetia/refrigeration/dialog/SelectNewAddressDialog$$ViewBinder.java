/*
 * Wires the views of a SelectNewAddressDialog to its fields once the dialog has set its content
 * view. bind looks up each view by resource id, casts it to the field's type and stores it on the
 * target, and attaches click handlers to the cancel and confirm views. unbind clears the same
 * twelve fields so the dialog stops holding the views. bind must run after the layout is inflated,
 * because every lookup is of a required view.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectNewAddressDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectNewAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.province_list_view, "field 'mProvinceListView'");
    target.mProvinceListView = finder.castView(view, R.id.province_list_view, "field 'mProvinceListView'");
    view = finder.findRequiredView(source, R.id.city_list_view, "field 'mCityListView'");
    target.mCityListView = finder.castView(view, R.id.city_list_view, "field 'mCityListView'");
    view = finder.findRequiredView(source, R.id.country_list_view, "field 'mCountryListView'");
    target.mCountryListView = finder.castView(view, R.id.country_list_view, "field 'mCountryListView'");
    view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
    target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
    // Both clickable views call the dialog's single onClick, which tells them apart by view id.
    // The debouncing listener drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
    target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_recycler_view, "field 'mSearchRecyclerView'");
    target.mSearchRecyclerView = finder.castView(view, R.id.search_recycler_view, "field 'mSearchRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
    target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.his_list_view, "field 'mHisListView'");
    target.mHisListView = finder.castView(view, R.id.his_list_view, "field 'mHisListView'");
  }

  @Override
  public void unbind(T target) {
    target.mProvinceListView = null;
    target.mCityListView = null;
    target.mCountryListView = null;
    target.mCancelLayout = null;
    target.mTitleTv = null;
    target.mSelectOkLayout = null;
    target.mSearchRecyclerView = null;
    target.mSearchLayout = null;
    target.mContentLayout = null;
    target.mSearchContentEt = null;
    target.mEmptyLayout = null;
    target.mHisListView = null;
  }
}
