/*
 * Composes and posts a frozen-goods listing, either new or re-published from an entity passed in
 * the arguments under "data". Text, phone, category, the supply or demand choice, and selected
 * images or a video all feed one shared AddFrozenGoodsRequest. Images and videos arrive as
 * EventBus events that switch which panel is visible. A large video is compressed with EpEditor
 * first. If that compression is still running when doPublish validates the form, the compression
 * callbacks call doPublish again. A new post goes to add_frozen_goods and a re-publish to
 * release_frozen_goods; a good response posts two refresh events and finishes.
 */
package com.fentetia.refrigeration.ui.discover.function;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddFrozenGoodsRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.RefreshCurrentFrozenGoodsEvent;
import com.fenneren.api.bean.eventbus.RefreshSellFrozenStoresEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectFrozenGoodsTypeDialog;
import com.fentetia.refrigeration.fragment.BaseLazyLoadFragment;
import com.fentetia.refrigeration.ui.FrozenGoodsRecodeActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.ui.shop.UploadVideoActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FileUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class AddFrozenGoodsFragment extends BaseLazyLoadFragment {

    private static final String TAG = "AddFrozenGoodsFragment";

    /**
     * These fields are filled by the ViewBinder in onCreateView and nulled in onDestroyView.
     * Callbacks test them for null to detect that the view is gone.
     */
    EditText mAddFrozenGoodsContent;
    SelectImageGridView mAddFrozenGoodsImages;
    WithClearEditText mGoodsMasterTel;
    TextView mSelectTypeTv;
    ImageView mVideoImageIv;
    RelativeLayout mVideoImageLayout;
    RadioGroup mGongQiuRadioGroup;
    LinearLayout mSelectFunctionLayout;

    /**
     * One request object serves the whole life of the fragment. setRepublishData, the type dialog,
     * setVideoType and compress each fill part of it, and doPublish fills the rest just before
     * upload.
     */
    AddFrozenGoodsRequest mFrozenGoodsRequest = new AddFrozenGoodsRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_frozen_goods_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This pairs with the unregister in onDestroyView, so onReceiveImage and onGetVideoEvent
        // run only while the views are bound.
        EventUtils.register(this);

        // The image grid starts hidden and is shown when a SelectImageEvent arrives.
        mAddFrozenGoodsImages.setVisibility(View.GONE);

        // set 发布人的信息
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        if (userInfo != null) {
            setData(userInfo);
        }
        // Supply is the default. setRepublishData, called after this, may switch the choice to
        // demand, so the order of these calls matters.
        mGongQiuRadioGroup.check(R.id.gong_ying_radio_button);
        KeyboardUtils.showSoftInput(mAddFrozenGoodsContent);

        // Runs after the cached user's mobile is set, so a re-published item's mobile replaces it.
        setRepublishData();
    }

    private void setRepublishData() {
        if (getArguments() == null) {
            return;
        }
        Serializable serializable = getArguments().getSerializable("data");
        if (serializable == null) {
            return;
        }
        // Storing the entity makes upload take the re-publish path with this entity's id. A
        // non-entity value under "data" throws ClassCastException here.
        data = (GetFrozenGoodsListEntity.FrozenGoodsEntity) serializable;
        mAddFrozenGoodsContent.setText(data.getContent());
        mGoodsMasterTel.setText(data.getMobile());

        mSelectTypeTv.setText(data.getClassifyname());

        mFrozenGoodsRequest.cid = data.getCid();
        mFrozenGoodsRequest.fid = data.getFid();
        mFrozenGoodsRequest.province_id = data.getProvince_id();
        mFrozenGoodsRequest.province_name = data.getProvince_name();
        mFrozenGoodsRequest.city_id = data.getCity_id();
        mFrozenGoodsRequest.city_name = data.getCity_name();
        mFrozenGoodsRequest.supply_status = data.getSupply_status();

        // "1" means supply, as in doPublish. Any other value, including null, selects the demand
        // button.
        if (TextUtils.equals(mFrozenGoodsRequest.supply_status, "1")) {
            mGongQiuRadioGroup.check(R.id.gong_ying_radio_button);
        } else {
            mGongQiuRadioGroup.check(R.id.qiu_gou_radio_button);
        }
        // Null names become empty strings; the ids are kept exactly as received.
        if (mFrozenGoodsRequest.province_name == null) {
            mFrozenGoodsRequest.province_name = "";
        }
        if (mFrozenGoodsRequest.city_name == null) {
            mFrozenGoodsRequest.city_name = "";
        }
    }

    /**
     * When non-null, this switches upload from the add call to the re-publish call and supplies
     * the request id.
     */
    private GetFrozenGoodsListEntity.FrozenGoodsEntity data;
    private void setVideoType(GetVideoEvent event) {
        String videoPath = event.getVideo_path();

        // An empty or null path hides the video panel, the image grid and the option row alike.
        if (!TextUtils.isEmpty(videoPath)) {
            mVideoImageLayout.setVisibility(View.VISIBLE);
            mAddFrozenGoodsImages.setVisibility(View.GONE);
            mSelectFunctionLayout.setVisibility(View.GONE);

            String video_image_path = event.getVideo_image_path();
            if (!TextUtils.isEmpty(video_image_path)) {
                File file = new File(video_image_path);
                ImageHelper.display(file, mVideoImageIv);
                mFrozenGoodsRequest.video_thumb = file;
            }
            mFrozenGoodsRequest.goods_video = new File(videoPath);

            // The size is in thousands of bytes. A 3,000,000-byte file gives 3000, which is above
            // 2048 and triggers compression. A 2,000,000-byte file gives 2000 and is uploaded as
            // it is.
            long videoSize = mFrozenGoodsRequest.goods_video.length() / 1000;
            KLog.d(TAG, "压缩前的视频大小为：" + videoSize);

            // compress videos larger than about 2 MB
            if (videoSize > 2048) {
                compress();
            }
        } else {
            mVideoImageLayout.setVisibility(View.GONE);
            mAddFrozenGoodsImages.setVisibility(View.GONE);
            mSelectFunctionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while no view is bound. Otherwise it stores the entity so upload re-publishes
     * it, and fills only the content and mobile, not the category or supply status.
     */
    public void setData(GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
        if (mAddFrozenGoodsContent == null) {
            return;
        }
        this.data = data;
        mAddFrozenGoodsContent.setText(data.getContent());
        mGoodsMasterTel.setText(data.getMobile());
    }

    private void setData(UserInfo userInfo) {
        // Only the mobile is copied, and only when HttpUtils.isRightData accepts the user info.
        if (!HttpUtils.isRightData(userInfo)) {
            return;
        }
        String mobile = userInfo.getMobile();
        mGoodsMasterTel.setText(mobile);
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent event) {
        // Whichever branch runs, the grid becomes visible and the option row and video panel are
        // hidden.
        if (ListUtils.notEmpty(event.getFiles()) || ListUtils.notEmpty(mAddFrozenGoodsImages.getData().getFiles())) {
            mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
            mSelectFunctionLayout.setVisibility(View.GONE);
            mVideoImageLayout.setVisibility(View.GONE);
        } else {
            mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
            mSelectFunctionLayout.setVisibility(View.GONE);
            mVideoImageLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onGetVideoEvent(GetVideoEvent event) {
        setVideoType(event);
    }

    private CircleProgressDialog mProgressDialog;

    /**
     * doPublish sets this once the form passes validation. The compression callbacks read it to
     * decide whether to resume the publish the user already asked for.
     */
    private boolean isClickUpload = false;

    public void doPublish() {
        // A null field means the view is unbound, so there is no form to read.
        if (mSelectTypeTv == null) {
            return;
        }
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
            return;
        }

        mFrozenGoodsRequest.content = mAddFrozenGoodsContent.getText().toString();
        if (TextUtils.isEmpty(mFrozenGoodsRequest.content)) {
            ToastUtils.showToast("请输入发布内容");
            return;
        }

        // The image list may be empty; only the content and the mobile are required.
        mFrozenGoodsRequest.imgs = mAddFrozenGoodsImages.getData().getFiles();
        mFrozenGoodsRequest.mobile = mGoodsMasterTel.getText().toString();
        if (TextUtils.isEmpty(mFrozenGoodsRequest.mobile)) {
            ToastUtils.showToast("请输入联系人");
            return;
        }

        // Category id defaults to "0" when none was chosen in the type dialog or re-published data.
        if (TextUtils.isEmpty(mFrozenGoodsRequest.cid)) {
            mFrozenGoodsRequest.cid = "0";
        }
        // Any button other than supply, and also no selection (-1), maps to "2".
        int checkId = mGongQiuRadioGroup.getCheckedRadioButtonId();
        if (checkId == R.id.gong_ying_radio_button) {
            mFrozenGoodsRequest.supply_status = "1";
        } else {
            mFrozenGoodsRequest.supply_status = "2";
        }
        KeyboardUtils.hideKeyboard(getActivity());
        // The flag is set before the compression check so that a running compression calls
        // doPublish again when it ends. That second pass re-reads the form, finds isCompressing
        // false, and uploads.
        isClickUpload = true;
        // while compressing, the upload is resumed once compression finishes
        if (!isCompressing) {
            upload();
        } else {
            showLoadingDialog();
        }
    }

    private void upload() {
        showLoadingDialog();

        if (mFrozenGoodsRequest.goods_video != null) {
            long videoSize = mFrozenGoodsRequest.goods_video.length() / 1000;
            KLog.d(TAG, "压缩后的视频大小为：" + videoSize);
        }

        // When data is set, its id is copied into the request so the server updates that entry
        // instead of adding one.
        if (data == null) {
            HttpApiImpl.getApi().add_frozen_goods(mFrozenGoodsRequest, mResultCallback);
        } else {
            mFrozenGoodsRequest.id = data.getId();
            HttpApiImpl.getApi().release_frozen_goods(mFrozenGoodsRequest, mResultCallback);
        }
    }

    /**
     * Both callbacks return early when mSelectTypeTv is null, that is, when the view was destroyed
     * while the request was in flight.
     */
    private OkHttpClientManager.ResultCallback<BaseEntity> mResultCallback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
        @Override
        public void onError(Request request, Exception e) {
            if (mSelectTypeTv == null) {
                return;
            }
            dismissLoadingDialog();
            ToastUtils.showToast(e);
        }

        @Override
        public void onResponse(BaseEntity response) {
            if (mSelectTypeTv == null) {
                return;
            }
            dismissLoadingDialog();
            // The two posted events let other screens refresh their lists before this one
            // finishes.
            if (HttpUtils.isRightData(response)) {
                EventUtils.post(new RefreshSellFrozenStoresEvent());
                EventUtils.post(new RefreshCurrentFrozenGoodsEvent());
                ToastUtils.showToast(R.string.publish_success);
                finish();
            } else {
                ToastUtils.showToast(response);
            }
        }
    };

    /**
     * This is true from the start of compress until onSuccess or onFailure. While it is true,
     * doPublish only shows the loading dialog and leaves the upload to the callbacks.
     */
    private boolean isCompressing = false;

    private void compress() {
        mProgressDialog = new CircleProgressDialog(getActivity());
        mProgressDialog.setMax(100);
        mProgressDialog.setTips("正在处理文件...");
        // Each output file gets a random UUID name in MOVIE_FILE_DIR, so repeated compressions do
        // not overwrite one another.
        File outFile = new File(new File(HttpApiImpl.MOVIE_FILE_DIR), UUID.randomUUID() + ".mp4");
        String srcPath = mFrozenGoodsRequest.goods_video.getPath();

        isCompressing = true;
        final EpVideo epVideo = new EpVideo(srcPath);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outFile.getAbsolutePath());
        // The output is scaled to 320x560 at 25 frames per second, and bitRate is passed to
        // EpEditor as 2.
        outputOption.setWidth(320);
        outputOption.setHeight(560);
        outputOption.frameRate = 25;
        outputOption.bitRate = 2;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                if (mProgressDialog != null) mProgressDialog.dismiss();
                isCompressing = false;
                // On success the source file is deleted and the request points at the compressed
                // file. On failure the request keeps the original file, which is then uploaded
                // uncompressed.
                FileUtils.deleteFile(srcPath);
                mFrozenGoodsRequest.goods_video = outFile;
                KLog.d(TAG, "压缩后的视频大小为：" + mFrozenGoodsRequest.goods_video.length() / 1000);
                if (isClickUpload) {
                    doPublish();
                }
            }

            @Override
            public void onFailure() {
                if (mProgressDialog != null) mProgressDialog.dismiss();
                isCompressing = false;
                Log.d(TAG, "onFail: ");
                if (isClickUpload) {
                    doPublish();
                }
            }

            @Override
            public void onProgress(float progress) {
                Log.d(TAG, "onProgress: " + progress);
                // progress is a fraction: 0.37 becomes 37. Any value that maps above 100 is
                // skipped, so the dialog stays within its max of 100.
                float tP = progress * 100;
                if (tP > 100) {
                    return;
                }
                mProgressDialog.setProgress((int) tP);
            }
        });

    }

    /**
     * Hides the keyboard, then dispatches by view id for the six views the binder wires to this
     * method.
     */
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.select_type_layout:
                SelectFrozenGoodsTypeDialog selectFrozenGoodsTypeDialog = new SelectFrozenGoodsTypeDialog(getActivity());
                selectFrozenGoodsTypeDialog.setCallback(new CommonDialogCallback<FrozenGoodsClassifyEntity>() {
                    @Override
                    public void onResponse(FrozenGoodsClassifyEntity entity) {
                        // The dialog's cid and fid replace any re-published values. doPublish sets
                        // cid to "0" only when it is still empty.
                        mFrozenGoodsRequest.cid = entity.getId();
                        mFrozenGoodsRequest.fid = entity.getFid();
                        mSelectTypeTv.setText(entity.getName());
                    }
                });
                selectFrozenGoodsTypeDialog.show();
                break;
            case R.id.publish_image_text_layout:
                mAddFrozenGoodsImages.toSelectImage();
                break;
            case R.id.publish_video_layout:
                AppCommonUtils.checkPermissionAndVideo(UseType.Frozen);
                break;
            case R.id.upload_video_layout:
                Intent intent = new Intent(getContext(), UploadVideoActivity.class);
                intent.putExtra("use_type", UseType.Frozen);
                startActivity(intent);
                break;
            case R.id.my_dong_tai_layout:
                startActivity(new Intent(getContext(), FrozenGoodsRecodeActivity.class));
                break;
            case R.id.video_image_iv:
                // There is nothing to play until a video event has set goods_video.
                if (mFrozenGoodsRequest.goods_video == null) {
                    return;
                }
                Intent videoIntent = new Intent(getContext(), VideoPlayerActivity.class);

                videoIntent.putExtra("video_path", mFrozenGoodsRequest.goods_video.getAbsolutePath());
                // The thumbnail extra is null when the video event supplied no thumbnail path.
                videoIntent.putExtra("video_image_path", mFrozenGoodsRequest.video_thumb == null
                        ? null : mFrozenGoodsRequest.video_thumb.getAbsolutePath());
                startActivity(videoIntent);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the register in onViewCreated. Unbind then nulls the view
        // fields that the callbacks check.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
