/*
 * Wraps a TXVodPlayer in a layout containing the video surface, a thumbnail, a play icon and a
 * progress bar. init binds the player to the video view with looping on, makes a tap toggle
 * between pause and resume, and listens for player events. Event 2004 hides the progress bar and
 * play icon and, after 200 ms, the thumbnail; event 2007 shows the progress bar again. Callers set
 * a thumbnail, then call startPlay; detaching from the window stops the player and destroys the
 * video view.
 */
package com.fentetia.refrigeration.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TxVideoPlayerView extends RelativeLayout {
    private static final String TAG = "TxVideoPlayerView";

    private TXVodPlayer mVodPlayer;
    private TXCloudVideoView mVideoPlayerLayout;
    private ImageView mThumbView;
    private View mProgressBar;


    private ImageView mPlayIv;

    public TxVideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public TxVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TxVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Inflation must come first, because the findViewById lookups below need the inflated
     * children. The thumbnail starts visible and the play icon hidden, so the thumbnail covers the
     * surface until event 2004.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tx_video_player_layout, this);
        mVideoPlayerLayout = this.findViewById(R.id.tx_video_player_layout);
        mThumbView = this.findViewById(R.id.tx_thumb_view);
        mPlayIv = this.findViewById(R.id.tx_play_iv);
        mPlayIv.setVisibility(GONE);
        mProgressBar = this.findViewById(R.id.progress_bar);
        mThumbView.setVisibility(VISIBLE);


        // There is one player per view, and it is never replaced, so later calls can use it
        // directly.
        mVodPlayer = new TXVodPlayer(getContext());
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mVodPlayer.setConfig(mPlayConfig);

        mVodPlayer.setRenderMode(0);
        mVodPlayer.setPlayerView(mVideoPlayerLayout);


        mVodPlayer.setLoop(true);


        // The tap handler checks the playing state at the moment of the tap: while playing, it
        // pauses and shows the play icon; otherwise it resumes and hides the icon.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVodPlayer != null && mPlayIv != null) {
                    if (isPlaying()) {
                        mPlayIv.setVisibility(VISIBLE);
                        mVodPlayer.pause();
                    } else {
                        mPlayIv.setVisibility(GONE);
                        mVodPlayer.resume();
                    }
                }
            }
        });

        // The bar stays visible from creation until the first event 2004.
        mProgressBar.setVisibility(View.VISIBLE);

        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // The event codes are compared as raw ints and all other codes are ignored.
                if (event == 2004) {
                    // playback started
                    hideThumbView();
                    if (mProgressBar != null)
                        mProgressBar.setVisibility(View.GONE);
                    if (mPlayIv != null)
                        mPlayIv.setVisibility(GONE);
                } else if (event == 2007) {
                    // loading
                    if (mProgressBar != null)
                        mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });
    }

    /**
     * The early return stops a new delayed hide from being queued each time event 2004 arrives
     * again, which can happen while looping.
     */
    private void hideThumbView() {
        if (mThumbView.getVisibility() == GONE)
            return;

        mThumbView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mThumbView == null)
                    return;

                mThumbView.setVisibility(GONE);
            }
        }, 200);
    }

    public void setThumbImage(String thumbImage) {
        KLog.d(TAG, "图片地址：" + thumbImage);
        ImageHelper.displayNoAnimation(thumbImage, mThumbView);
    }

    /**
     * The file must be non-null, since its path is read for the log line before the image loads.
     */
    public void setThumbImage(File file) {
        KLog.d(TAG, "图片地址：" + file.getAbsolutePath());
        ImageHelper.displayNoAnimation(file, mThumbView);
    }

    /**
     * Same effect as a tap on a paused player, but without checking the current state first.
     */
    public void resume() {
        if (mPlayIv != null)
            mPlayIv.setVisibility(GONE);
        if (mVodPlayer != null)
            mVodPlayer.resume();
    }

    /**
     * Same effect as a tap on a playing player, but unconditional.
     */
    public void pause() {
        if (mPlayIv != null)
            mPlayIv.setVisibility(VISIBLE);
        if (mVodPlayer != null)
            mVodPlayer.pause();
    }

    /**
     * The url goes straight to the player; progress bar and thumbnail changes follow from the
     * listener events.
     */
    public void startPlay(String url) {
        KLog.d(TAG, "视频地址：" + url);
        mVodPlayer.startPlay(url);
    }

    /**
     * Detaching ends playback for good in this class, because init is not run again on reattach.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }


    /**
     * The null checks let this run safely after the detach call has already run it once.
     */
    public void onDestroy() {
        if (mVodPlayer != null)
            mVodPlayer.stopPlay(true);

        if (mVideoPlayerLayout != null)
            mVideoPlayerLayout.onDestroy();
    }

    /**
     * Reports false when there is no player, and the tap handler relies on this result to choose
     * between pause and resume.
     */
    public boolean isPlaying() {
        if (mVodPlayer == null)
            return false;
        return mVodPlayer.isPlaying();
    }
}
