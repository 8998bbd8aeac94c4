/*
 * Records a short video on a camera preview, plays the result back and then reports the file to
 * another screen through an event. MediaUtils does the recording onto the surface view.
 * mRecordStatus goes NONE → RECORDING on the first record tap, then RECORDING → STOP when
 * recording ends. While recording, RecordHandler delivers message 0 about once a second to
 * handleRecord, which counts ticks in mProgress and ends recording automatically.
 * finishAndPlayVideo saves the file and swaps the preview for the player. The next-step tap posts
 * a GetVideoEvent carrying the path, thumbnail and tick count, and then closes the screen.
 */
package com.fentetia.refrigeration.ui.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.RecordStatus;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.werb.mediautilsdemo.MediaUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class TakeVideoActivity extends BaseActivity {
    SurfaceView mMainSurfaceView;
    TextView mTvInfo;
    ImageView mStartRecordIv;
    TxVideoPlayerView mVideoPlayerLayout;
    ImageView mSwitchCameraLayout;
    TextView mNextStepLayout;

    /**
     * Created in setVideoUI during onCreate, so it is null only if onCreate did not get that far,
     * which is the case the back handlers check for.
     */
    private MediaUtils mMediaUtils;
    /**
     * Counts handled ticks, not exact seconds. It is reset to 0 by startRecord and stopView and
     * reported as the duration.
     */
    private int mProgress = 0;
    private RecordStatus mRecordStatus;
    private String mTargetFilePath;
    private String mVideoThumb;

    /**
     * Built during field initialisation, so it is created on the thread that constructs the
     * activity. It holds the activity only weakly.
     */
    public RecordHandler mRecordHandler = new RecordHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_video);
        ButterKnife.bind(this);
        mTvInfo.setText(String.format("点击开始录制，请别超过%s秒", 15));
        setVideoUI();
    }

    private void setVideoUI() {
        //初始化
        mMediaUtils = new MediaUtils();
        mMediaUtils.setRecorderType(1);
        mMediaUtils.setTargetName(AppCommonUtils.getMp4FileName());
        mMediaUtils.setSurfaceView(mMainSurfaceView);
        mRecordStatus = RecordStatus.NONE;
    }

    /**
     * Trace: startRecord sends the first tick immediately, so mProgress becomes 1 and shows
     * "00:01". Each later tick comes 1000 ms after the previous one, up to 10 ("00:10"). Tick 11
     * arrives about ten seconds after the start, removes pending ticks and saves the video.
     */
    public void handleRecord() {
        // The surface view is null after ButterKnife.unbind in onDestroy, so a tick still queued
        // then ends the chain here.
        if (mMainSurfaceView == null) {
            return;
        }
        // When MediaUtils is not recording, no new tick is scheduled, so the chain stops by
        // itself.
        if (mMediaUtils.isRecording()) {
            this.mProgress++;
            if (this.mProgress < 11) {
                // Zero padding is done by hand: 5 gives "00:05" and 10 gives "00:10".
                if (this.mProgress < 10) {
                    mTvInfo.setText(String.format(Locale.CHINA, "00:0%d", this.mProgress));
                } else {
                    mTvInfo.setText(String.format(Locale.CHINA, "00:%d", this.mProgress));
                }
                this.mRecordHandler.sendMessageDelayed(this.mRecordHandler.obtainMessage(0), 1000L);
            } else {
                this.mRecordHandler.removeMessages(0);
                finishAndPlayVideo();
            }
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
        ButterKnife.unbind(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image_layout:
                finish();
                break;
            case R.id.tv_info:
                break;
            case R.id.start_record_iv:
                if (mRecordStatus == RecordStatus.NONE) {
                    startRecord();
                } else if (mRecordStatus == RecordStatus.RECORDING) {
                    // If the tap comes before the first tick has run, the take is discarded
                    // without saving, and the counter and tick chain are reset.
                    if (mProgress < 1) {
                        mMediaUtils.stopRecordUnSave();
                        ToastUtils.showToast("时间太短，请重新录制！");
                        stopView();
                    } else {
                        finishAndPlayVideo();
                    }
                } else if (mRecordStatus == RecordStatus.STOP) {
                    startRecord();
                }
                break;
            case R.id.switch_camera_layout:
                mMediaUtils.switchCamera();
                break;
            case R.id.next_step_layout:
                // The path is read at tap time. Without a path, nothing is posted and the screen
                // stays open.
                mTargetFilePath = mMediaUtils.getTargetFilePath();
                if (TextUtils.isEmpty(mTargetFilePath)) {
                    return;
                }
                // Usually the thumbnail was already made in finishAndPlayVideo. It is only
                // regenerated if that is empty.
                if (TextUtils.isEmpty(mVideoThumb)) {
                    mVideoThumb = MediaUtils.getVideoThumb(mTargetFilePath);
                }
                takeVideoFinish();
                break;
        }
    }

    private void takeVideoFinish() {
        // The caller's "use_type" extra is passed through unchanged, and it is null if the caller
        // did not set it.
        UseType useType = (UseType) getIntent().getSerializableExtra("use_type");
        GetVideoEvent event = new GetVideoEvent(mTargetFilePath, mVideoThumb, useType);
        // The duration is the tick count, so a take that stops automatically reports 11.
        event.setDuration(mProgress);
        event.setUpload(false);
        EventUtils.post(event);
        finish();
    }

    private void finishAndPlayVideo() {
        // Saving must happen before the path is read and the thumbnail is built from the saved
        // file.
        mMediaUtils.stopRecordSave();
        mRecordStatus = RecordStatus.STOP;
        String videoPath = mMediaUtils.getTargetFilePath();
        mVideoThumb = MediaUtils.getVideoThumb(videoPath);
        // The thumbnail path is registered with AppCache.addShouldDeleteTempVideo.
        AppCache.addShouldDeleteTempVideo(mVideoThumb);
        mVideoPlayerLayout.setThumbImage(new File(mVideoThumb));
        mVideoPlayerLayout.startPlay(videoPath);
        mNextStepLayout.setVisibility(View.VISIBLE);
        mSwitchCameraLayout.setVisibility(View.GONE);
        mStartRecordIv.setVisibility(View.VISIBLE);
        mStartRecordIv.setImageResource(R.mipmap.icon_start_record);
        mTvInfo.setVisibility(View.GONE);
        mVideoPlayerLayout.setVisibility(View.VISIBLE);
        mMainSurfaceView.setVisibility(View.GONE);
    }

    private void startRecord() {
        mNextStepLayout.setVisibility(View.GONE);
        mSwitchCameraLayout.setVisibility(View.GONE);
        mVideoPlayerLayout.setVisibility(View.GONE);
        mMainSurfaceView.setVisibility(View.VISIBLE);
        mTvInfo.setVisibility(View.VISIBLE);
        mTvInfo.setText("00:00");
        mMediaUtils.record();//开始录制
        this.mProgress = 0;
        // Removing pending ticks before sending the first one keeps a single tick chain running
        // when recording restarts.
        this.mRecordHandler.removeMessages(0);
        this.mRecordHandler.sendMessage(this.mRecordHandler.obtainMessage(0));
        mStartRecordIv.setVisibility(View.VISIBLE);
        mStartRecordIv.setImageResource(R.mipmap.icon_stop_record);
        mRecordStatus = RecordStatus.RECORDING;
    }

    private void stopView() {
        this.mProgress = 0;
        this.mRecordHandler.removeMessages(0);
    }

    /**
     * Recording is stopped without saving before the activity closes, so an unfinished take is not
     * kept.
     */
    @Override
    public void onBackPressed() {
        if (mMediaUtils != null) {
            mMediaUtils.stopRecordUnSave();
        }
        super.onBackPressed();
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
        if (mMediaUtils != null) {
            mMediaUtils.stopRecordUnSave();
        }
    }

    public static class RecordHandler extends Handler {
        private WeakReference<TakeVideoActivity> mWeakReference;

        public RecordHandler(TakeVideoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler never keeps the activity reachable. Once the activity is gone, ticks are
            // silently dropped.
            if (mWeakReference.get() != null) {
                mWeakReference.get().handleRecord();
            }
        }
    }
}
