/*
 * Connects the filter screen's layout to its activity. bind looks up each required view by id,
 * casts it, and stores it in the matching package-visible field. It also puts debounced click
 * listeners on the search layout and the submit button, and both forward to target.onClick. unbind
 * clears the four view fields again.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class FrozenGoodsFilterActivity$$ViewBinder<T extends FrozenGoodsFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout. The quoted description
    // names the field in that failure's message.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.type_grid_view, "field 'mTypeGridView'");
    target.mTypeGridView = (MyGridView) finder.castView(view, R.id.type_grid_view, "field 'mTypeGridView'");
    view = finder.findRequiredView(source, R.id.country_grid_view, "field 'mCountryGridView'");
    target.mCountryGridView = (MyGridView) finder.castView(view, R.id.country_grid_view, "field 'mCountryGridView'");
    view = finder.findRequiredView(source, R.id.address_grid_view, "field 'mAddressGridView'");
    target.mAddressGridView = (MyGridView) finder.castView(view, R.id.address_grid_view, "field 'mAddressGridView'");
    view = finder.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start the
    // results screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the four view fields are nulled. The click listeners set in bind remain attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mTypeGridView = null;
    target.mCountryGridView = null;
    target.mAddressGridView = null;
  }
}
