/*
 * Connects the video-recording screen's layout views to the activity's fields and sends taps to
 * the activity's onClick. bind stores six views, attaching a debouncing click listener to four of
 * them. It also attaches a listener to one more view, the left button, that is never stored in a
 * field. unbind nulls the six stored fields.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class TakeVideoActivity$$ViewBinder<T extends TakeVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_surface_view, "field 'mMainSurfaceView'");
    target.mMainSurfaceView = finder.castView(view, R.id.main_surface_view, "field 'mMainSurfaceView'");
    // The info text is clickable, but the activity's onClick does nothing for tv_info.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo' and method 'onClick'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_record_iv, "field 'mStartRecordIv' and method 'onClick'");
    target.mStartRecordIv = finder.castView(view, R.id.start_record_iv, "field 'mStartRecordIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The player view gets no listener. Its own controls handle taps.
    view = finder.findRequiredView(source, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    target.mVideoPlayerLayout = finder.castView(view, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    view = finder.findRequiredView(source, R.id.switch_camera_layout, "field 'mSwitchCameraLayout' and method 'onClick'");
    target.mSwitchCameraLayout = finder.castView(view, R.id.switch_camera_layout, "field 'mSwitchCameraLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_layout, "field 'mNextStepLayout' and method 'onClick'");
    target.mNextStepLayout = finder.castView(view, R.id.next_step_layout, "field 'mNextStepLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click is bound here, so unbind has no field to clear for left_image_layout. The
    // activity handles it by calling finish().
    view = finder.findRequiredView(source, R.id.left_image_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears fields only, so listeners still on the views keep calling target.onClick.
   */
  @Override
  public void unbind(T target) {
    target.mMainSurfaceView = null;
    target.mTvInfo = null;
    target.mStartRecordIv = null;
    target.mVideoPlayerLayout = null;
    target.mSwitchCameraLayout = null;
    target.mNextStepLayout = null;
  }
}
