/*
 * Shows the signed-in user's profile, fetched from the server, and lets the user change the photo,
 * the company image and the company name. Data loads once in onViewCreated, and again whenever a
 * user info change event carries new data, and each time setData redraws every view from
 * mUserInfo. Taps are ignored until the first load succeeds. Image changes go through the picker,
 * whose result comes back as a selection event, and mChangeType decides whether that image is
 * uploaded as the photo or as the company license.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.fentetia.refrigeration.ui.UpdateCompanyNameActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CircleImageView;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class OtherRoleUserInfoFragment extends BaseFragment {


    @Bind(R.id.user_photo)
    CircleImageView mUserPhoto;
    @Bind(R.id.user_name_tv)
    TextView mUserNameTv;
    @Bind(R.id.user_phone_tv)
    TextView mUserPhoneTv;
    @Bind(R.id.id_card_iv)
    ImageView mIdCardIv;
    @Bind(R.id.company_info_iv)
    ImageView mCompanyInfoIv;
    @Bind(R.id.company_name_tv)
    TextView mCompanyNameTv;

    /**
     * Holds the last user data shown. It stays null until the first successful load, and
     * onViewClicked ignores taps while it is null.
     */
    private UserInfo mUserInfo;
    /**
     * Because the default is 1, an image event that arrives before any tap is handled as a new
     * photo.
     */
    private int mChangeType=1;//1 头像 2公司信息
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_role_user_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        member_index();

    }

    /**
     * 个人信息
     */
    private void member_index() {

        // An error shows a toast. The view stays empty and the click targets stay inert until user
        // info arrives.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(UserInfo response) {
                // The view may have been unbound while the request was out, in which case
                // mUserNameTv is null and the reply is dropped.
                if (mUserNameTv==null) {
                    return;
                }
                // A reply that isRightData rejects is dropped without a message, and the previous
                // data stays on screen.
                if (HttpUtils.isRightData(response)) {
                    mUserInfo = response;
                    setData();
                }

            }
        });

    }

    /**
     * Needs mUserInfo set and the views bound. Callers reach it only after a successful load,
     * after an event with non-null data, or after a license upload error that follows a tap made
     * once data had loaded.
     */
    private void setData(){
        ImageHelper.display("http://files.example/uploads/pic/"+mUserInfo.getPhoto(),mUserPhoto,R.mipmap.morentouxiang);
        mUserNameTv.setText(mUserInfo.getName());
        mUserPhoneTv.setText(AppCommonUtils.getHideMiddlePhone(mUserInfo.getMobile()));
        // The ID card and license images share a folder keyed by the user's uid: uid 42 with card
        // file a.jpg gives the folder path followed by 42/a.jpg.
        String imageUrl = String.format("http://files.example/uploads/role/%s/", mUserInfo.getUid());
        ImageHelper.display(imageUrl+mUserInfo.getIdentity_card(),mIdCardIv);
        ImageHelper.display(imageUrl+mUserInfo.getBusiness_license(),mCompanyInfoIv);
        mCompanyNameTv.setText(mUserInfo.getCompany_name());

    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent selectImageEvent){
      //图片选择回调
       List<String> files = selectImageEvent.getFiles();
       // A null or empty selection does nothing, and only the first path is used below.
       if(files==null)
           return;
        if(files.size()<=0){
            return;
        }
        File file=new File(files.get(0));
        if(mChangeType==1){
         // The picked file is shown at once, before the upload result is known. If the upload
         // fails, it stays on screen until the next redraw.
         ImageHelper.display(file,mUserPhoto);
            showLoadingDialog();
            HttpApiImpl.getApi().update_photo(file, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    dismissLoadingDialog();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    // Success triggers a user info refresh and failure shows the response as a
                    // toast. The dialog closes in both cases.
                    if (HttpUtils.isRightData(response)) {
                        UserUtils.refreshUserInfo();
                    } else {
                        ToastUtils.showToast(response);
                    }
                    dismissLoadingDialog();
                }
            });
        }else if(mChangeType==2){
         ImageHelper.display(file,mCompanyInfoIv);
            modifyPic(file);
        }

    }
    private void modifyPic(File file){
        // Returns before the dialog is shown, so no dialog is left open when the file is missing.
        if(!file.exists()){
            ToastUtils.showToast("文件不存在");
            return;
        }
        showDialog();
        HttpApiImpl.getApi().update_business_license(file, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mCompanyNameTv==null) {
                    return;
                }
                dismiss();
                ToastUtils.showToast(e);
                // Redraws from the unchanged mUserInfo, which puts the server's license image back
                // over the local preview.
                setData();
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mCompanyNameTv==null) {
                    return;
                }
                dismiss();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("修改成功");
                    // Success leaves the local preview in place and asks UserUtils for the user
                    // data again.
                    UserUtils.getUserInfo();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent userInfoChangeEvent) {
        if (userInfoChangeEvent.getUserInfo()==null) {
            return;
        }
        mUserInfo = userInfoChangeEvent.getUserInfo();
        setData();
    }

    @OnClick({R.id.change_photo, R.id.company_img_layout,R.id.company_name_layout})
    public void onViewClicked(View view) {
        if (mUserInfo==null) {
            return;
        }
        switch (view.getId()) {
            case R.id.company_name_layout:
                //点击修改公司名称
                Intent intent = new Intent(getContext(), UpdateCompanyNameActivity.class);
                if(mUserInfo!=null)
                    intent.putExtra("data",mUserInfo.getCompany_name());
                startActivity(intent);
                break;
            case R.id.company_img_layout:
                //点击修改公司信息
                mChangeType=2;
                Intent intent1 = new Intent(getContext(), MultiImageSelectorActivity.class);
                intent1.putExtra("select_count_mode", 0);
                startActivity(intent1);
                break;
            case R.id.change_photo:
                //图片修改头像
                mChangeType=1;
                Intent intent2 = new Intent(getContext(), MultiImageSelectorActivity.class);
                intent2.putExtra("select_count_mode", 0);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregistration matches the registration in onViewCreated. Unbinding then sets to
        // null the fields that the callbacks test.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }


}
