/*
 * Binds the crop screen's video player, seek bar and time label to the activity's fields. It
 * forwards clicks on the back and next-step views to onViewClicked, where the view id decides
 * which action runs. unbind nulls the three fields; the activity calls it from onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.fentetia.refrigeration.widget.VideoSeekBar;

public class CropUploadVideoActivity$$ViewBinder<T extends CropUploadVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.videoPlayerLayout = (TxVideoPlayerView) finder.castView((View) finder.findRequiredView(source, R.id.video_player_layout, "field 'videoPlayerLayout'"), R.id.video_player_layout, "field 'videoPlayerLayout'");
    target.mVideoSeekBar = (VideoSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.video_seek_bar, "field 'mVideoSeekBar'"), R.id.video_seek_bar, "field 'mVideoSeekBar'");
    target.mCropTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.crop_time_tv, "field 'mCropTimeTv'"), R.id.crop_time_tv, "field 'mCropTimeTv'");
    View view;
    // These two views get a listener only; the activity never keeps a reference to them.
    view = (View) finder.findRequiredView(source, R.id.back_to_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.next_step_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, mCropTimeTv is null, which showCropTime checks so that late seek-bar callbacks
    // do nothing.
    target.videoPlayerLayout = null;
    target.mVideoSeekBar = null;
    target.mCropTimeTv = null;
  }
}
