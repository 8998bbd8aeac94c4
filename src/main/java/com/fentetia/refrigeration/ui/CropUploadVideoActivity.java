/*
 * Plays a chosen video, lets the user mark a range on a VideoSeekBar, and trims that range with
 * EpEditor into a new mp4 in HttpApiImpl.MOVIE_FILE_DIR. Every seek-bar change refreshes a label
 * with the selected length. The next-step action rejects ranges longer than 15 seconds; otherwise
 * it shows a progress dialog while the trim runs. When the trim succeeds, the screen posts a
 * GetVideoEvent with the new file, the original thumbnail, the caller's "use_type" and the clipped
 * length, then closes.
 */
package com.fentetia.refrigeration.ui;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.utils.FormatUtils;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.fentetia.refrigeration.widget.VideoSeekBar;

import java.io.File;
import java.util.UUID;

public class CropUploadVideoActivity extends BaseActivity {

    private static final String TAG = "CropUploadVideoActivity";
    /**
     * These fields are package-private because the generated ViewBinder assigns them.
     */
    TxVideoPlayerView videoPlayerLayout;
    VideoSeekBar mVideoSeekBar;
    TextView mCropTimeTv;

    private String videoPath;
    private String videoImagePath;
    /**
     * Defaults to 0 when the extra is missing, and is only logged here.
     */
    private long videoDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_upload_video_layout);
        ButterKnife.bind(this);
        videoPath = getIntent().getStringExtra("video_path");
        videoImagePath = getIntent().getStringExtra("video_image_path");
        videoDuration = getIntent().getLongExtra("duration", 0);
        videoPlayerLayout.setThumbImage(new File(videoImagePath));
        videoPlayerLayout.startPlay(videoPath);
        Log.d(TAG, "onCreate: videoPath = " + videoPath);
        Log.d(TAG, "onCreate: videoImagePath = " + videoImagePath);
        Log.d(TAG, "onCreate: videoDuration = " + videoDuration);

        // Every change to the selected range recalculates the label.
        mVideoSeekBar.setOnSeekBarChangeCallback(new CommonDataCallback<Object>() {
            @Override
            public void callback(Object aVoid) {
                showCropTime();
            }
        });
        mVideoSeekBar.reset();
        mVideoSeekBar.setProgressDraw(false);
        mVideoSeekBar.setThumbCount(10);
        mVideoSeekBar.setVideoUri(true, videoPath, 10 * 1000);


    }

    private void showCropTime() {
        if (mCropTimeTv == null) return;
        // Both ends are in milliseconds. For example, start 2000 and end 9500 give 7500, which is
        // shown as 7.5 seconds.
        long currentTime = (long) (mVideoSeekBar.getEndTime() - mVideoSeekBar.getStartTime());

        mCropTimeTv.setText(String.format("请剪辑到15秒之内，已选取：%ss", FormatUtils.format(currentTime * 1.0f / 1000, 1)));
    }

    private void cropVideo() {
       Log.d(TAG, "cropVideo: startTime = " + mVideoSeekBar.getStartTime() + "   endTime = " + mVideoSeekBar.getEndTime());

        // The range length in milliseconds, which is checked against the limit, passed to clip and
        // reported in the event.
        final long time = (long) (mVideoSeekBar.getEndTime() - mVideoSeekBar.getStartTime());

        // A range of exactly 15000 ms is still accepted.
        if (time > 15 * 1000) {
            ToastUtils.showToast("视频太大，请剪辑到15秒之内。");
            return;
        }
        EpVideo epVideo = new EpVideo(videoPath);
        File file = new File(HttpApiImpl.MOVIE_FILE_DIR);
        // A random UUID name gives each trim its own output file.
        final File outFile = new File(file, UUID.randomUUID() + ".mp4");
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outFile.getAbsolutePath());

        // clip takes the start and the length in seconds. For example, start 2000 and length 7500
        // become clip(2.0, 7.5).
        epVideo.clip(mVideoSeekBar.getStartTime() * 1.0f / 1000, time * 1.0f / 1000);

        final CircleProgressDialog progressDialog = new CircleProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setTips("正在处理视频...");
        progressDialog.show();
        // onSuccess and onFailure switch to the UI thread before dismissing the dialog, posting
        // the event or finishing.
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // The caller's use_type is read only at this point and passed through
                        // unchanged in the event.
                        UseType useType = (UseType) getIntent().getSerializableExtra("use_type");
                        GetVideoEvent getVideoEvent = new GetVideoEvent(outFile.getAbsolutePath(), videoImagePath, useType);
                        getVideoEvent.setUpload(true); // 标记视频需要上传
                        // This is the clipped length, not the duration from the intent.
                        getVideoEvent.setDuration(time);
                        EventUtils.post(getVideoEvent);

                        finish();
                    }
                });
                Log.d(TAG, "onSuccess: ");
            }

            @Override
            public void onFailure() {
                Log.d(TAG, "onFailure: ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ToastUtils.showToast("视频合成失败");
                    }
                });
            }

            @Override
            public void onProgress(float v) {
                // The reported value is scaled by 100 into a percentage; anything above 100 closes
                // the dialog instead of updating it.
                v *= 100;
                if (v > 100) {
                    progressDialog.dismiss();
                    return;
                }
                Log.d(TAG, "onProgress: " + v);
                progressDialog.setProgress((int) v);
            }
        });

    }

    @Override
    protected int setStatusColor() {
        // Opaque black in ARGB form.
        return 0xff000000;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are unbound and the event bus registration is released when the screen is
        // destroyed.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
        if (mVideoSeekBar != null) {
            mVideoSeekBar.destroy();
        }
    }

    /**
     * Back closes the screen without posting any event; next step starts the trim, and the trim
     * closes the screen only if it succeeds.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_finish:
                finish();
                break;
            case R.id.next_step_layout:
                // 完成操作
                cropVideo();
                break;
        }
    }
}
