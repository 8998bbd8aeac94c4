/*
 * Connects the buy-and-sell car list fragment's views to its fields and click handlers, and clears
 * those fields on unbind. bind looks up each view by id in source and casts it into the matching
 * field on target. The four filter text views and the publish layout each get a debouncing
 * listener that forwards to onViewClicked. The filter views call the one-argument form, so the
 * fragment can switch on the clicked id, while the publish layout calls the no-argument form.
 * unbind nulls only the view fields, and the fragment's network callbacks check for that null.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class BuySaleCarFragment$$ViewBinder<T extends BuySaleCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the inflated
    // layout, so the layout and these field names must stay in step.
    view = finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    target.mRefreshScrollView = finder.castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv' and method 'onViewClicked'");
    target.mSelectAddressTv = finder.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'");
    // The debouncing listener ignores repeat taps until the current one is handled, so a quick
    // double tap does not open two dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_brand_tv, "field 'mSelectBrandTv' and method 'onViewClicked'");
    target.mSelectBrandTv = finder.castView(view, R.id.select_brand_tv, "field 'mSelectBrandTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_lentgh_tv, "field 'mSelectLentghTv' and method 'onViewClicked'");
    target.mSelectLentghTv = finder.castView(view, R.id.select_lentgh_tv, "field 'mSelectLentghTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_price_tv, "field 'mSelectPriceTv' and method 'onViewClicked'");
    target.mSelectPriceTv = finder.castView(view, R.id.select_price_tv, "field 'mSelectPriceTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The publish layout gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.publish_layout, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRefreshScrollView = null;
    target.mSelectAddressTv = null;
    target.mSelectBrandTv = null;
    target.mSelectLentghTv = null;
    target.mSelectPriceTv = null;
  }
}
