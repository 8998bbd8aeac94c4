/*
 * Binds GetPrizeDialog's loading indicator: bind looks up the required indicator view in the
 * source and assigns it to mIndicator, and unbind clears that field again.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class GetPrizeDialog$$ViewBinder<T extends GetPrizeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.mIndicator = null;
  }
}
