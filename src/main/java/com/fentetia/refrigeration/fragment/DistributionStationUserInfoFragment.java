/*
 * Shows a user's profile and lets the user replace the avatar or the business license image. The
 * profile covers name, masked phone, avatar, company details, and ID card and license images. Data
 * comes from the member_index request on view creation or from a UserInfoChangeEvent; it is kept
 * in mUserInfo and painted by setData. Tapping a picture area records the target in mChangeType
 * and opens the image picker, whose SelectImageEvent returns over the event bus and is routed by
 * that flag to one of two uploads. The fragment stays registered on the bus from onViewCreated
 * until onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CircleImageView;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class DistributionStationUserInfoFragment extends BaseFragment {


    CircleImageView mUserPhoto;
    RelativeLayout mChangePhoto;
    TextView mUserNameTv;
    TextView mUserPhoneTv;
    ImageView mIdCardIv;
    TextView mCompanyNameTv;
    ImageView mCompanyInfoIv;
    TextView mCompanyAddressTv;

    /**
     * Null until the first successful load or change event; setData dereferences it, so it must be
     * set before setData runs.
     */
    private UserInfo mUserInfo;
    /**
     * 1 means the next picked image replaces the avatar and 2 means it replaces the business
     * license; it is written only in onViewClicked and read only in onReceiveImage.
     */
    private int mChangeType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distribution_station_user_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(UserInfo userInfo) {
                // The response can arrive after onDestroyView; unbind nulls the bound fields, so a
                // null mCompanyNameTv means there are no views left to fill.
                if (mCompanyNameTv == null) {
                    return;
                }
                if (HttpUtils.isRightData(userInfo)) {
                    mUserInfo = userInfo;
                    setData();
                }
            }
        });
    }

    /**
     * Image URLs are a fixed host plus values from mUserInfo; the ID card and license share a
     * per-uid folder, e.g. uid 42 and license file a.jpg give the role folder for 42 followed by
     * a.jpg.
     */
    private void setData() {
        mUserNameTv.setText(mUserInfo.getName());
        ImageHelper.display("http://img.coldchain.example/uploads/pic/"+mUserInfo.getPhoto(),mUserPhoto,R.mipmap.morentouxiang);
        // The mobile number is shown through AppCommonUtils.getHideMiddlePhone rather than as
        // received.
        mUserPhoneTv.setText(AppCommonUtils.getHideMiddlePhone(mUserInfo.getMobile()));
        mCompanyNameTv.setText(mUserInfo.getCompany_name());
        mCompanyAddressTv.setText(mUserInfo.getDescribe());
        String pic_url = String.format("http://img.coldchain.example/uploads/role/%s/", mUserInfo.getUid());
        ImageHelper.display(pic_url + mUserInfo.getIdentity_card(), mIdCardIv);
        ImageHelper.display(pic_url + mUserInfo.getBusiness_license(), mCompanyInfoIv);
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        // A null user in the event is ignored, so the current display is kept.
        if (event.getUserInfo() == null) {
            return;
        }
        mUserInfo = event.getUserInfo();
        setData();
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent event) {
        List<String> paths = event.getFiles();
        // Only the first selected path is used; a null or empty list does nothing.
        if (paths != null && paths.size() > 0) {
            String path = paths.get(0);
            final File file = new File(path);
            if (mChangeType == 1) {
                // The picked file is previewed before the upload; on success the stored info is
                // reloaded through UserUtils.refreshUserInfo rather than by calling setData here.
                ImageHelper.display(file, mUserPhoto);
                showLoadingDialog();
                HttpApiImpl.getApi().update_photo(file, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(e);
                    }

                    @Override
                    public void onResponse(BaseEntity baseEntity) {
                        if (HttpUtils.isRightData(baseEntity)) {
                            UserUtils.refreshUserInfo();
                        } else {
                              ToastUtils.showToast(baseEntity);
                        }
                        dismissLoadingDialog();
                    }
                });
            } else if (mChangeType == 2) {
                ImageHelper.display(file, mCompanyInfoIv);
                // A missing file stops here before any loading dialog is shown, so there is
                // nothing to dismiss.
                if (!file.exists()) {
                    ToastUtils.showToast("文件不存在");
                    return;
                }
                showLoadingDialog();
                HttpApiImpl.getApi().update_business_license(file, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Same unbound-view guard as the initial load, since the upload can finish
                        // after the view is destroyed.
                        if (mCompanyNameTv == null) {
                            return;
                        }
                        dismiss();
                        ToastUtils.showToast(e);
                        // On failure the preview is undone: setData repaints the stored license
                        // image, or the image view is cleared when no user was ever loaded.
                        if (mUserInfo != null) {
                            setData();
                        } else {
                            mCompanyInfoIv.setImageDrawable(null);
                        }
                    }

                    @Override
                    public void onResponse(BaseEntity baseEntity) {
                        if (mCompanyNameTv == null) {
                            return;
                        }
                        dismiss();
                        if (HttpUtils.isRightData(baseEntity)) {
                            ToastUtils.showToast("修改成功");
                            // On success the user info is fetched again through
                            // UserUtils.getUserInfo instead of updating mUserInfo here.
                            UserUtils.getUserInfo();
                        } else {
                            ToastUtils.showToast(baseEntity);
                        }
                    }
                });
            }
        }
    }

    /**
     * Both branches open the same picker with select_count_mode 0 and differ only in mChangeType.
     * That flag must be written before startActivity, because the picked image is handled later
     * and asynchronously in onReceiveImage.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_photo:
                mChangeType = 1;
                Intent pickIntent = new Intent(getContext(), MultiImageSelectorActivity.class);
                pickIntent.putExtra("select_count_mode", 0);
                startActivity(pickIntent);
                break;
            case R.id.company_img_layout:
                mChangeType = 2;
                Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                intent.putExtra("select_count_mode", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated; after unbind the view fields are null, and
        // onReceiveImage and setData use them without checks.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
