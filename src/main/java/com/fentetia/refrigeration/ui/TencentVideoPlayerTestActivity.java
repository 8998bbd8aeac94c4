/*
 * Plays a single fixed remote video on a loop. onCreate binds the view, creates the player,
 * attaches it to the view, sets looping, the render mode and a default config, and then starts
 * playback. onDestroy first stops the player, then destroys the view, and only after that runs the
 * activity's own teardown.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TencentVideoPlayerTestActivity extends AppCompatActivity {
    TXCloudVideoView mVideoPlayerLayout;
    private TXVodPlayer mVodPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tencent_video_player_test);
        ButterKnife.bind(this);
        mVodPlayer = new TXVodPlayer(this);
        // 设置播放器View
        mVodPlayer.setPlayerView(mVideoPlayerLayout);
        // Playback restarts from the beginning each time the video ends.
        mVodPlayer.setLoop(true);

        // 设置渲染模式
        mVodPlayer.setRenderMode(0);
        TXVodPlayConfig config = new TXVodPlayConfig();
        mVodPlayer.setConfig(config);
        // 设置启动播放
        mVodPlayer.startPlay("https://media.example/uploads/video/10001/10001_100000000000000.mp4");
    }

    @Override
    protected void onDestroy() {
        if (null != mVodPlayer) {
            // 退出播放时如果想立即释放内存（例如列表会有很多播放 view），请调用 stopPlay(true)
            mVodPlayer.stopPlay(true);
        }
        // The view is destroyed only after the player has stopped, so the player is no longer
        // rendering into it.
        if (null != mVideoPlayerLayout)
            mVideoPlayerLayout.onDestroy();
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }
}
