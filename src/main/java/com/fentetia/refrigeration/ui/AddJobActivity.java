/*
 * Lets a user post a job advert with text, a contact number, five dictionary selections and either
 * pictures or one video. Media arrives through bus events from pickers: picture events put files
 * on the request and clear any video, and video events clear the pictures and start a background
 * compression of the clip. Submitting from the top bar's right button waits for that compression
 * if it is still running, then validates the fields in a fixed order and sends the request. On
 * success it posts a refresh event and closes. All form state lives in one shared request object
 * that the pickers, the event handlers and the publish step fill in.
 */
package com.fentetia.refrigeration.ui;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddJobRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.RefreshJobEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CircleProgressDialog;
import com.fentetia.refrigeration.dialog.SelectDealTypeWindow;
import com.fentetia.refrigeration.dialog.SelectEducationTypeWindow;
import com.fentetia.refrigeration.dialog.SelectJobClassifyWindow;
import com.fentetia.refrigeration.dialog.SelectRecruitSalaryRangeWindow;
import com.fentetia.refrigeration.dialog.SelectWelfareWindow;
import com.fentetia.refrigeration.dialog.ZhuanXianImageVideoWindow;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FileUtils;
import com.fentetia.refrigeration.utils.JobUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class AddJobActivity extends BaseActivity {

    TopBar mTopBar;
    SelectImageGridView mAddFrozenGoodsImages;
    ImageView mAddImageLayout;
    ImageView mVideoImageIv;
    RelativeLayout mVideoImageLayout;
    EditText mGoodsContentEt;
    WithClearEditText mCarMasterPhoneEt;
    TextView mSelectSalaryRangeTv;
    TextView mSelectJobTypeTv;
    TextView mSelectDealTypeTv;
    TextView mSelectWelfareTypeTv;
    TextView mSelectEducationTypeTv;

    /**
     * Filled piece by piece as the user picks values; doPublish reads its id fields and overwrites
     * content and mobile from the text boxes just before sending.
     */
    AddJobRequest mAddJobRequest = new AddJobRequest();
    private CircleProgressDialog mProgressDialog;
    /**
     * True from the start of compress until either editor callback, so submitData knows whether
     * job_video is final yet.
     */
    private boolean isCompressing = false;
    /**
     * Records that the user pressed submit during compression; the compression callbacks check it
     * to publish automatically once the file is ready.
     */
    private boolean isClickUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_job_layout);
        ButterKnife.bind(this);
        // Registered before any picker can be opened, so the image and video events posted back to
        // this activity are received; unregistered in onDestroy.
        EventUtils.register(this);
        mTopBar.setTopBarClickListener(this);

        //添加联系号码一般为用户当前用户的电话号码
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        // Starts empty so a missing cached user, or one with no number, leaves the phone box
        // blank.
        String mobile = "";
        if (cacheUserInfo != null) {
            mobile = cacheUserInfo.getMobile();
        }

        if (!TextUtils.isEmpty(mobile)) {
            mCarMasterPhoneEt.setText(mobile);
            mAddJobRequest.mobile = mobile;
        }

        // When the grid's last picture is removed (count 0), the add button returns and the image
        // list on the request is cleared, so no stale files are uploaded.
        mAddFrozenGoodsImages.setCountChangeListener(new SelectImageGridView.OnImageCountChangeListener() {
            @Override
            public void onChange(int count) {
                if (count <= 0) {
                    mAddImageLayout.setVisibility(View.VISIBLE);
                    mAddFrozenGoodsImages.setVisibility(View.GONE);
                    mVideoImageLayout.setVisibility(View.GONE);
                    mAddJobRequest.imgs = null;
                } else {
                    mAddImageLayout.setVisibility(View.GONE);
                    mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
                    mVideoImageLayout.setVisibility(View.GONE);
                }
            }
        });

        //获取工作属性
        JobUtils.get_job_attr();
        // Puts focus and the keyboard on the job description box as soon as the screen opens.
        KeyboardUtils.showSoftInput(mGoodsContentEt);
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent event) {
        List<String> files = event.getFiles();
        if (null != files && files.size() > 0) {
            mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
            mAddImageLayout.setVisibility(View.GONE);
            mVideoImageLayout.setVisibility(View.GONE);
            // The file list is taken from the grid's own data, not from the event, and setting it
            // clears the video fields, so a request never carries both media kinds.
            mAddJobRequest.imgs = mAddFrozenGoodsImages.getData().getFiles();
            mAddJobRequest.job_video = null;
            mAddJobRequest.video_thumb = null;
        } else {
            mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
            mAddImageLayout.setVisibility(View.GONE);
            mVideoImageLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onGetVideoEvent(GetVideoEvent event) {
        // Video events of any other use type are for other screens and are ignored here.
        if (event.getType() != UseType.ZhuanXian) {
            return;
        }
        mAddFrozenGoodsImages.setVisibility(View.GONE);
        mAddImageLayout.setVisibility(View.GONE);
        mVideoImageLayout.setVisibility(View.VISIBLE);
        String video_image_path = event.getVideo_image_path();
        if (!TextUtils.isEmpty(video_image_path)) {
            File file = new File(video_image_path);
            ImageHelper.display(file, mVideoImageIv);
            // The thumbnail is attached only when the event supplies a path; otherwise video_thumb
            // keeps its previous value.
            mAddJobRequest.video_thumb = file;
        }

        mAddJobRequest.job_video = new File(event.getVideo_path());
        // Picking a video discards any selected pictures, mirroring how a picture event discards
        // the video.
        mAddJobRequest.imgs = null;
        //压缩视频
        compress();
    }

    //压缩视频
    private void compress() {
        // The dialog is built here but only shown if the user submits before compression ends.
        mProgressDialog = new CircleProgressDialog(getActivity());
        mProgressDialog.setMax(100);
        mProgressDialog.setTips("正在处理文件...");
        // A random UUID name keeps each compressed output distinct within the movie directory.
        final File outFile = new File(new File(HttpApiImpl.MOVIE_FILE_DIR), UUID.randomUUID() + ".mp4");
        final String srcPath = mAddJobRequest.job_video.getPath();
        isCompressing = true;
        //压缩
        EpVideo epVideo = new EpVideo(srcPath);//要压缩的视频地址
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outFile.getAbsolutePath());//输出到指定目录
        // The clip is re-encoded at 320 by 560 pixels and 25 frames per second.
        outputOption.setWidth(320);//分辨率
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
                //将原视频删除，使用压缩完的
                FileUtils.deleteFile(srcPath);
                mAddJobRequest.job_video = outFile;
                KLog.d("BaseActivity", "压缩后的视频大小为：" + mAddJobRequest.job_video.length() / 1000);
                // Publishes now only if submit was pressed while compression ran; otherwise the
                // next submit publishes directly.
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
                Log.d("BaseActivity", "onFail: ");
                if (isClickUpload) {
                    doPublish();
                }
            }

            @Override
            public void onProgress(float v) {
                Log.d("BaseActivity", "onProgress: " + v);
                // The editor reports a fraction, so 0.42 becomes 42 and is cast to int; readings
                // that scale above 100 are skipped so the dialog never passes its maximum of 100.
                float progress = v * 100;
                if (progress > 100) {
                    return;
                }
                mProgressDialog.setProgress((int) progress);
            }
        });
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        KeyboardUtils.hideKeyboard(getActivity());
        submitData();
    }

    private void submitData() {
        KeyboardUtils.hideKeyboard(getActivity());
        // With no video there is nothing to wait for, so validation and sending start at once.
        if (mAddJobRequest.job_video == null) {
            doPublish();
            return;
        }
        isClickUpload = true;
        showLoadingDialog();
        // If compression has already finished, publish now; otherwise the progress dialog is shown
        // and compress's callback calls doPublish later.
        if (!isCompressing) {
            doPublish();
        } else if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    private void doPublish() {
        // Cleared first so a compression callback arriving afterwards cannot publish a second
        // time.
        isClickUpload = false;
        dismissLoadingDialog();
        // The loading dialog was dismissed just above, so a failed check leaves the screen usable
        // for another try.
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
            return;
        }

        // Text is re-read and trimmed here, so a description of only spaces counts as empty and is
        // rejected.
        mAddJobRequest.content = mGoodsContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(mAddJobRequest.content)) {
            ToastUtils.showEmptyError("工作内容");
            return;
        }

        mAddJobRequest.mobile = mCarMasterPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(mAddJobRequest.mobile)) {
            ToastUtils.showEmptyError("联系方式");
            return;
        }

        // Each remaining check stops at the first empty id, in the order salary, job type,
        // settlement, welfare, education, and names that field in the toast.
        if (TextUtils.isEmpty(mAddJobRequest.sid)) {
            ToastUtils.showEmptyError("薪资范围");
            return;
        }

        if (TextUtils.isEmpty(mAddJobRequest.tid)) {
            ToastUtils.showEmptyError("工种分类");
            return;
        }

        if (TextUtils.isEmpty(mAddJobRequest.mid)) {
            ToastUtils.showEmptyError("结算方式");
            return;
        }

        if (TextUtils.isEmpty(mAddJobRequest.wid)) {
            ToastUtils.showEmptyError("基本福利");
            return;
        }

        if (TextUtils.isEmpty(mAddJobRequest.eid)) {
            ToastUtils.showEmptyError("学历");
            return;
        }

        // The dialog is closed in both the error and the response callback, whatever the outcome.
        showLoadingDialog();
        HttpApiImpl.getApi().add_job_info(mAddJobRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // Only a response that HttpUtils accepts counts as success; any other is shown to
                // the user and the screen stays open for editing.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("发布招聘成功！");
                    // Lets other screens listening for RefreshJobEvent reload their job lists
                    // before this one closes.
                    EventUtils.post(new RefreshJobEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Shared handler for every view the binder wires up, told apart by id; the keyboard is hidden
     * first so popups are not covered.
     */
    public void onViewClicked(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.add_image_layout:
                ZhuanXianImageVideoWindow window1 = new ZhuanXianImageVideoWindow(getContext());
                window1.showAtLocation(mAddFrozenGoodsImages, Gravity.CENTER, 0, 0);
                break;
            case R.id.video_image_layout:
                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                // Passes the current video file and, if set, its thumbnail path to the player
                // screen.
                intent.putExtra("video_path", mAddJobRequest.job_video.getAbsolutePath());
                if (mAddJobRequest.video_thumb != null) {
                    intent.putExtra("video_image_path", mAddJobRequest.video_thumb.getAbsolutePath());
                }
                startActivity(intent);
                break;
            case R.id.select_salary_range_layout: {
                // Each single-choice selector follows the same pattern: its callback stores the
                // chosen id on the request for validation and shows the chosen name in the
                // matching row.
                SelectRecruitSalaryRangeWindow window = new SelectRecruitSalaryRangeWindow(this, false);
                window.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void callback(CommonIdAndNameEntity data) {
                        mAddJobRequest.sid = data.getId();
                        mSelectSalaryRangeTv.setText(data.getName());
                    }
                });

                window.showFromBottom(this);
            }
            break;
            case R.id.select_job_type_layout: {
                SelectJobClassifyWindow window = new SelectJobClassifyWindow(this, false);
                window.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void callback(CommonIdAndNameEntity data) {
                        mAddJobRequest.tid = data.getId();
                        mSelectJobTypeTv.setText(data.getName());
                    }
                });

                window.showFromBottom(this);
            }
            break;
            case R.id.select_deal_type_layout: {
                SelectDealTypeWindow window = new SelectDealTypeWindow(this, false);
                window.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void callback(CommonIdAndNameEntity data) {
                        mAddJobRequest.mid = data.getId();
                        mSelectDealTypeTv.setText(data.getName());
                    }
                });

                window.showFromBottom(this);
            }
            break;
            case R.id.select_welfare_type_layout: {
                SelectWelfareWindow window = new SelectWelfareWindow(this);
                window.setCallback(new CommonDataCallback<List<CommonIdAndNameEntity>>() {
                    @Override
                    public void callback(List<CommonIdAndNameEntity> data) {
                        // Welfare allows several choices, so the chosen ids are joined by
                        // AppCommonUtils.getIdList into one string for wid.
                        mAddJobRequest.wid = AppCommonUtils.getIdList(data, new AppCommonUtils.GetIdCallback<CommonIdAndNameEntity>() {
                            @Override
                            public String getId(CommonIdAndNameEntity data) {
                                return data.getId();
                            }
                        });

                        // The same helper is reused with a callback returning names, so the row
                        // shows the joined names in the same order as the ids.
                        mSelectWelfareTypeTv.setText(AppCommonUtils.getIdList(data, new AppCommonUtils.GetIdCallback<CommonIdAndNameEntity>() {
                            @Override
                            public String getId(CommonIdAndNameEntity data) {
                                return data.getName();
                            }
                        }));
                    }
                });

                window.showFromBottom(this);
            }
            break;
            case R.id.select_education_type_layout: {
                SelectEducationTypeWindow window = new SelectEducationTypeWindow(this);
                window.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void callback(CommonIdAndNameEntity data) {
                        mAddJobRequest.eid = data.getId();
                        mSelectEducationTypeTv.setText(data.getName());
                    }
                });

                window.showFromBottom(this);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus stops delivering events to this finished
        // activity; unbinding then clears the view fields.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
