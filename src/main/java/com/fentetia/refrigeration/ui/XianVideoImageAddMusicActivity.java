/*
 * Turns a list of still images into a slideshow video, previews it, lets the user lay a chosen
 * music track over it, and hands the result to the publishing screen. onCreate reads the image
 * paths, shows them in an auto-scrolling pager and starts makePicToVideo. That method copies the
 * images into a numbered temp folder and encodes them to an mp4, and on success it swaps the pager
 * for the player. A music pick runs from onClick through addVideoMusic(MusicEntity), which uses a
 * cached track or downloads one, and then into addVideoMusic(String), which merges the audio into
 * a new file. mTargetFilePath holds the silent video and mTempTargetFilePath the version with
 * music; playResolveVideo plays the latter when it is set, and the next step adopts it before
 * publishing.
 */
package com.fentetia.refrigeration.ui;

import VideoHandle.OnEditorListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.apicore.ProgressListener;
import com.fenneren.api.bean.MusicEntity;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfiniteViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.VideoImageListAdapter;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.dialog.SelectMusicDialog;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.MyEpEditor;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.lansosdk.videoeditor.AudioEditor;
import com.werb.mediautilsdemo.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executors;

public class XianVideoImageAddMusicActivity extends BaseActivity {
    private static final String TAG = "XianVideoAddMusicActivi";


    /**
     * Filled by the view binder in onCreate and set back to null on unbind, like the other view
     * fields below.
     */
    TxVideoPlayerView mVideoPlayerLayout;

    /**
     * Path of the encoded silent video; it is set only when encoding succeeds, so until then the
     * next-step button refuses to continue.
     */
    private String mTargetFilePath;
    /**
     * Taken from the first image in onCreate, so the fallback in onClick that grabs a frame from
     * the video only runs if that entry is empty.
     */
    private String mVideoThumb;
    /**
     * Last music entry picked; addVideoMusic compares it by reference to spot a repeat pick.
     */
    private MusicEntity mSelectMusic;
    /**
     * Path of the video with music merged in, or null when no music applies; when set it overrides
     * mTargetFilePath for both playback and publishing.
     */
    private String mTempTargetFilePath;

    RelativeLayout mTopBarLayout;
    InfiniteViewPager mImageViewPager;
    TextView mSelectMusicTitleTv;
    SpinKitView mSpinKit;

    private ArrayList<String> mImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xian_video_image_add_music);
        ButterKnife.bind(this);
        AppCommonUtils.setTopBarY(mTopBarLayout);
        // The sending screen starts this one only with a non-empty list, which get(0) below relies
        // on.
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("image_list");
        VideoImageListAdapter adapter = new VideoImageListAdapter();
        adapter.addAll(mImageList);
        mImageViewPager.setAdapter(adapter);
        // 2500 ms between page turns while the video is being built.
        mImageViewPager.setAutoScrollTime(2500L);
        mImageViewPager.startAutoScroll();

        mVideoThumb = mImageList.get(0);
        mVideoPlayerLayout.setThumbImage(new File(mVideoThumb));
        // Keeps the music indicator hidden until a track is chosen.
        stopWaveView();

        // Encoding starts at once, so the pager is what the user sees until onSuccess swaps in the
        // player.
        makePicToVideo();
    }


    private void makePicToVideo() {
        // 弹出对话框
        final CircleProgressDialog progressDialog = new CircleProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setTips("正在合成视频...");
        progressDialog.show();
        // The timestamp in the folder name keeps runs started at different moments from mixing
        // their frames.
        final File picTargetDir = new File(Environment.getExternalStorageDirectory() + "/shan_yun/pic/" + System.currentTimeMillis() + "/");
        FileUtils.createOrExistsDir(picTargetDir);
        for (int i = 0; i < mImageList.size(); i++) {
            String imagPath = mImageList.get(i);
            // Copies are renamed image_0, image_1 and so on in list order so the %d pattern below
            // reads them as one numbered sequence; list order becomes frame order.
            File outFile = new File(picTargetDir, "image_" + i + ".jpeg");
            FileUtils.copyFile(new File(imagPath), outFile);
        }
        String fmmpeg_pattern = picTargetDir.getAbsolutePath() + "/image_%d.jpeg";
        final File outFile = new File(new File(HttpApiImpl.MOVIE_FILE_DIR), UUID.randomUUID() + ".mp4");
        // Output is 720 by 1280. The success and failure callbacks move to the UI thread before
        // touching views.
        MyEpEditor.pic2video(fmmpeg_pattern, outFile.getAbsolutePath(), 720, 1280, 0.34f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                XianVideoImageAddMusicActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onReceiveImage: " + outFile);
                        // The views are null after unbind, so a late result is dropped.
                        if (mImageViewPager == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        // Success is checked against the file on disk; a missing output is
                        // reported like a failure and leaves mTargetFilePath unset.
                        if (!outFile.exists()) {
                            ToastUtils.showToast("视频合成失败");
                            return;
                        }
                        mTargetFilePath = outFile.getAbsolutePath();
                        // 删除目录下所有临时图片
                        FileUtils.deleteAllInDir(picTargetDir);

                        // Stopping auto-scroll before hiding the pager keeps its timer from
                        // turning pages behind the player.
                        mImageViewPager.stopAutoScroll();
                        mImageViewPager.setVisibility(View.GONE);
                        mVideoPlayerLayout.setVisibility(View.VISIBLE);
                        playResolveVideo();
                    }
                });
            }

            @Override
            public void onFailure() {
                // Temp frames are removed on failure too, before the UI hop, since this step
                // touches no views.
                FileUtils.deleteAllInDir(picTargetDir);
                XianVideoImageAddMusicActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ToastUtils.showToast("视频合成失败");
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                Log.d(TAG, "onProgress: " + progress);
                // progress is treated as a fraction, so 0.42 becomes 42; anything over 100 is
                // ignored rather than pushing the dialog past its max of 100.
                float volume = progress * 100;
                if (volume > 100) {
                    return;
                }
                progressDialog.setProgress((int) (volume));
            }
        });
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before unbind nulls the field.
        mVideoPlayerLayout.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Handles the three views wired by the binder, told apart by id: back, add music and next
     * step.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.left_image_layout) {
            finish();
        } else if (view.getId() == R.id.add_music_layout) {
            // 添加音乐
            mVideoPlayerLayout.pause();
            // Playback stays paused while the picker is open and resumes on dismiss, whether or
            // not a track was picked.
            SelectMusicDialog musicDialog = new SelectMusicDialog(getActivity());
            musicDialog.setDataCallback(new CommonDataCallback<MusicEntity>() {
                @Override
                public void callback(MusicEntity musicEntity) {
                    addVideoMusic(musicEntity);
                }
            });
            musicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mVideoPlayerLayout.resume();
                }
            });
            musicDialog.show();
        } else if (view.getId() == R.id.next_step_layout) {
            // 发布
            if (!TextUtils.isEmpty(mTempTargetFilePath)) {
                mTargetFilePath = mTempTargetFilePath;
            }
            if (TextUtils.isEmpty(mTargetFilePath)) {
                ToastUtils.showToast("视频链接为空，请重新拍摄！");
                return;
            }
            if (TextUtils.isEmpty(mVideoThumb)) {
                // The frame grabbed from the video is registered as a temp file for later
                // deletion.
                mVideoThumb = MediaUtils.getVideoThumb(mTargetFilePath);
                AppCache.addShouldDeleteTempVideo(mVideoThumb);
            }
            takeVideoFinish();
        }
    }

    // 添加视频音乐
    private void addVideoMusic(MusicEntity selectMusic) {
        // Reference comparison: choosing the same entry object again only hides the indicator and
        // keeps the current merge, while a different object for the same track counts as a new
        // pick.
        if (mSelectMusic == selectMusic) {
            // 如果选择的是同一个音乐
            stopWaveView();
            return;
        }
        mSelectMusic = selectMusic;
        // A null pick, or one without a URL, clears the music so playback falls back to the silent
        // video.
        if (mSelectMusic != null && !TextUtils.isEmpty(mSelectMusic.getMusicurl())) {
            startWaveView();
            mSelectMusicTitleTv.setText(String.format("选择音乐：%s", mSelectMusic.getName()));
            // 有选中音乐
            String musicPath = AppCommonUtils.getCacheMusicPath(mSelectMusic.getMusicurl());
            if (!TextUtils.isEmpty(musicPath)) {
                addVideoMusic(musicPath);
            } else {
                downloadMusic();
            }
        } else {
            mTempTargetFilePath = null;
            addVideoMusic("");
            stopWaveView();
        }
    }

    private void startWaveView() {
        // Returns early after unbind, when the binder has nulled the field.
        if (mSpinKit == null) {
            return;
        }
        mSpinKit.setVisibility(View.VISIBLE);
        mSpinKit.getIndeterminateDrawable().start();
    }

    private void stopWaveView() {
        if (mSpinKit == null) {
            return;
        }
        mSpinKit.setVisibility(View.GONE);
        mSpinKit.getIndeterminateDrawable().stop();
    }

    // 下载音乐
    private void downloadMusic() {
        final CircleProgressDialog progressDialog = new CircleProgressDialog(getActivity());
        // Reads mSelectMusic, so it must run after addVideoMusic has stored the pick.
        progressDialog.setTips("正在下载" + mSelectMusic.getName() + "...");
        progressDialog.show();
        final String serverUrl = mSelectMusic.getMusicurl();
        progressDialog.setMax(100);
        HttpApiImpl.getApi().download_music(serverUrl, new ProgressListener() {
            @Override
            public void onDownloadComplete(String localPath) {
                progressDialog.dismiss();
                // The local path is cached under the server URL before merging, so the next pick
                // of this track skips the download.
                AppCommonUtils.setCacheMusicPath(serverUrl, localPath);
                addVideoMusic(localPath);
            }

            @Override
            public void onDownloadFailed(String message) {
                ToastUtils.showToast("下载音乐失败，原因：" + message);
                progressDialog.dismiss();
            }

            @Override
            public void onProgress(long totalBytes, long currentBytes) {
                // 进度超过100时忽略
                int progress = (int) (currentBytes * 100.0 / totalBytes);
                if (progress > 100) {
                    return;
                }
                progressDialog.setProgress(progress);
            }
        });
    }

    private void addVideoMusic(String musicPath) {
        Log.d(TAG, "addVideoMusic: " + musicPath);
        // An empty path means no music: any merged version is dropped and the silent video
        // replays.
        if (TextUtils.isEmpty(musicPath)) {
            mTempTargetFilePath = null;
            playResolveVideo();
            return;
        }
        // Each merge gets a fresh random name, so earlier merged files are not overwritten; the
        // path is registered for deletion before the merge starts.
        mTempTargetFilePath = HttpApiImpl.MOVIE_FILE_DIR + "/" + UUID.randomUUID() + ".mp4";
        // 弹出对话框
        final CircleProgressDialog progressDialog = new CircleProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setTips("正在合成...");
        progressDialog.show();
        AppCache.addShouldDeleteTempVideo(mTempTargetFilePath);
        // The merge runs off the UI thread on a new cached pool, and onPostExecute returns to the
        // UI thread to update state and playback.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                AppCache.addShouldDeleteTempVideo(mTempTargetFilePath);
                progressDialog.dismiss();
                // An empty result means the merge failed, and playback falls back to the silent
                // video.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast("视频音乐合成失败");
                    mTempTargetFilePath = null;
                    playResolveVideo();
                } else {
                    mTempTargetFilePath = s;
                    playResolveVideo();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                AudioEditor audioEditor = new AudioEditor();
                audioEditor.setOnAudioEditorProgressListener(new AudioEditor.onAudioEditorProgressListener() {
                    @Override
                    public void onProgress(AudioEditor audioEditor, int i) {
                        KLog.d(TAG, "合成进度：" + i);
                        progressDialog.setProgress(i);
                    }
                });
                // The input is always the silent video at mTargetFilePath, so each new pick
                // replaces the previous music rather than adding to it.
                return audioEditor.executeVideoMergeAudio(mTargetFilePath, musicPath, 1, 1);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void playResolveVideo() {
        if (mVideoPlayerLayout == null) {
            return;
        }
        // The merged version plays when present; otherwise the silent video plays.
        String playPath = TextUtils.isEmpty(mTempTargetFilePath) ? mTargetFilePath : mTempTargetFilePath;
        mVideoPlayerLayout.startPlay(playPath);
    }

    private void takeVideoFinish() {
        Intent intent = new Intent(getContext(), PublishXianVideoActivity.class);
        // By now onClick has copied any merged path into mTargetFilePath.
        intent.putExtra("video_path", mTargetFilePath);
        intent.putExtra("video_image_path", mVideoThumb);
        startActivity(intent);
        finish();
    }
}
