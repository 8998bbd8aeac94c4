/*
 * Binds the goods history fragment's views into its fields and sends clicks on the start-address,
 * end-address and filter layouts to the fragment's single onClick method. bind looks up each id
 * with findRequiredView, which throws when an id is missing from the inflated layout, and then
 * casts the view into the matching field. For the three clickable layouts it also adds a listener
 * that forwards the clicked view. unbind nulls every field that bind set, so the fragment keeps no
 * views after teardown.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class NewGoodsHistoryFragment$$ViewBinder<T extends NewGoodsHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the lookup, so a missing or wrongly typed view can be
    // reported by field name.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'");
    target.mStartAddressTv = finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
    // This view is both stored in a field and given a listener, so the label names both uses.
    view = finder.findRequiredView(source, R.id.start_address_layout, "field 'mStartAddressLayout' and method 'onClick'");
    target.mStartAddressLayout = finder.castView(view, R.id.start_address_layout, "field 'mStartAddressLayout'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap opens
    // one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'");
    target.mEndAddressTv = finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
    view = finder.findRequiredView(source, R.id.end_address_layout, "field 'mEndAddressLayout' and method 'onClick'");
    target.mEndAddressLayout = finder.castView(view, R.id.end_address_layout, "field 'mEndAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv'");
    target.mFilterTv = finder.castView(view, R.id.filter_tv, "field 'mFilterTv'");
    view = finder.findRequiredView(source, R.id.filter_layout, "field 'mFilterLayout' and method 'onClick'");
    target.mFilterLayout = finder.castView(view, R.id.filter_layout, "field 'mFilterLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_layout_id, "field 'mRefreshLayoutId'");
    target.mRefreshLayoutId = finder.castView(view, R.id.refresh_layout_id, "field 'mRefreshLayoutId'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the eight fields that bind assigned; the click listeners stay on the
    // views themselves.
    target.mListView = null;
    target.mStartAddressTv = null;
    target.mStartAddressLayout = null;
    target.mEndAddressTv = null;
    target.mEndAddressLayout = null;
    target.mFilterTv = null;
    target.mFilterLayout = null;
    target.mRefreshLayoutId = null;
  }
}
