/*
 * Shows a certified car owner's name, plate number, vehicle length and three certificate photos,
 * fetched once when the view is created. onViewCreated reads the cached user's uid and calls
 * get_car_owner with it. A status 1 response is stored in mResponse and drawn by setData; any
 * other status is shown as a toast. Both callbacks first check mNameEt, because unbinding clears
 * it once the view is destroyed. onClick opens a full-screen pager over the three photos, starting
 * at the tapped one, and does nothing until a response has been stored.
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
import com.fenneren.api.bean.GetCarOwnerResponse;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * 已经认证的车主
 */

public class CarOwnerHasCertificationFragment extends BaseFragment {

    /**
     * Set by the view binder in onCreateView and reset to null on unbind. mNameEt also serves as
     * the marker that the view still exists.
     */
    TextView mNameEt;
    TextView mCarNumberEt;
    TextView mCarLengthTv;
    ImageView mIdentityCarIv;
    ImageView mDriverLicenceIv;
    ImageView mDrivingLicenseIv;
    /**
     * Uid of the cached user. It is sent in the request and is also a path segment of every image
     * URL. It stays null when no user is cached.
     */
    private String mUid;
    /**
     * Set only by a status 1 response. onClick ignores taps while it is null.
     */
    private GetCarOwnerResponse mResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_owner_has_certification, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is dismissed in both callbacks, but only while the view still exists.
        showLoadingDialog();
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        // With no cached user, mUid stays null and the request is still sent with it.
        if (cacheUserInfo != null)
            mUid = cacheUserInfo.getUid();

        HttpApiImpl.getApi().get_car_owner(mUid, new OkHttpClientManager.ResultCallback<GetCarOwnerResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Returning early when the bound fields are null stops a reply that lands after
                // onDestroyView from touching released views.
                if (mNameEt == null) return;
                dismiss();
            }

            @Override
            public void onResponse(GetCarOwnerResponse response) {
                if (mNameEt == null) return;
                dismiss();
                int status = response.getStatus();
                // Status 1 counts as success. Any other status passes the whole response to
                // ToastUtils.
                if (status == 1) {
                    mResponse = response;
                    setData(mResponse);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(GetCarOwnerResponse response) {
        mNameEt.setText(response.getTruename());
        mCarNumberEt.setText(response.getPlate_number());
        // The length gets a metre suffix, e.g. a length of 9.6 is shown as 9.6米.
        mCarLengthTv.setText(response.getVehicle_length() + "米");
        // The response holds only each image's file part. The full URL is this per-user folder
        // plus that part, e.g. uid 42 and file a.jpg give .../role/42/a.jpg.
        String headPart = String.format("http://images.example/uploads/role/%s/", mUid);
        ImageHelper.display(headPart + response.getIdentity_card(), mIdentityCarIv);
        ImageHelper.display(headPart + response.getDriver_licence(), mDriverLicenceIv);
        ImageHelper.display(headPart + response.getDriving_license(), mDrivingLicenseIv);
    }

    public void onClick(View view) {
        if(mResponse==null)return;
        // The index matches the list order below: identity card 0, driver licence 1, driving
        // license 2. An unlisted id leaves it at 0.
        int index = 0;
        switch (view.getId()) {
            case R.id.identity_car_iv:
                index=0;
                break;
            case R.id.driver_licence_iv:
                index=1;
                break;
            case R.id.driving_license_iv:
                index=2;
                break;
        }
        // This order must match the indices above, or the pager opens on the wrong photo.
        ArrayList<String> images = new ArrayList<>();
        images.add(mResponse.getIdentity_card());
        images.add(mResponse.getDriver_licence());
        images.add(mResponse.getDriving_license());

        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
        // File parts, the same per-user prefix that setData builds, and the start position travel
        // as separate extras: image_part, head_part and item.
        intent.putStringArrayListExtra("image_part", images);
        String headPart = String.format("http://images.example/uploads/role/%s/", mUid);
        intent.putExtra("head_part", headPart);
        intent.putExtra("item", index);
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the early returns in the request
        // callbacks test.
        ButterKnife.unbind(this);
    }
}
