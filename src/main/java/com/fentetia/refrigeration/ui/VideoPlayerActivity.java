/*
 * Plays one video from launch extras: a cover image path, a video path and a type that says
 * whether the cover is a local file or a URL. Web URLs are passed through the app's video cache
 * proxy before playback, and other paths are played as given. The player is released in onDestroy
 * before the views are unbound.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenneren.api.utils.HttpUtils;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.AppVideoCache;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;

import java.io.File;

/**
 * 视频播放
 */

public class VideoPlayerActivity extends BaseActivity {

    TxVideoPlayerView mVideoPlayerLayout;
    ImageView mBackToFinishLayout;

    private static final String TAG = "VideoPlayerActivity";
    /**
     * Values for the type extra; TYPE_FILE is the default, so a caller that omits type must give a
     * local file path for the cover.
     */
    public static final int TYPE_NET = 1;
    public static final int TYPE_FILE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish_layout);

        AppCommonUtils.setTopBarY(mBackToFinishLayout);
        // 视频封面图
        String video_image_path = getIntent().getStringExtra("video_image_path");
        // With no cover path the thumbnail stays unset and playback still goes ahead.
        if (!TextUtils.isEmpty(video_image_path)) {
            int type = getIntent().getIntExtra("type", TYPE_FILE);
            if (type == TYPE_FILE) {
                mVideoPlayerLayout.setThumbImage(new File(video_image_path));
            } else {
                mVideoPlayerLayout.setThumbImage(video_image_path);
            }
        }
        Log.d(TAG, "onCreate: video_image = " + video_image_path);
        // 视频播放路径
        String origin_path = getIntent().getStringExtra("video_path");
        Log.d(TAG, "onCreate: origin_path = " + origin_path);
        // Without a video path nothing is played and only the cover is shown.
        if (TextUtils.isEmpty(origin_path)) return;
        String cache_path = origin_path;
        // Only paths that pass isRightHttpUrl go through the cache proxy, which returns a URL to
        // play in place of the original; local paths are played directly.
        if (HttpUtils.isRightHttpUrl(origin_path)) {
            cache_path = AppVideoCache.getProxy().getProxyUrl(origin_path);
            Log.d(TAG, "onCreate: cache_path = " + cache_path);
        }
        mVideoPlayerLayout.startPlay(cache_path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Has to run before unbind, which sets mVideoPlayerLayout to null.
        mVideoPlayerLayout.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }
}
