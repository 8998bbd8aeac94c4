/*
 * Binds EmptyGoodsInsuranceActivity's three view fields and sends taps on two layout rows to its
 * onViewClicked, which tells the rows apart by view id. Each lookup uses findRequiredView, so a
 * layout missing any of these five ids fails at bind time with the field or method named in the
 * message.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class EmptyGoodsInsuranceActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.goodsmaster.EmptyGoodsInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.process_layout, "field 'mProcessLayout'");
    target.mProcessLayout = finder.castView(view, R.id.process_layout, "field 'mProcessLayout'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.bao_xian_xu_zhi_layout, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before the main thread
    // re-enables it after a click, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bao_xian_tiao_kuan_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the two click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mProcessLayout = null;
    target.mGridView = null;
  }
}
