// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLivePlayer): a live-stream player that connects,
// decodes and renders nothing (no player engine is rebuilt) and sends no events; it keeps the
// stream it was asked to play until stopPlay.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private TXCloudVideoView playerView;
    private TXLivePlayConfig config;
    private ITXLivePlayListener listener;
    private int renderMode;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void startPlay(String playUrl, int playType) {
        url = playUrl;
    }

    public void stopPlay(boolean clearLastFrame) {
        url = null;
    }
}
