/*
 * Runs a segmented video recording screen capped at 15 seconds in total. Each tap on the record
 * button starts or pauses a segment, and a Handler ticks once per second to advance the timer and
 * the progress bar. Reaching the cap stops recording and moves on without a tap. Saved segments
 * sit in mSegmentList, and mProgress holds their total seconds. doNext uses a single segment as
 * is, or merges several with EpEditor and deletes the parts, and toCompress then posts the result
 * as a GetVideoEvent. mRecordStatus decides both what the record button does and which controls
 * updateStatus shows.
 */
package com.fentetia.refrigeration.fragment;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.RecordVideoEntity;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.callback.ZoomListener;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.entity.RecordStatus;
import com.fentetia.refrigeration.ui.shop.UploadVideoActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FileUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.widget.VideoSegmentProgressBar;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 现场拍摄视频fragment
 */
public class XianTakeVideoFragment extends BaseFragment {

    /**
     * These are assigned by the generated ViewBinder and nulled on unbind, so they are null after
     * onDestroyView.
     */
    SurfaceView mMainSurfaceView;
    TextView mTvInfo;
    ImageView mStartRecordIv;
    ImageView mSwitchCameraLayout;
    TextView mNextStepLayout;
    TextView mTimeLayout;

    LinearLayout mSelectLocalVideoLayout;
    ImageView mDelPreSegmentLayout;
    VideoSegmentProgressBar mProgressBar;

    /**
     * The state is NONE while no segment is kept, RECORDING while a segment is being captured, and
     * STOP once at least one segment is saved and capture is paused.
     */
    private RecordStatus mRecordStatus;
    private MediaUtils mMediaUtils;
    /**
     * Total seconds across all segments, shown by setTime and the progress bar. While not
     * recording, it equals the sum of the saved segments' durations.
     */
    private int mProgress = 0;
    /**
     * Seconds counted for the segment in progress; startRecord resets it, and it becomes that
     * segment's duration.
     */
    private int mCurProgress = 0;
    private List<RecordVideoEntity> mSegmentList = new ArrayList<>();
    /**
     * The file finally handed on by toCompress. mTempGetFilePath holds a merged output and, when
     * set, replaces it.
     */
    private String mTargetFilePath;
    private String mTempGetFilePath;
    /**
     * The cap in seconds. The progress bar's max is one more, because the stopping tick pushes
     * mProgress to 16.
     */
    private final static int MAX_RECORD_TIME = 15;

    /**
     * Ticks for what == 0: while recording, each tick shows mProgress, schedules the next tick one
     * second later, and then increments both counters. startRecord sends the first tick with no
     * delay, so a segment paused after the ticks at 0, 1 and 2 seconds has counted 3.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // Unbind nulls this field, so a tick still queued after the view is gone is dropped
            // instead of touching released views.
            if (mMainSurfaceView == null) return;
            // Ticks are rescheduled only while the recorder reports that it is recording; a tick
            // that finds it stopped does nothing.
            if (msg.what == 0 && mMediaUtils.isRecording()) {
                if (mProgress < MAX_RECORD_TIME) {
                    setTime();
                    sendMessageDelayed(handler.obtainMessage(0), 1000);
                } else {
                    // The cap is reached on the tick where mProgress is 15. The segment is stopped
                    // and saved, and doNext runs without waiting for a tap.
                    mRecordStatus = RecordStatus.STOP;
                    showStopView();
                    mMediaUtils.stopRecordSave();
                    String thumbPath = mMediaUtils.getTargetFilePath();

                    RecordVideoEntity entity = new RecordVideoEntity();
                    // The +1 counts this tick, whose own increments happen below after the entity
                    // is built, so mProgress stays equal to the sum of durations. A segment
                    // recorded from a fresh start gets 16.
                    entity.setDuration(mCurProgress + 1);
                    entity.setVidePath(thumbPath);

                    mSegmentList.add(entity);
                    mProgressBar.setProgress(mProgress + 1);
                    mProgressBar.addSegment();
                    doNext();
                }
                // This runs on both branches, so after the stopping tick mProgress is 16, which
                // matches the bar's max.
                mProgress++;
                mCurProgress++;
                mProgressBar.setProgress(mProgress);
            }
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xian_take_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting in NONE makes updateStatus show the start prompt and hide the timer and the
        // next-step control.
        mRecordStatus = RecordStatus.NONE;
        updateStatus();

        mMediaUtils = new MediaUtils();
        //1:视频
        mMediaUtils.setRecorderType(1);
        //设置SurfaceView
        mMediaUtils.setSurfaceView(mMainSurfaceView);
        // Touches on the preview go to ZoomListener, which is given the same MediaUtils to act on.
        ZoomListener zoomListener = new ZoomListener();
        zoomListener.setMediaUtils(mMediaUtils);
        mMainSurfaceView.setOnTouchListener(zoomListener);
    }

    private void getNewSegment() {
        // Gives the recorder a new mp4 name, so the next record() writes a new file instead of
        // overwriting the segment just saved.
        mMediaUtils.setTargetName(AppCommonUtils.getMp4FileName());
    }

    private void updateStatus() {
        mSelectLocalVideoLayout.setVisibility(View.VISIBLE);
        mDelPreSegmentLayout.setVisibility(View.VISIBLE);

        if (mRecordStatus == RecordStatus.NONE) {
            // %s formats the int cap, so the prompt states the 15-second limit.
            mTvInfo.setText(String.format("点击开始录制，请别超过%s秒", MAX_RECORD_TIME));
            mSwitchCameraLayout.setVisibility(View.VISIBLE);
            mNextStepLayout.setVisibility(View.GONE);
            mTimeLayout.setVisibility(View.GONE);
            mStartRecordIv.setImageResource(R.mipmap.icon_start_record);
            mDelPreSegmentLayout.setVisibility(View.GONE);
            mSelectLocalVideoLayout.setVisibility(View.VISIBLE);
            mDelPreSegmentLayout.setVisibility(View.GONE);
        } else if (mRecordStatus == RecordStatus.RECORDING) {
            mTvInfo.setText("点击暂停录制");
            mSwitchCameraLayout.setVisibility(View.GONE);
            mNextStepLayout.setVisibility(View.GONE);
            mTimeLayout.setVisibility(View.VISIBLE);
            mStartRecordIv.setImageResource(R.mipmap.icon_stop_record);
            mSelectLocalVideoLayout.setVisibility(View.GONE);
            mDelPreSegmentLayout.setVisibility(View.GONE);
        } else {
            mTvInfo.setText("点击继续录制");
            mSwitchCameraLayout.setVisibility(View.GONE);
            mNextStepLayout.setVisibility(View.VISIBLE);
            mTimeLayout.setVisibility(View.VISIBLE);
            mStartRecordIv.setImageResource(R.mipmap.icon_start_record);
            mSelectLocalVideoLayout.setVisibility(View.GONE);
            mDelPreSegmentLayout.setVisibility(View.VISIBLE);
        }

        // The max is MAX_RECORD_TIME + 1 because mProgress ends at 16 after an automatic stop.
        mProgressBar.setMax(MAX_RECORD_TIME + 1);
        mProgressBar.setProgress(mProgress);
        setTime();
    }

    private void setTime() {
        // Single digits are padded, so 7 shows as 00:07 and 12 as 00:12. The minutes stay 00
        // because the count goes no higher than 16.
        if (mProgress < 10) {
            mTimeLayout.setText(String.format("00:0%s", mProgress));
        } else {
            mTimeLayout.setText(String.format("00:%s", mProgress));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Queued ticks are cancelled first. The recorder then stops without keeping its
            // current file, and only after that are the views unbound.
            handler.removeCallbacksAndMessages(null);
        }
        if (mMediaUtils != null) {
            mMediaUtils.stopRecordUnSave();
        }
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image_layout:
                clickBack();
                break;
            case R.id.select_image_layout:
                // The intent for MultiImageSelectorActivity, with its extras, is handed to
                // checkImagePermission rather than started here.
                AppCommonUtils.checkImagePermission(new Intent(getContext(), MultiImageSelectorActivity.class)
                        .putExtra("show_camera", false)
                        .putExtra("select_count_mode", 1)
                        .putExtra("max_select_count", 5)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.select_local_video_layout:
                // Choosing a local video is handed to UploadVideoActivity with the XianVideo use
                // type and need_compress off.
                Intent takePhotoIntent = new Intent(getContext(), UploadVideoActivity.class);
                takePhotoIntent.putExtra("max_size", 15);
                takePhotoIntent.putExtra("need_compress", false);
                takePhotoIntent.putExtra("use_type", UseType.XianVideo);
                startActivity(takePhotoIntent);
                break;
            case R.id.next_step_layout:
                doNext();
                break;
            case R.id.start_record_iv:
                // NONE and STOP both start a new segment, and RECORDING pauses and saves the
                // current one. updateStatus runs afterwards so the icon and controls match the new
                // state.
                if (mRecordStatus == RecordStatus.NONE) {
                    startRecord();
                } else if (mRecordStatus == RecordStatus.RECORDING) {
                    recordOneSegment();
                } else if (mRecordStatus == RecordStatus.STOP) {
                    startRecord();
                }
                updateStatus();
                break;
            case R.id.switch_camera_layout:
                mMediaUtils.switchCamera();
                break;
            case R.id.del_pre_segment_layout:
                // Only the newest segment is removed, and its duration is subtracted: segments of
                // 3 and 5 seconds leave mProgress at 3. An emptied list returns the state to NONE.
                int size = mSegmentList.size();
                if (size > 0) {
                    RecordVideoEntity entity = mSegmentList.remove(size - 1);
                    mProgress -= entity.getDuration();
                }
                if (mSegmentList.isEmpty()) {
                    mRecordStatus = RecordStatus.NONE;
                }
                // removeSegment is called even when the list was already empty.
                mProgressBar.removeSegment();
                updateStatus();
                break;
        }
    }

    private void doNext() {
        int size = mSegmentList.size();
        if (size <= 0) {
            ToastUtils.showToast("请完成视频拍摄");
            return;
        }
        // A single segment needs no merge, so its file becomes the target directly.
        if (size == 1) {
            mTargetFilePath = mSegmentList.get(0).getVidePath();
            // Cleared so that toCompress cannot pick up a merged path left over from an earlier
            // doNext.
            mTempGetFilePath = null;
            toCompress();
        } else {
            // Several segments are merged in list order into one new file under MOVIE_FILE_DIR.
            ArrayList<EpVideo> saveFileList = new ArrayList<>();
            for (RecordVideoEntity entity : mSegmentList) {
                saveFileList.add(new EpVideo(entity.getVidePath()));
            }

            mTempGetFilePath = HttpApiImpl.MOVIE_FILE_DIR + "/" + AppCommonUtils.getMp4FileName();
            final EpEditor.OutputOption outputOption = new EpEditor.OutputOption(mTempGetFilePath);
            // The merged output is 320x560 at 25 frames per second.
            outputOption.setWidth(320);
            outputOption.setHeight(560);
            outputOption.frameRate = 25;
            outputOption.bitRate = 2;

            final CircleProgressDialog progressDialog = new CircleProgressDialog(getActivity());
            progressDialog.setMax(100);
            progressDialog.setTips("正在合成视频...");
            progressDialog.show();
            // In this branch toCompress is reached only through onSuccess, after the merge reports
            // completion.
            EpEditor.mergeByLc(getContext(), saveFileList, outputOption, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    //合成成功后
                    addShouldDelPath();
                    // The segment files are deleted and the list is cleared before toCompress
                    // runs, so only the merged file remains, and clickBack will then delete just
                    // that file.
                    progressDialog.dismiss();
                    toCompress();
                }

                @Override
                public void onFailure() {
                    progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("视频合成失败");
                        }
                    });
                }

                @Override
                public void onProgress(float progress) {
                    Log.d("BaseFragment", "onProgress: " + progress);
                    // progress is a fraction, so 0.42 gives 42. Values above 100 are skipped so
                    // the dialog never goes past its max.
                    int value = (int) (progress * 100);
                    if (value > 100) {
                        return;
                    }
                    progressDialog.setProgress(value);
                }
            });
        }
    }

    public void clickBack() {
        // Back discards everything: the target file, if one is set, and each segment file are
        // deleted before the screen closes.
        FileUtils.deleteFile(mTargetFilePath);
        if (ListUtils.notEmpty(mSegmentList)) {
            for (RecordVideoEntity entity : mSegmentList) {
                FileUtils.deleteFile(entity.getVidePath());
            }
        }
        finish();
    }

    /**
     * Deletes every recorded segment file and empties the list; a merge success calls it once the
     * parts are no longer needed.
     */
    private void addShouldDelPath() {
        if (ListUtils.isEmpty(mSegmentList)) return;
        for (RecordVideoEntity entity : mSegmentList) {
            FileUtils.deleteFile(entity.getVidePath());
        }
        mSegmentList.clear();
    }

    private String mVideoThumb;

    /**
     * Posts the chosen file to event subscribers with upload off and the total seconds as
     * duration. Nothing is compressed here. The thumbnail is taken from the chosen file on each
     * call.
     */
    private void toCompress() {
        // In the single-segment case doNext has cleared mTempGetFilePath, so mTargetFilePath is
        // used as set there.
        if (!TextUtils.isEmpty(mTempGetFilePath)) {
            mTargetFilePath = mTempGetFilePath;
        }
        // Nothing is posted when neither path is set.
        if (TextUtils.isEmpty(mTargetFilePath)) return;
        mVideoThumb = MediaUtils.getVideoThumb(mTargetFilePath);
        GetVideoEvent event = new GetVideoEvent(mTargetFilePath, mVideoThumb, UseType.XianVideo);
        event.setUpload(false);
        // mProgress is read at the moment this runs. After an automatic stop with one segment it
        // is still 15, because the tick's increment comes after doNext.
        event.setDuration(mProgress);
        EventUtils.post(event);
    }

    private void recordOneSegment() {
        // Pausing saves the current file as a segment. The queued tick is left in place, and the
        // loop continues only while isRecording() is true.
        mMediaUtils.stopRecordSave();
        mRecordStatus = RecordStatus.STOP;
        String thumbPath = mMediaUtils.getTargetFilePath();

        RecordVideoEntity entity = new RecordVideoEntity();
        entity.setDuration(mCurProgress);
        entity.setVidePath(thumbPath);

        mSegmentList.add(entity);
        mProgressBar.addSegment();
        getNewSegment();
    }

    private void startRecord() {
        // A new file name is set before record() starts. Removing any queued tick before sending
        // the immediate one keeps a single tick loop running.
        getNewSegment();
        mTimeLayout.setText("00:00");
        mMediaUtils.record();
        mRecordStatus = RecordStatus.RECORDING;
        mCurProgress = 0;
        handler.removeMessages(0);
        handler.sendMessage(handler.obtainMessage(0));
    }

    private void showStopView() {
        // The queued tick is cancelled before the controls are refreshed.
        handler.removeMessages(0);
        updateStatus();
    }
}
