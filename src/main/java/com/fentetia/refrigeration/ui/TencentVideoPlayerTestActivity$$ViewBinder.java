/*
 * Binds the video view in the player test screen to mVideoPlayerLayout, failing if the layout
 * lacks that id. unbind nulls the same field.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TencentVideoPlayerTestActivity$$ViewBinder<T extends TencentVideoPlayerTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    target.mVideoPlayerLayout = finder.castView(view, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
  }

  @Override public void unbind(T target) {
    target.mVideoPlayerLayout = null;
  }
}
