// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXVodPlayer): an on-demand player that decodes and
// renders nothing (no player engine is rebuilt) and sends no events, but keeps its state: it is
// playing after startPlay / resume and not after pause / stopPlay.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private ITXVodPlayListener listener;
    private boolean loop;
    private int renderMode;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void startPlay(String playUrl) {
        url = playUrl;
        playing = playUrl != null;
    }

    public void pause() {
        playing = false;
    }

    /** Goes on playing what startPlay started; does nothing before that. */
    public void resume() {
        playing = url != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
    }
}
