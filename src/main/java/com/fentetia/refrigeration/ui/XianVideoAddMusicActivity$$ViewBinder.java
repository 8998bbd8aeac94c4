/*
 * Binds XianVideoAddMusicActivity's player and top bar fields. It also routes clicks on the left
 * image, next step, add music and record views to one onClick method, which tells them apart by
 * view id.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class XianVideoAddMusicActivity$$ViewBinder<T extends XianVideoAddMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    target.mVideoPlayerLayout = finder.castView(view, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    view = finder.findRequiredView(source, R.id.top_bar_layout, "field 'mTopBarLayout'");
    target.mTopBarLayout = finder.castView(view, R.id.top_bar_layout, "field 'mTopBarLayout'");
    view = finder.findRequiredView(source, R.id.left_image_layout, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes while an earlier click from any of these
    // views is still pending, so a double tap does not, for example, open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_music_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_record_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay on their views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.mVideoPlayerLayout = null;
    target.mTopBarLayout = null;
  }
}
