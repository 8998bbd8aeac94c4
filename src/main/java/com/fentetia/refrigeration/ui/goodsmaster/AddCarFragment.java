/*
 * Collects a vehicle listing into one AddCarRequest and posts it to the server. The listing holds
 * route, plate, length and type, contact phone, departure time, message, and either up to three
 * photos or one video. On view creation the fragment registers for events, prefills the phone from
 * the cached user and fetches the owner's saved car to prefill plate, length and type. Clicks open
 * pickers whose callbacks write ids into the request, while photo and video selections arrive as
 * events and replace each other. A chosen video is compressed in the background, and isCompressing
 * with isClickUpload defer a submit made during compression until encoding ends.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddCarRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CarLengthAndTypeEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetCarOwnerResponse;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCarLengthAndCarTypeDialog;
import com.fentetia.refrigeration.dialog.SelectCityWithHistoryDialog;
import com.fentetia.refrigeration.dialog.SelectLogisticsCarTimeDialog;
import com.fentetia.refrigeration.dialog.ZhuanXianImageVideoWindow;
import com.fentetia.refrigeration.entity.event.AddCarEvent;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.utils.FileUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class AddCarFragment extends BaseFragment {

    TextView mStartAddressTv;
    TextView mEndAddressTv;
    WithClearEditText mCarCardNumberEt;
    TextView mSelectCarLengthTv;
    WithClearEditText mCarMasterPhoneEt;
    TextView mSelectTimeTv;
    EditText mMessageEt;
    SelectImageGridView mAddFrozenGoodsImages;
    ImageView mAddImageLayout;
    ImageView mVideoImageIv;
    RelativeLayout mVideoImageLayout;
    /**
     * Shared accumulator: the car lookup, every picker callback and both event handlers write into
     * this one request, and doPublish reads it, so the last write to a field wins.
     */
    AddCarRequest mAddCarRequest = new AddCarRequest();
    /**
     * Comes from the cached user and stays null when no user is cached; getCarData passes it to
     * the car lookup as it stands.
     */
    private String mUid;
    private CircleProgressDialog mProgressDialog;
    /**
     * 视频是否正在压缩
     */
    private boolean isCompressing = false;
    /**
     * 是否已经点击了上传按钮
     */
    private boolean isClickUpload = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_car, container, false);
        // Binding here assigns the view fields before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so photo and video events reach this
        // fragment only while its views are bound.
        EventUtils.register(this);
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        String mobile = "";
        if (cacheUserInfo != null) {
            mobile = cacheUserInfo.getMobile();
            mUid = cacheUserInfo.getUid();
        }
        // The phone is put into both the field and the request. doPublish later re-reads the
        // field, so the user's edits still win.
        if (!TextUtils.isEmpty(mobile)) {
            mCarMasterPhoneEt.setText(mobile);
            mAddCarRequest.mobile = mobile;
        }
        getCarData();

        // Photos are capped at three. The listener swaps the add button and the grid as the count
        // changes; for example, removing the last photo gives count 0 and brings the add button
        // back.
        mAddFrozenGoodsImages.setMaxSize(3);
        mAddFrozenGoodsImages.setCountChangeListener(new SelectImageGridView.OnImageCountChangeListener() {
            @Override
            public void onChange(int count) {
                if (count <= 0) {
                    mAddImageLayout.setVisibility(View.VISIBLE);
                    mAddFrozenGoodsImages.setVisibility(View.GONE);
                    mVideoImageLayout.setVisibility(View.GONE);
                } else {
                    mAddImageLayout.setVisibility(View.GONE);
                    mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
                    mVideoImageLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        // Unbinding nulls the view fields, and the car-lookup callbacks test one of them to skip
        // UI work once the view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * 获取车辆信息
     */
    private void getCarData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_car_owner(mUid, new OkHttpClientManager.ResultCallback<GetCarOwnerResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null start-address field means the view was destroyed before the reply came,
                // so all UI work is skipped, including dismissing the loading dialog.
                if(mStartAddressTv==null){
                    return;
                }
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetCarOwnerResponse response) {
                if(mStartAddressTv==null){
                    return;
                }
                dismissLoadingDialog();
                // Only a well-formed reply prefills the form; otherwise the server's message is
                // shown as a toast.
                if (HttpUtils.isRightData(response)) {
                    resolve(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Prefills from the saved car. A length of "9.6" shows as 9.6 followed by 米, and a non-empty
     * type is then appended after a space. The request gets the id fields, not the display text,
     * and they are copied even when empty. So an empty length id still stops doPublish at the
     * length check.
     */
    private void resolve(GetCarOwnerResponse response) {
        if (response != null) {
            if (!TextUtils.isEmpty(response.getPlate_number())) {
                mCarCardNumberEt.setText(response.getPlate_number());
            }
            if (!TextUtils.isEmpty(response.getVehicle_length())) {
                mSelectCarLengthTv.setText(response.getVehicle_length() + "米");
            }
            if (!TextUtils.isEmpty(response.getVehicle_type())) {
                mSelectCarLengthTv.append(" " + response.getVehicle_type());
            }

            mAddCarRequest.car_number = response.getPlate_number();
            mAddCarRequest.car_length = response.getVehicle_length_id();
            mAddCarRequest.car_type = response.getVehicle_type_id();
        }
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent event) {
        // The event only signals a selection; the request takes the grid's own file list. It also
        // drops the video and thumbnail, because a request carries photos or a video, not both.
        // With no files, the grid is still shown but the request's images stay as they were.
        List<String> files = event.getFiles();
        if (files != null && files.size() > 0) {
            mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
            mAddImageLayout.setVisibility(View.GONE);
            mVideoImageLayout.setVisibility(View.GONE);
            mAddCarRequest.imgs = mAddFrozenGoodsImages.getData().getFiles();
            mAddCarRequest.car_video = null;
            mAddCarRequest.video_thumb = null;
        } else {
            mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
            mAddImageLayout.setVisibility(View.GONE);
            mVideoImageLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onGetVideoEvent(GetVideoEvent event) {
        // Video events are shared across screens, and only those of type ZhuanXian are handled
        // here.
        if (event.getType() != UseType.ZhuanXian) {
            return;
        }
        mAddFrozenGoodsImages.setVisibility(View.GONE);
        mAddImageLayout.setVisibility(View.GONE);
        mVideoImageLayout.setVisibility(View.VISIBLE);
        String video_image_path = event.getVideo_image_path();
        // The thumbnail is optional. Without a path, whatever video_thumb already held stays in
        // the request.
        if (!TextUtils.isEmpty(video_image_path)) {
            File file = new File(video_image_path);
            ImageHelper.display(file, mVideoImageIv);
            mAddCarRequest.video_thumb = file;
        }
        // Setting the video drops any photos. Compression then starts, and on success it replaces
        // car_video with the compressed file.
        mAddCarRequest.car_video = new File(event.getVideo_path());
        mAddCarRequest.imgs = null;
        compress();
    }

    public void onViewClicked(View view) {
        // Hides the keyboard first so the dialogs and pickers opened below are not covered by it.
        KeyboardUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.start_address_tv://出发地
                SelectCityWithHistoryDialog startDialog = new SelectCityWithHistoryDialog(getActivity());
                startDialog.setTitle("出发地");
                startDialog.setShowReset(false);
                startDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity entity) {
                        // Each level is stored only when it was picked. A level left null keeps
                        // whatever an earlier pick stored, and only the province id is required by
                        // doPublish.
                        if (entity.getProvince() != null) {
                            mAddCarRequest.start_province_id = entity.getProvince().getId();
                        }
                        if (entity.getCity() != null) {
                            mAddCarRequest.start_city_id = entity.getCity().getId();
                        }
                        if (entity.getArea() != null) {
                            mAddCarRequest.start_area_id = entity.getArea().getId();
                        }
                        String pickupAddress = entity.toFormat();
                        mStartAddressTv.setText(pickupAddress);
                    }
                });
                startDialog.show();
                break;
            case R.id.end_address_tv://目的地
                SelectCityWithHistoryDialog endDialog = new SelectCityWithHistoryDialog(getActivity());
                endDialog.setTitle("目的地");
                endDialog.setShowReset(false);
                endDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity entity) {
                        if (entity.getProvince() != null) {
                            mAddCarRequest.end_province_id = entity.getProvince().getId();
                        }
                        if (entity.getCity() != null) {
                            mAddCarRequest.end_city_id = entity.getCity().getId();
                        }
                        if (entity.getArea() != null) {
                            mAddCarRequest.end_area_id = entity.getArea().getId();
                        }
                        // The label shows the formatted address, while the request holds only the
                        // ids stored above.
                        String pickupAddress = entity.toFormat();
                        mEndAddressTv.setText(pickupAddress);
                    }
                });
                endDialog.show();
                break;
            case R.id.select_car_length_tv://车长
                SelectCarLengthAndCarTypeDialog lengthAndCarTypeDialog = new SelectCarLengthAndCarTypeDialog(getActivity());
                lengthAndCarTypeDialog.setDialogCallback(new CommonDialogCallback<CarLengthAndTypeEntity>() {
                    @Override
                    public void onResponse(CarLengthAndTypeEntity response) {
                        CommonIdAndNameEntity carLength = response.getLength();
                        CommonIdAndNameEntity carType = response.getType();
                        // Ids become strings by concatenation with an empty string. The label
                        // reads as the length name followed by 米, a space, then the type name.
                        mAddCarRequest.car_length = "" + carLength.getId();
                        mAddCarRequest.car_type = "" + carType.getId();
                        mSelectCarLengthTv.setText(String.format("%s米 %s", carLength.getName(), carType.getName()));
                    }
                });
                lengthAndCarTypeDialog.show();
                break;
            case R.id.select_time_layout://出发时间
                SelectLogisticsCarTimeDialog carTimeDialog = new SelectLogisticsCarTimeDialog(getActivity());
                carTimeDialog.setCallback(new CommonDataCallback<SelectLogisticsCarTimeDialog.TimeEntity>() {
                    @Override
                    public void callback(SelectLogisticsCarTimeDialog.TimeEntity data) {
                        mSelectTimeTv.setText(data.getShowTime());
                        // The request stores the picked date and the picker's position as the time
                        // slice, not the text shown on screen.
                        mAddCarRequest.starttime = data.getDate();
                        mAddCarRequest.time_slice = "" + data.getPosition();
                    }
                });
                carTimeDialog.show();
                break;
            case R.id.submit_btn:
                submitData();
                break;
            case R.id.add_image_layout:
                ZhuanXianImageVideoWindow window = new ZhuanXianImageVideoWindow(getContext());
                // The popup is centred over the photo grid wherever the tap was.
                window.showAtLocation(mAddFrozenGoodsImages, Gravity.CENTER, 0, 0);
                break;
            case R.id.video_image_layout:
                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                // Before compression succeeds car_video is the source file, and afterwards it is
                // the compressed output, so the player shows whichever is current.
                intent.putExtra("video_path", mAddCarRequest.car_video.getAbsolutePath());
                if (mAddCarRequest.video_thumb != null) {
                    intent.putExtra("video_image_path", mAddCarRequest.video_thumb.getAbsolutePath());
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Re-encodes the chosen video into a new mp4 in the movie directory at 320 by 560 and 25
     * frames per second. The progress dialog is built here but only shown when submit is pressed
     * during encoding.
     */
    private void compress() {
        mProgressDialog = new CircleProgressDialog(getActivity());
        mProgressDialog.setMax(100);
        mProgressDialog.setTips("正在处理文件...");

        // A random UUID name keeps each output from overwriting an earlier one in the same
        // directory.
        final File outFile = new File(new File(HttpApiImpl.MOVIE_FILE_DIR), UUID.randomUUID() + ".mp4");
        final String srcPath = mAddCarRequest.car_video.getPath();
        // Set before encoding starts, so a submit pressed meanwhile waits instead of publishing
        // the source file.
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
                // On success the source file is deleted and the request switches to the output
                // file. The logged size is bytes divided by 1000; for example, 2,500,000 bytes
                // logs 2500.
                FileUtils.deleteFile(srcPath);
                mAddCarRequest.car_video = outFile;
                KLog.d("BaseFragment", "压缩后的视频大小为：" + mAddCarRequest.car_video.length() / 1000);
                // Publishes only if submit was pressed while encoding; otherwise the compressed
                // file waits for the next submit.
                if (isClickUpload) {
                    doPublish();
                }
            }

            @Override
            public void onFailure() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // On failure car_video still points to the source file, so a waiting submit sends
                // the uncompressed video.
                isCompressing = false;
                Log.d("BaseFragment", "onFail: ");
                if (isClickUpload) {
                    doPublish();
                }
            }

            @Override
            public void onProgress(float v) {
                Log.d("BaseFragment", "onProgress: " + v);
                // The fraction is scaled to a percentage, so 0.42 gives 42. Anything above 100,
                // such as 1.05 giving 105, is skipped so the bar never passes its maximum of 100.
                float progress = v * 100;
                if (progress > 100) {
                    return;
                }
                mProgressDialog.setProgress((int) progress);
            }
        });
    }

    /**
     * 提交车辆信息
     */
    private void submitData() {
        // With no video there is no compression to wait for, so it publishes at once.
        if (mAddCarRequest.car_video == null) {
            doPublish();
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        // Flagged before the check so that an encoding callback that fires later knows to publish.
        // If encoding is still running, the progress dialog is shown and publishing waits for
        // onSuccess or onFailure.
        isClickUpload = true;
        if (!isCompressing) {
            doPublish();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
        }
    }

    private void doPublish() {
        // Reset first so that a submit leads to at most one publish attempt, even when validation
        // below fails.
        isClickUpload = false;
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
            return;
        }
        // Checks stop at the first missing item, in this order: start province, end province,
        // plate, length, phone. The message, time and media are not checked.
        if (TextUtils.isEmpty(mAddCarRequest.start_province_id)) {
            ToastUtils.showEmptyError("出发地址");
            return;
        }
        if (TextUtils.isEmpty(mAddCarRequest.end_province_id)) {
            ToastUtils.showEmptyError("目的地址");
            return;
        }
        // Plate and phone are re-read from their fields, so text typed after the prefill is what
        // gets sent.
        mAddCarRequest.car_number = mCarCardNumberEt.getText().toString();
        if (TextUtils.isEmpty(mAddCarRequest.car_number)) {
            ToastUtils.showEmptyError("车牌号");
            return;
        }
        if (TextUtils.isEmpty(mAddCarRequest.car_length)) {
            ToastUtils.showEmptyError("车长");
            return;
        }
        mAddCarRequest.mobile = mCarMasterPhoneEt.getText().toString();
        if (TextUtils.isEmpty(mAddCarRequest.mobile)) {
            ToastUtils.showEmptyError("联系电话");
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        mAddCarRequest.message = mMessageEt.getText().toString();
        showLoadingDialog();
        // The request goes out with either photos or a video attached, depending on which
        // selection came last.
        HttpApiImpl.getApi().add_car(mAddCarRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // On success it posts AddCarEvent to subscribers and closes the host activity.
                // getActivity can be null if the fragment was detached before the reply arrived.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("恭喜上报成功！");
                    EventUtils.post(new AddCarEvent());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
