/*
 * Previews a recorded video, can mix in background music, and passes the result on. The video and
 * thumbnail paths come from intent extras. Picking a track in SelectMusicDialog uses a cached
 * audio file or downloads one, then addVideoMusic merges it off the main thread and stores the
 * output path in mTempTargetFilePath. playResolveVideo plays the merged file when there is one and
 * the original otherwise. On next step the merged path replaces the original, and takeVideoFinish
 * posts a GetVideoEvent and closes the screen.
 */
package com.fentetia.refrigeration.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.apicore.ProgressListener;
import com.fenneren.api.bean.MusicEntity;
import com.fenneren.api.bean.eventbus.CloseUploadVideoActivityEvent;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.dialog.SelectMusicDialog;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.lansosdk.videoeditor.AudioEditor;
import com.werb.mediautilsdemo.MediaUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executors;

public class XianVideoAddMusicActivity extends BaseActivity {
    private static final String TAG = "XianVideoAddMusicActivi";
    /**
     * Video to hand on. It starts as the "video_path" extra and is overwritten by the merged file
     * on next step.
     */
    private String mTargetFilePath;
    private String mVideoThumb;
    /**
     * Last track picked in the dialog. It is compared by reference, so picking the same object
     * again is ignored.
     */
    private MusicEntity mSelectMusic;
    /**
     * Output of the latest successful merge. It is null when no music is applied or the merge
     * failed, and when set it is played instead of mTargetFilePath.
     */
    private String mTempTargetFilePath;
    TxVideoPlayerView mVideoPlayerLayout;
    RelativeLayout mTopBarLayout;

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xian_video_add_music);
        ButterKnife.bind(this);
        AppCommonUtils.setTopBarY(mTopBarLayout);

        mVideoThumb = getIntent().getStringExtra("video_image_path");
        mTargetFilePath = getIntent().getStringExtra("video_path");

        if (!TextUtils.isEmpty(mVideoThumb)) {
            mVideoPlayerLayout.setThumbImage(new File(mVideoThumb));
        }
        Log.d(TAG, "mTargetFilePath: " + mTargetFilePath);
        Log.d(TAG, "mVideoThumb: " + mVideoThumb);
        playResolveVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoPlayerLayout.onDestroy();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image_layout:
                finish();
                break;

            case R.id.next_step_layout:
                // Promotes the merged file so the event carries the video with music; without a
                // merge the original path is sent.
                if (!TextUtils.isEmpty(mTempTargetFilePath)) {
                    mTargetFilePath = mTempTargetFilePath;
                }

                if (TextUtils.isEmpty(mTargetFilePath)) {
                    ToastUtils.showToast("视频链接为空，请重新拍摄！");
                    return;
                }

                // A thumbnail made here is registered with AppCache as a temporary file, unlike
                // one passed in through the intent.
                if (TextUtils.isEmpty(mVideoThumb)) {
                    mVideoThumb = MediaUtils.getVideoThumb(mTargetFilePath);
                    AppCache.addShouldDeleteTempVideo(mVideoThumb);
                }

                takeVideoFinish();
                break;

            case R.id.add_music_layout:
                // Playback pauses while the dialog is open and resumes when it is dismissed,
                // whatever was chosen.
                mVideoPlayerLayout.pause();
                SelectMusicDialog dialog = new SelectMusicDialog(getActivity());
                dialog.setDataCallback(new CommonDataCallback<MusicEntity>() {
                    @Override
                    public void callback(MusicEntity data) {
                        // Picking the same entity again does nothing, which avoids a second
                        // identical merge.
                        if (mSelectMusic == data) {
                            return;
                        }

                        mSelectMusic = data;
                        // A null entity or one with no music URL means no music: the merged file
                        // is dropped and the original plays again.
                        if (mSelectMusic == null || TextUtils.isEmpty(mSelectMusic.getMusicurl())) {
                            mTempTargetFilePath = null;
                            addVideoMusic("");
                        } else {
                            // A track fetched before has its local path cached under its URL and
                            // is merged at once; otherwise it is downloaded first.
                            String path = AppCommonUtils.getCacheMusicPath(mSelectMusic.getMusicurl());
                            if (!TextUtils.isEmpty(path)) {
                                addVideoMusic(path);
                            }else {
                                downloadMusic();
                            }
                        }
                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mVideoPlayerLayout.resume();
                    }
                });
                dialog.show();

                break;

            case R.id.start_record_iv:

                mVideoPlayerLayout.pause();
                startActivity(new Intent(getContext(), XianVideoTakeVideoActivity.class));
                finish();
                break;
        }
    }
    private void downloadMusic() {
        final CircleProgressDialog progressDialog = new CircleProgressDialog(getActivity());
        progressDialog.setTips("正在下载" + mSelectMusic.getName() + "...");
        progressDialog.show();
        // Captured now so the cache entry is keyed to the URL that was requested, even if
        // mSelectMusic changes before the download ends.
        final String serverUrl = mSelectMusic.getMusicurl();

        progressDialog.setMax(100);
        HttpApiImpl.getApi().download_music(serverUrl,  new ProgressListener() {
            @Override
            public void onDownloadComplete(String path) {
                progressDialog.dismiss();
                AppCommonUtils.setCacheMusicPath(serverUrl, path);
                addVideoMusic(path);
            }

            @Override
            public void onDownloadFailed(String error) {
                ToastUtils.showToast("下载音乐失败，原因：" + error);
                progressDialog.dismiss();
            }

            @Override
            public void onProgress(long maxVal, long curentVal) {
                // Percent of bytes received, e.g. 512 of 2048 gives 25. Values above 100, such as
                // when maxVal is 0 and some bytes have arrived, are ignored.
                int p = (int) (100.0 * curentVal / maxVal);
                if (p > 100) {
                    return;
                }

                progressDialog.setProgress(p);
            }
        });
    }
    private void addVideoMusic(final String audioPath) {
        Log.d(TAG, "addVideoMusic: " + audioPath);
        // An empty path means removing the music: no merge runs and the original video plays.
        if (TextUtils.isEmpty(audioPath)) {
            mTempTargetFilePath = null;
            playResolveVideo();
        } else {
            // Each merge gets a fresh random file name in MOVIE_FILE_DIR, so earlier names are not
            // reused.
            mTempTargetFilePath = HttpApiImpl.MOVIE_FILE_DIR + "/" +  UUID.randomUUID() + ".mp4";
            final CircleProgressDialog progressDialog = new CircleProgressDialog(getActivity());
            progressDialog.setMax(100);
            progressDialog.setTips("正在合成...");
            progressDialog.show();

            // Registered with AppCache before the merge starts, so the path is recorded even if
            // the merge fails or the screen closes.
            AppCache.addShouldDeleteTempVideo(mTempTargetFilePath);
            new AsyncTask<Void, Void, String>() {
                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    AppCache.addShouldDeleteTempVideo(mTempTargetFilePath);
                    progressDialog.dismiss();
                    // An empty result means the merge failed. The temp path is cleared so playback
                    // and next step fall back to the original.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showToast("视频音乐合成失败");
                        mTempTargetFilePath = null;
                    } else {
                        mTempTargetFilePath = s;
                        playResolveVideo();
                    }
                }

                @Override
                protected String doInBackground(Void... voids) {
                    AudioEditor audioEditor = new AudioEditor();
                    audioEditor.setOnAudioEditorProgressListener(new AudioEditor.onAudioEditorProgressListener() {
                        @Override
                        public void onProgress(AudioEditor audioEditor, int i) {
                            KLog.d(TAG, "合成进度：" + i);
                            progressDialog.setProgress(i);
                        }
                    });
                    // Always merges into the original mTargetFilePath, not an earlier merge, so
                    // switching tracks replaces the music instead of layering it.
                    return audioEditor.executeVideoMergeAudio(mTargetFilePath, audioPath, 1f, 1f);
                }
            }.executeOnExecutor(Executors.newCachedThreadPool());
        }
    }
    private void playResolveVideo() {
        // Covers calls after unbind has cleared the field, e.g. a merge that finishes after the
        // screen closed.
        if (mVideoPlayerLayout == null) {
            return;
        }
        String targetFullPath;
        if (TextUtils.isEmpty(mTempTargetFilePath)) {
            targetFullPath = mTargetFilePath;
        } else {
            targetFullPath = mTempTargetFilePath;
        }

        mVideoPlayerLayout.startPlay(targetFullPath);
    }

    private void takeVideoFinish() {
        EventUtils.post(new CloseUploadVideoActivityEvent());
        GetVideoEvent event = new GetVideoEvent(mTargetFilePath, mVideoThumb, UseType.XianVideo);
        event.setUpload(false);
        event.setAdd_music(true);
        // If reading the duration fails, the error is only logged and the event is still posted
        // with its duration unset.
        try {
            event.setDuration(MediaUtils.getVideoDuration(mTargetFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        EventUtils.post(event);
        finish();
    }
}
