/*
 * Wires five entry views of the logistics fragment's layout to its single onClick handler at bind
 * time, so every tap reaches one method that switches on the clicked view's id. Each view is
 * looked up as required, so binding fails if any of the five ids is missing from the inflated
 * layout. Unbinding has nothing to release because no view reference is stored on the target.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class NewAppLogisticsFragment$$ViewBinder<T extends NewAppLogisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if the view is missing, and the same
    // local is reused for each of the five lookups.
    view = finder.findRequiredView(source, R.id.huo_zhu_fa_huo_layout, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which keeps a quick double tap from opening two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked
          );
        }
      });
    view = finder.findRequiredView(source, R.id.huo_yun_zhuan_xian_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked
          );
        }
      });
    view = finder.findRequiredView(source, R.id.che_zhu_zhao_huo_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked
          );
        }
      });
    view = finder.findRequiredView(source, R.id.si_ji_zhao_pin_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked
          );
        }
      });
    view = finder.findRequiredView(source, R.id.che_liang_fu_wu_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
