/*
 * Shows the signed-in driver's profile (avatar, name, phone, plate number, vehicle length and
 * three document photos) and lets the user replace the avatar. onViewCreated registers for bus
 * events and requests member_index; a valid reply is stored in mUserInfo and pushed into the views
 * by setData. Tapping change photo opens the image selector, whose choice comes back as a
 * SelectImageEvent. onReceiveImage previews the first file and uploads it with update_photo.
 * onDestroyView unregisters and unbinds, and the unbind nulls the view fields that the request
 * callbacks test before touching the UI.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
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

public class CarMasterUserInfoFragment extends BaseFragment {


    /**
     * Package-private so the generated binder can assign them in bind and null them in unbind.
     */
    CircleImageView mUserPhoto;
    TextView mUserNameTv;
    TextView mUserPhoneTv;
    ImageView mIdCardIv;
    ImageView mDriverCardIv;
    ImageView mDrivingCardIv;

    TextView mCarNumberTv;
    TextView mCarLengthTv;

    /**
     * Set only from a valid member_index reply; setData reads every value from it, so setData must
     * run after it is assigned.
     */
    private UserInfo mUserInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_master_user_info, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so SelectImageEvent is only delivered while
        // the view exists.
        EventUtils.register(this);
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null field means unbind already ran, so the error is dropped instead of shown
                // for a dead screen.
                if (mUserNameTv == null)
                    return;
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(UserInfo response) {
                // the view may already be destroyed
                if (mUserNameTv == null)
                    return;

                // A reply that fails isRightData leaves the views as laid out, with no message.
                if (HttpUtils.isRightData(response)) {
                    mUserInfo = response;
                    setData();
                }
            }
        });
    }

    private void setData() {
        // The avatar URL is a fixed base path plus the photo file name, and the mipmap resource is
        // passed as the extra image argument.
        ImageHelper.display("http://images.example/uploads/pic/" + mUserInfo.getPhoto(), mUserPhoto, R.mipmap.morentouxiang);
        mUserNameTv.setText(mUserInfo.getName());
        String mobile = mUserInfo.getMobile();
        String hideMiddleMobile = AppCommonUtils.getHideMiddlePhone(mobile);
        mUserPhoneTv.setText(hideMiddleMobile);

        String uid = mUserInfo.getUid();

        mCarNumberTv.setText(mUserInfo.getPlate_number());
        // Appends 米 (metres) to the raw length; e.g. "9.6" becomes "9.6米".
        mCarLengthTv.setText(String.format("%s米", mUserInfo.getVehicle_length()));

        // Document images sit in a folder named by uid; e.g. uid "42" and identity_card "a.jpg"
        // give the base path, then "42/", then "a.jpg".
        String imageUrl = String.format("http://images.example/uploads/role/%s/", uid);
        ImageHelper.display(imageUrl + mUserInfo.getIdentity_card(), mIdCardIv);
        ImageHelper.display(imageUrl + mUserInfo.getDriver_licence(), mDriverCardIv);
        ImageHelper.display(imageUrl + mUserInfo.getDriving_license(), mDrivingCardIv);
    }


    /**
     * The result does not come back through onActivityResult; the selector's choice arrives as a
     * SelectImageEvent on the bus.
     */
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        startActivity(intent);
    }

    /**
     * Only the first file is used; a null or empty list does nothing.
     */
    @Subscribe
    public void onReceiveImage(SelectImageEvent event) {
        List<String> files = event.getFiles();
        if (files != null && files.size() > 0) {
            String firstPhoto = files.get(0);
            File file = new File(firstPhoto);
            // The local file is shown at once, before the upload finishes.
            ImageHelper.display(file, mUserPhoto);

            showLoadingDialog();
            HttpApiImpl.getApi().update_photo(file, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    dismissLoadingDialog();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {

                    if (HttpUtils.isRightData(response)) {
                        // On success the cached user info is refreshed; otherwise the reply is
                        // shown as a toast, and the loading dialog is dismissed on both paths.
                        UserUtils.refreshUserInfo();
                    }else
                        ToastUtils.showToast(response);

                    dismissLoadingDialog();
                }
            });
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops new image events, then unbind nulls the view fields.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }


}
