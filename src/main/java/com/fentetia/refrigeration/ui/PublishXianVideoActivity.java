/*
 * Lets the user publish a local video with a title, a cover image and a chosen video type.
 * onCreate reads the video and cover paths from the intent into the shared
 * AddFrozenGoodsVideoRequest, starts compressing videos over 3 MB, and loads the type list into
 * the grid. Tapping publish runs doPublish, which checks the network and title, then either calls
 * upload at once or, while compression runs, sets isClickUpload so the compression callback calls
 * doPublish again. upload checks the video size, shrinks the cover with Luban, hands the request
 * to UploadVideoUtils and finishes the activity.
 */
package com.fentetia.refrigeration.ui;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddFrozenGoodsVideoRequest;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetFrozenGoodsVideoTypeResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SelectVideoTypeAdapter;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.utils.UploadVideoUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishXianVideoActivity extends BaseActivity {

    private static final String TAG = "PublishXianVideoActivit";
    /**
     * 请输入发布标题
     */
    @Bind(R.id.add_frozen_goods_content)
    EditText mAddFrozenGoodsContent;
    /**
     * 视频封面
     */
    @Bind(R.id.video_image_iv)
    ImageView mVideoImageIv;
    /**
     * 视频封面的layout，点击播放视频
     */
    @Bind(R.id.video_image_layout)
    RelativeLayout mVideoImageLayout;
    @Bind(R.id.grid_view)
    GridView mGridView;

    /**
     * Collects everything sent on publish: video and cover files, type id and title; compress and
     * the cover step replace its files in place.
     */
    AddFrozenGoodsVideoRequest mRequest = new AddFrozenGoodsVideoRequest();
    private String mVideoPath;
    private String mVideoImage;
    private CircleProgressDialog mProgressDialog;
    /**
     * isCompressing and isClickUpload together let a publish tap made during compression be
     * carried out by the compression callback.
     */
    private boolean isCompressing = false;//是否正在压缩视频
    private boolean isClickUpload = false;//是否点击了上传按钮
    private SelectVideoTypeAdapter mSelectVideoTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_xian_video);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);

        mVideoPath = getIntent().getStringExtra("video_path");
        mVideoImage = getIntent().getStringExtra("video_image_path");
        KeyboardUtils.hideKeyboard();

        Log.d(TAG, "onCreate: " + mVideoPath);
        // With no video path, the rest of setup is skipped, including the grid adapter, the
        // progress dialog and the type request.
        if (TextUtils.isEmpty(mVideoPath)) {
            ToastUtils.showToast("视频和图片为空");
            return;
        }

        Log.d(TAG, "onCreate: " + mVideoImage);
        if (!TextUtils.isEmpty(mVideoImage)) {
            File file = new File(mVideoImage);
            ImageHelper.display(file, mVideoImageIv);
            mRequest.video_thumb = file;
        }

        if (!TextUtils.isEmpty(mVideoPath)) {
            mRequest.video = new File(mVideoPath);
        }
        mProgressDialog = new CircleProgressDialog(getActivity());
        mProgressDialog.setMax(100);
        mProgressDialog.setTips("正在处理文件...");

        if (mRequest.video != null) {
            // Size in KB by integer division against 3 * 1024 = 3072 KB: a 5,000,000-byte file
            // (4882 KB) is compressed, a 3,145,728-byte file (exactly 3072 KB) is not.
            long length = mRequest.video.length() / 1024;
            KLog.d(TAG, "压缩前的视频大小为：" + length);
            if (length > 3 * 1024) {
                compress();
            }
        }

        mSelectVideoTypeAdapter = new SelectVideoTypeAdapter();
        mGridView.setAdapter(mSelectVideoTypeAdapter);

        // Position 0 is marked before the list arrives; onResponse sets mRequest.type to the first
        // entry's id so the highlight and the request agree.
        mSelectVideoTypeAdapter.setSelectPosition(0);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectVideoTypeAdapter.setSelectPosition(position);
                mRequest.type = ((CommonIdAndNameEntity) mSelectVideoTypeAdapter.getSelectData()).getId();
            }
        });


        frozen_goods_video_type();
    }

    private void frozen_goods_video_type() {
        HttpApiImpl.getApi().frozen_goods_video_type(new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoTypeResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetFrozenGoodsVideoTypeResponse response) {
                // mGridView is nulled by ButterKnife.unbind in onDestroy, so a null here means the
                // screen is gone and the response is dropped.
                if (mGridView == null) return;
                List<CommonIdAndNameEntity> list = response.getList();
                mSelectVideoTypeAdapter.clearAndAddAll(list);
                // When the list has no entries, the adapter is still refilled but mRequest.type
                // keeps whatever it held before.
                if (CommonUtils.notEmpty(list)) {
                    mRequest.type = list.get(0).getId();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboard();
    }

    @Override
    public void leftBtnClick() {
        clickBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the confirmation dialog instead of super, so leaving this way goes
        // through the dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clickBack() {
        final CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setCustomMessage("确认要放弃发布？");
        customDialog.setLeftText("确认放弃");
        customDialog.setRightText("取消");
        customDialog.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customDialog.show();
    }

    private void compress() {
        // Output goes to a new random-named .mp4 in HttpApiImpl.MOVIE_FILE_DIR, so each run writes
        // its own file.
        final File outFile = new File(new File(HttpApiImpl.MOVIE_FILE_DIR), UUID.randomUUID() + ".mp4");
        final String srcPath = mRequest.video.getPath();

        // Set before exec so that a doPublish arriving while the encoder works waits instead of
        // uploading the uncompressed file.
        isCompressing = true;
        EpVideo epVideo = new EpVideo(srcPath);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outFile.getAbsolutePath());
        outputOption.setWidth(320);
        outputOption.setHeight(560);
        outputOption.frameRate = 25;
        outputOption.bitRate = 2;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                isCompressing = false;
                // On success the source file is deleted and the request switches to the compressed
                // output, which the preview in onClick then plays as well.
                FileUtils.deleteFile(srcPath);
                mRequest.video = outFile;
                KLog.d(TAG, "压缩后的视频大小为：" + mRequest.video.length() / 1024 + " kb");
                if (isClickUpload) {
                    doPublish();
                }
            }

            @Override
            public void onFailure() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                isCompressing = false;
                Log.d(TAG, "onFail: ");
                if (isClickUpload) {
                    doPublish();
                }
            }

            @Override
            public void onProgress(float v) {
                Log.d(TAG, "onProgress: " + v);
                // Progress arrives as a fraction: 0.42 becomes 42; values past 100 are dropped,
                // matching the dialog's max of 100.
                final float v1 = v * 100;
                if (v1 > 100) return;
                mProgressDialog.setProgress((int) v1);
            }
        });
    }

    /**
     * 检测视频是否压缩完毕，在执行上传
     */
    public void doPublish() {
        // mVideoImageIv is nulled by unbind, so this stops a delayed call from the compression
        // callback after the activity is destroyed.
        if (mVideoImageIv == null) return;  //避免上传的时候，已经关闭页面
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
            return;
        }
        mRequest.title = mAddFrozenGoodsContent.getText().toString();
        if (TextUtils.isEmpty(mRequest.title)) {
            ToastUtils.showToast("请输入发布标题");
            return;
        }

        KeyboardUtils.hideKeyboard(this);
        // From here the publish is remembered; if compression is still running, its callback calls
        // doPublish again, which re-reads the title and ends in upload.
        isClickUpload = true;
        showLoadingDialog();
        if (!isCompressing) {
            upload();
        }
    }

    private void upload() {
        if (mRequest.video == null) {
            ToastUtils.showToast("没有视频");
            dismissLoadingDialog();
            return;
        }
        // Whole megabytes by integer division: 8,388,607 bytes gives 7 and passes, 8,388,608 bytes
        // gives 8 and is rejected.
        long videoSize = mRequest.video.length() / 1024 / 1024;
        if (videoSize >= 8) {
            ToastUtils.showToast("视频太大");
            dismissLoadingDialog();
            return;
        }

        showLoadingDialog();

        File file = mRequest.video_thumb;
        // Without a cover image the request is submitted as is and the screen closes; only a cover
        // goes through Luban.
        if (file == null) {
            UploadVideoUtils.add_frozen_goods_video(mRequest);
            finish();
            return;
        }
        Luban.with(this).load(file).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(File file) {
                // If Luban returns no usable file, the original cover stays in the request.
                if (file != null && file.exists()) {
                    //压缩成功后的file对象
                    mRequest.video_thumb = file;
                }

                Log.d(TAG, "压缩成功，upload: 图片大小为：" + mRequest.video_thumb.length() / 1024);
                UploadVideoUtils.add_frozen_goods_video(mRequest);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // A failed cover compression does not block publishing; the uncompressed cover is
                // sent instead.
                dismissLoadingDialog();
                Log.d(TAG, "压缩失败，upload: 图片大小为：" + mRequest.video_thumb.length() / 1024);
                UploadVideoUtils.add_frozen_goods_video(mRequest);
                finish();
            }
        }).launch();

    }



    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_layout:
                doPublish();
                break;
            case R.id.my_video_layout:
                startActivity(new Intent(getContext(), MyShengXianVideoActivity.class));
                break;
            case R.id.video_image_layout:
                // The guard checks the intent path, but the player is given mRequest.video, which
                // after compression is the smaller output file.
                if (TextUtils.isEmpty(mVideoPath)) {
                    ToastUtils.showToast("视频链接为空");
                    return;
                }
                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                intent.putExtra("video_path", mRequest.video.getAbsolutePath());
                intent.putExtra("video_image_path", mVideoImage);
                intent.putExtra("type", VideoPlayerActivity.TYPE_FILE);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the null checks in onResponse and doPublish use
        // to detect a closed screen.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }
}
