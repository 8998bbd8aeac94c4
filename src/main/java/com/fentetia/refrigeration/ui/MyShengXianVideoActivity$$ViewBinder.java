/*
 * Binds the activity's top bar, grid and two count labels by id into its fields, and sends clicks
 * on the attention and fans count layouts to onViewClicked through debouncing listeners. bind must
 * run after the layout is set, since every lookup is required. unbind nulls the four fields; the
 * activity's network callbacks test mTopBar for null to tell that the views are gone.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyShengXianVideoActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.MyShengXianVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking the id makes bind fail; the quoted text names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = (GridView) finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.attention_count_tv, "field 'mAttentionCountTv'");
    target.mAttentionCountTv = (TextView) finder.castView(view, R.id.attention_count_tv, "field 'mAttentionCountTv'");
    view = finder.findRequiredView(source, R.id.fan_count_tv, "field 'mFanCountTv'");
    target.mFanCountTv = (TextView) finder.castView(view, R.id.fan_count_tv, "field 'mFanCountTv'");
    // The view for this id is only wired for clicks, not stored in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.attention_count_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both count layouts share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.fans_count_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mGridView = null;
    target.mAttentionCountTv = null;
    target.mFanCountTv = null;
  }
}
