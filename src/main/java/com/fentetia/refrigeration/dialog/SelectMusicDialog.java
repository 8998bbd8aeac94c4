/*
 * Lists background music tracks, plays the one the user taps as a looping preview, and returns the
 * chosen track to a callback when the confirm view is pressed. The track list comes from an
 * in-memory app cache, or from a network request when that cache is empty; setData prepares the
 * fetched list and it is then stored in the cache. Selection state lives in the single-select
 * adapter, and mResultData mirrors the chosen track. mMediaPlayer holds the current preview, which
 * is replaced on each new selection and released when the window detaches.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetMusicListResponse;
import com.fenneren.api.bean.MusicEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseSingleSelectListAdapter;
import com.fenneren.thirdpartlibrary.common.utils.AppVideoCache;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.ListUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectMusicDialog extends BaseDialog {

    ListView mListView;

    private MediaPlayer mMediaPlayer;
    private CommonDataCallback<MusicEntity> mDataCallback;

    public void setDataCallback(CommonDataCallback<MusicEntity> dataCallback) {
        mDataCallback = dataCallback;
    }

    private MusicAdapter mMusicAdapter;

    public SelectMusicDialog(Activity ctx) {
        super(ctx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_video_music_layout);
        ButterKnife.bind(this);
        matchParent();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int selectPosition = mMusicAdapter.getSelectPosition();
                // Re-tapping the selected row is ignored, so the preview does not restart.
                if (position == selectPosition) {
                    return;
                }
                mMusicAdapter.setSelectPosition(position);
                // Read after setSelectPosition so that it reflects the new row.
                mResultData = mMusicAdapter.getSelectData();
                playMusic();
            }
        });

        mMusicAdapter = new MusicAdapter();
        mListView.setAdapter(mMusicAdapter);

        List<MusicEntity> modelList = AppCache.getMusicList();
        if (ListUtils.notEmpty(modelList)) {
            // Cached lists have already been through setData, so they are shown as stored, without
            // adding the base address or the leading entry again.
            mMusicAdapter.clearAndAddAll(modelList);
        } else {
            HttpApiImpl.getApi().get_music_list(new OkHttpClientManager.ResultCallback<GetMusicListResponse>() {
                @Override
                public void onError(Request request, Exception e) {
                    // mListView is cleared when the views are unbound on detach, so a response
                    // that arrives after the dialog has closed is dropped.
                    if (mListView == null) {
                        return;
                    }
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(GetMusicListResponse response) {
                    if (mListView == null) {
                        return;
                    }
                    if (HttpUtils.isRightData(response)) {
                        List<MusicEntity> list = response.getList();
                        // setData changes this same list in place, so the cache stores it with
                        // full URLs and the leading entry, which is what the cached path above
                        // expects.
                        setData(list);
                        AppCache.setMusicList(list);
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }
    }

    private void setData(List<MusicEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (CommonUtils.notEmpty(list)) {
            for (MusicEntity data : list) {
                // Server URLs are treated as file names relative to a fixed base address.
                data.setMusicurl("http://media.example/uploads/mp3/" + data.getMusicurl());
            }
        }
        // The leading entry has an empty URL, so selecting it stops the preview and plays nothing.
        list.add(0, new MusicEntity("无音乐", ""));
        mMusicAdapter.clearAndAddAll(list);
    }

    public class MusicAdapter extends BaseSingleSelectListAdapter<MusicEntity> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_select_music_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder vh, MusicEntity data, int position) {
            vh.setText(R.id.music_name_tv, data.getName());
            SpinKitView pb = vh.getView(R.id.spin_kit);
            // Rows are recycled, so each branch sets both the selection marker and the animation.
            // Position 0 is the empty entry, so its marker shows without the wave.
            if (position == getSelectPosition()) {
                vh.setVisibility(R.id.select_layout, true);
                if (position <= 0) {
                    stopWaveView(pb);
                } else {
                    startWaveView(pb);
                }
            } else {
                vh.setVisibility(R.id.select_layout, false);
                stopWaveView(pb);
            }
        }


        private void startWaveView(SpinKitView spinKitView) {
            // A missing wave view is ignored, here and in stopWaveView.
            if (spinKitView == null) {
                return;
            }
            spinKitView.setVisibility(View.VISIBLE);
            spinKitView.getIndeterminateDrawable().start();
        }

        private void stopWaveView(SpinKitView spinKitView) {
            if (spinKitView == null) {
                return;
            }
            spinKitView.setVisibility(View.GONE);
            spinKitView.getIndeterminateDrawable().stop();
        }
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    private MusicEntity mResultData;

    private void playMusic() {
        // The previous preview is stopped before any return, so picking the empty entry leaves
        // silence.
        if (mMediaPlayer != null) {
            stopMedia();
        }
        if (mResultData == null || TextUtils.isEmpty(mResultData.getMusicurl())) {
            return;
        }

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(true);
        try {
            String url = mResultData.getMusicurl();
            String proxyUrl = AppVideoCache.getProxy().getProxyUrl(url);
            // The URL is passed through AppVideoCache's proxy before it is set as the source.
            mMediaPlayer.setDataSource(proxyUrl);
            // Preparation is asynchronous, and playback starts only in onPrepared.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            // If setDataSource fails, the new player stays unprepared and nothing plays.
            e.printStackTrace();
        }
    }

    private void stopMedia() {
        try {
            // isPlaying can throw if the player is in an error state. Any exception here is
            // ignored so that release still runs.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        } catch (Exception e) {
        }
        mMediaPlayer.release();
    }

    private void setResult() {
        // mResultData stays null until a row is tapped, so confirming before any tap sends null.
        if (mDataCallback == null) {
            dismiss();
            return;
        }
        mDataCallback.callback(mResultData);
        dismiss();
    }

    public void onViewClicked() {
        setResult();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases any live preview so that audio stops once the dialog leaves the window.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // Unbinding clears mListView, which the network callbacks above test.
        ButterKnife.unbind(this);
    }
}
