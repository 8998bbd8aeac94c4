/*
 * Connects the views in XianTakeVideoFragment's layout to its fields, sends taps to its single
 * onClick method, and clears those fields again on unbind. bind looks up each id in source and
 * casts the view to the field's declared type. For clickable ids it attaches a listener that
 * passes the tapped View to target.onClick, which branches on getId. unbind is meant to follow
 * bind, and it nulls the nine view fields; the fragment's tick handler checks one of these fields
 * before touching any view.
 */
package com.fentetia.refrigeration.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.VideoSegmentProgressBar;

/**
 * The type is generic over the fragment class because fields are assigned on target directly, so
 * the bound fields in XianTakeVideoFragment cannot be private.
 */
public class XianTakeVideoFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.XianTakeVideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without the id fails the bind, and the quoted text
        // names the field or method that needed it.
        view = finder.findRequiredView(source, R.id.main_surface_view, "field 'mMainSurfaceView'");
        target.mMainSurfaceView = finder.castView(view, R.id.main_surface_view, "field 'mMainSurfaceView'");
        // tv_info gets a click listener, but onClick's switch has no case for its id, so a tap on
        // it changes nothing.
        view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo' and method 'onClick'");
        target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the current one. It then forwards the View, so every control shares the one onClick.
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
        // time_layout is display-only, so it gets a field but no listener, and progress_bar is
        // handled the same way below.
        view = finder.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout'");
        target.mTimeLayout = finder.castView(view, R.id.time_layout, "field 'mTimeLayout'");
        view = finder.findRequiredView(source, R.id.select_local_video_layout, "field 'mSelectLocalVideoLayout' and method 'onClick'");
        target.mSelectLocalVideoLayout = finder.castView(view, R.id.select_local_video_layout, "field 'mSelectLocalVideoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.del_pre_segment_layout, "field 'mDelPreSegmentLayout' and method 'onClick'");
        target.mDelPreSegmentLayout = finder.castView(view, R.id.del_pre_segment_layout, "field 'mDelPreSegmentLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
        // The back area and the image-picker area are bound for clicks only, and no field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.left_image_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_image_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this runs, mMainSurfaceView is null, and the tick handler uses that to drop
        // messages that arrive after the view is gone.
        target.mMainSurfaceView = null;
        target.mTvInfo = null;
        target.mStartRecordIv = null;
        target.mSwitchCameraLayout = null;
        target.mNextStepLayout = null;
        target.mTimeLayout = null;
        target.mSelectLocalVideoLayout = null;
        target.mDelPreSegmentLayout = null;
        target.mProgressBar = null;
    }
}
