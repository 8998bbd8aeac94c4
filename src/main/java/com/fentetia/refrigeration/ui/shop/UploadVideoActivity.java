/*
 * Lets the user pick a video from the device, preview it and pass it on. After the storage
 * permission check, InitLocalVideoTask lists local videos on a pool thread and hands them to
 * setVideoList. setVideoList fills the grid adapter and previews the first item, and tapping
 * another item previews that one. The next step button opens CropUploadVideoActivity for a video
 * over the allowed length; otherwise it posts a GetVideoEvent with the path, thumbnail and
 * duration. A CloseUploadVideoActivityEvent, the back image or the loading message closes the
 * screen.
 */
package com.fentetia.refrigeration.ui.shop;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.fenneren.api.bean.VideoEntity;
import com.fenneren.api.bean.eventbus.CloseUploadVideoActivityEvent;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.CropUploadVideoActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.werb.mediautilsdemo.MediaUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UploadVideoActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "UploadVideoActivity";

    TxVideoPlayerView mVideoPlayerLayout;

    GridView mGridView;

    RelativeLayout mTopBarLayout;

    ScrollView mScrollView;

    TextView mLoadingMessageLayout;

    private LocalVideoAdapter mVideoAdapter;
    /**
     * Kept so onDestroy can cancel the scan when the screen closes early.
     */
    private AsyncTask<Void, Void, List<VideoEntity>> mListAsyncTask;

    /**
     * Set from the chosen entity just before takeVideoFinish reads them.
     */
    private String mThumbPath;
    private String mTargetFilePath;
    private long mVideoDuration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
        ButterKnife.bind(this);
        // Registration lets onCloseUploadVideoActivityEvent receive events; onDestroy unregisters.
        EventUtils.register(this);

        AppCommonUtils.setTopBarY(mTopBarLayout);

        mVideoAdapter = new LocalVideoAdapter();
        mGridView.setAdapter(mVideoAdapter);
        mGridView.setOnItemClickListener(this);

        // The message view stays visible and the player hidden until the scan result arrives.
        mLoadingMessageLayout.setVisibility(View.VISIBLE);
        mVideoPlayerLayout.setVisibility(View.GONE);

        // The scan starts from this callback, not directly from onCreate.
        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> list) {
                loadData();
            }
        }, "android.permission-group.STORAGE");
    }

    private void loadData() {
        showLoadingDialog();
        mListAsyncTask = new InitLocalVideoTask(this);
        mListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setVideoList(List<VideoEntity> videoEntityList) {
        // The task can finish after unbind has cleared the fields; returning here skips every view
        // update.
        if (mLoadingMessageLayout == null) return;

        if (CommonUtils.isEmpty(videoEntityList)) {
            mLoadingMessageLayout.setVisibility(View.VISIBLE);
            mLoadingMessageLayout.setText("本地没有相关视频");
        } else {
            mLoadingMessageLayout.setVisibility(View.GONE);
        }

        dismissLoadingDialog();

        if (mGridView == null) return;

        // The list is cached under "local_video_cache" before the adapter is filled. The first
        // item is then previewed, matching the adapter's initial selection of 0.
        CacheUtils.setCacheData(videoEntityList, "local_video_cache");
        mVideoAdapter.clearAndAddAll(videoEntityList);

        setSelectVideo(0);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        setSelectVideo(position);
    }

    private void setSelectVideo(int position) {
        // Scrolls to the top on a later pass of the message queue; the null check covers a run
        // after unbind.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (mScrollView == null) return;
                mScrollView.smoothScrollTo(0, 0);
            }
        });

        VideoEntity entity = mVideoAdapter.getData(position);
        // An entity without a path is ignored, so the highlighted item and the playing video stay
        // as they were, though the scroll still happens.
        if (entity == null || TextUtils.isEmpty(entity.getPath())) return;
        Log.d(TAG, "setSelectVideo: " + entity.getPath());
        mVideoAdapter.setSelectPosition(position);
        mVideoPlayerLayout.setVisibility(View.VISIBLE);
        mVideoPlayerLayout.startPlay(entity.getPath());
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) also keeps onPostExecute from running, so setVideoList is not called for a
        // destroyed screen.
        if (mListAsyncTask != null) {
            mListAsyncTask.cancel(true);
        }

        if (mVideoPlayerLayout != null) {
            mVideoPlayerLayout.onDestroy();
        }
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onCloseUploadVideoActivityEvent(CloseUploadVideoActivityEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private class LocalVideoAdapter extends BaseListAdapter<VideoEntity> {

        /**
         * Matches the setSelectVideo(0) call after loading, so the first item is highlighted
         * without a tap.
         */
        private int mSelectPosition = 0;

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_local_video_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, VideoEntity entity, int position) {
            ImageView imageView = viewHolder.getView(R.id.image_layout);
            ImageHelper.display(new File(entity.getThumbPath()), imageView);
            viewHolder.setText(R.id.time_tv, MediaUtils.formatVideoTime(entity.getDuration()));

            View selectBgLayout = viewHolder.getView(R.id.select_bg_layout);
            if (position == mSelectPosition) {
                selectBgLayout.setBackgroundResource(R.drawable.select_local_video_bg_shape);
            } else {
                selectBgLayout.setBackgroundResource(R.color.transparent);
            }
        }

        public void setSelectPosition(int position) {
            mSelectPosition = position;
            // Redraws all rows so the old highlight is cleared and the new one drawn.
            notifyDataSetChanged();
        }

        public VideoEntity getSelectData() {
            return getData(mSelectPosition);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image_layout:
                finish();
                break;

            case R.id.loading_message_layout:
                finish();
                break;

            case R.id.next_step_layout:
                uploadVideo();
                break;
        }
    }

    private void uploadVideo() {
        VideoEntity entity = mVideoAdapter.getSelectData();
        if (entity == null) return;

        // The length limit is in seconds, from the "max_size" extra, and is 15 when absent.
        // Duration is in milliseconds and divided with integer arithmetic. At the default, 15999
        // ms gives 15 and passes straight through, while 16000 ms gives 16 and goes to cropping.
        int max_size = getIntent().getIntExtra("max_size", 15);
        if ((entity.getDuration() / 1000L) > max_size) {
            Intent intent = new Intent(getContext(), CropUploadVideoActivity.class);
            // The caller's extras, such as use_type and max_size, are carried on to the crop
            // screen together with the chosen video's paths and duration.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) bundle = new Bundle();

            bundle.putString("video_image_path", entity.getThumbPath());
            bundle.putString("video_path", entity.getPath());
            bundle.putLong("duration", entity.getDuration());

            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }

        mThumbPath = entity.getThumbPath();
        mTargetFilePath = entity.getPath();
        mVideoDuration = entity.getDuration();

        takeVideoFinish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayerLayout != null) {
            mVideoPlayerLayout.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayerLayout != null) {
            mVideoPlayerLayout.resume();
        }
    }

    private void takeVideoFinish() {
        UseType type = (UseType) getIntent().getSerializableExtra("use_type");

        GetVideoEvent event = new GetVideoEvent(mTargetFilePath, mThumbPath, type);
        event.setUpload(true);
        event.setDuration(mVideoDuration);

        EventUtils.post(event);

        // For UseType.XianVideo the screen stays open after posting. Every other type, including a
        // null use_type, closes it.
        if (type != UseType.XianVideo) {
            finish();
        }
    }

    public static class InitLocalVideoTask extends AsyncTask<Void, Void, List<VideoEntity>> {

        /**
         * A weak reference lets the activity be collected while the scan runs; onPostExecute skips
         * the update once it is gone.
         */
        private WeakReference<UploadVideoActivity> mWeakReference;

        public InitLocalVideoTask(UploadVideoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected List<VideoEntity> doInBackground(Void... voids) {
            // Runs on a pool thread, off the main thread.
            return MediaUtils.getLocalVideoList();
        }

        @Override
        protected void onPostExecute(List<VideoEntity> videoEntityList) {
            super.onPostExecute(videoEntityList);
            if (mWeakReference.get() == null) return;

            mWeakReference.get().setVideoList(videoEntityList);
        }
    }
}
