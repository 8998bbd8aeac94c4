/*
 * Binds VideoPlayerActivity's player view and back image to their layout ids and clears both on
 * unbind; neither view gets a click listener here.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    target.mVideoPlayerLayout = finder.castView(view, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    view = finder.findRequiredView(source, R.id.back_to_finish_layout, "field 'mBackToFinishLayout'");
    target.mBackToFinishLayout = finder.castView(view, R.id.back_to_finish_layout, "field 'mBackToFinishLayout'");
  }

  /**
   * After this mVideoPlayerLayout is null, so the activity must release the player before it
   * unbinds.
   */
  @Override public void unbind(T target) {
    target.mVideoPlayerLayout = null;
    target.mBackToFinishLayout = null;
  }
}
