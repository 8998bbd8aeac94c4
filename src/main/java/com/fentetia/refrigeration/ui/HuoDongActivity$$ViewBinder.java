/*
 * Connects the eight view fields of the prize screen to their layout ids when ButterKnife binds
 * it, and routes clicks on the share view to onViewClicked; unbind nulls all eight fields. Every
 * lookup is required, so the layout must contain each id or bind fails with the quoted
 * description.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class HuoDongActivity$$ViewBinder<T extends HuoDongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    // One lookup both fills the field and receives the click listener, which is why the
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.share_layout, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = finder.castView(view, R.id.share_layout, "field 'mShareLayout'");
    // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a quick
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prize_item_layout, "field 'mPrizeItemLayout'");
    target.mPrizeItemLayout = finder.castView(view, R.id.prize_item_layout, "field 'mPrizeItemLayout'");
    view = finder.findRequiredView(source, R.id.prize_result_layout, "field 'mPrizeResultLayout'");
    target.mPrizeResultLayout = finder.castView(view, R.id.prize_result_layout, "field 'mPrizeResultLayout'");
    view = finder.findRequiredView(source, R.id.prize_content_layout, "field 'mPrizeContentLayout'");
    target.mPrizeContentLayout = finder.castView(view, R.id.prize_content_layout, "field 'mPrizeContentLayout'");
    view = finder.findRequiredView(source, R.id.activity_title_tv, "field 'mActivityTitleTv'");
    target.mActivityTitleTv = finder.castView(view, R.id.activity_title_tv, "field 'mActivityTitleTv'");
    view = finder.findRequiredView(source, R.id.activity_subtitle_tv, "field 'mActivitySubtitleTv'");
    target.mActivitySubtitleTv = finder.castView(view, R.id.activity_subtitle_tv, "field 'mActivitySubtitleTv'");
    view = finder.findRequiredView(source, R.id.activity_intro_tv, "field 'mActivityIntroTv'");
    target.mActivityIntroTv = finder.castView(view, R.id.activity_intro_tv, "field 'mActivityIntroTv'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity's callbacks find mTopBar null and skip their view updates.
    target.mTopBar = null;
    target.mShareLayout = null;
    target.mPrizeItemLayout = null;
    target.mPrizeResultLayout = null;
    target.mPrizeContentLayout = null;
    target.mActivityTitleTv = null;
    target.mActivitySubtitleTv = null;
    target.mActivityIntroTv = null;
  }
}
