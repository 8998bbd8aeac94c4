/*
 * Plays a live RTMP stream with the Tencent TXLivePlayer into the bound TXCloudVideoView. onCreate
 * builds the player, attaches the view, sets an auto-adjusting cache, installs a listener and
 * starts playback at once; onDestroy tears down the view and stops the player.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveInfoActivity extends BaseActivity {
    TXCloudVideoView mPusherTxCloudView;
    private TXLivePlayer mLivePlayer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_live_info);
        ButterKnife.bind(this);
        // Created after binding because the next line hands it the bound view.
        mLivePlayer = new TXLivePlayer(getActivity());
        mLivePlayer.setPlayerView(mPusherTxCloudView);// 视频渲染View
        mLivePlayer.setRenderMode(0);
        TXLivePlayConfig config = new TXLivePlayConfig();
        // With auto-adjust on, the player keeps its cache time between the two bounds set next.
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(5);
        mLivePlayer.setConfig(config);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            // Both callbacks are empty: play events and network status updates arrive but nothing
            // acts on them.
            @Override public void onPlayEvent(int i, Bundle bundle) {

            }

            @Override public void onNetStatus(Bundle bundle) {

            }
        });
        mLivePlayer.startPlay("rtmp://192.168.68.135:1935/live/test", 0);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mPusherTxCloudView.onDestroy();
        mLivePlayer.stopPlay(true);
    }
}
