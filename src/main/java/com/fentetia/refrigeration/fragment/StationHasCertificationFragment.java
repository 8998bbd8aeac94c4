/*
 * Shows the cached user's station certification: a name, a company name and two images fetched
 * from the server. onViewCreated shows a dialog, reads the uid from the cached user, then requests
 * the owner record. The callback closes the dialog, fills the two text views, loads both images
 * from a prefix built from the uid, and keeps the response. onClick uses that kept response to
 * open a full-screen pager over both images, starting at the tapped one. Before a successful reply
 * arrives, taps do nothing.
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
import com.fenneren.api.bean.GetOtherOwnerResponse;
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

public class StationHasCertificationFragment extends BaseFragment {

    ImageView stationPic;
    ImageView stationUserPic;
    TextView mNameEt;
    TextView mCompanyNameEt;
    /**
     * Uid from the cached user info; it stays null when no user is cached, and it is used both for
     * the request and for the image URL prefix.
     */
    private String mUid;
    /**
     * Last successful response; it is null until a status-1 reply arrives, and onClick returns
     * early while it is null.
     */
    private GetOtherOwnerResponse mResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_has_certification, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDialog();
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        if (userInfo != null) {
            mUid = userInfo.getUid();
        }
        HttpApiImpl.getApi().get_other_owner(mUid, new OkHttpClientManager.ResultCallback<GetOtherOwnerResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
            }

            @Override
            public void onResponse(GetOtherOwnerResponse response) {
                dismiss();
                // The reply can arrive after onDestroyView has unbound the views; mNameEt is then
                // null and no view is touched.
                if (mNameEt == null) {
                    return;
                }
                // Status 1 means success; any other status only shows the server's message.
                if (response.getStatus() == 1) {
                    mResponse = response;
                    mNameEt.setText(mResponse.getTruename());
                    mCompanyNameEt.setText(response.getCompany_name());
                    // Image names in the response are relative to this prefix, which embeds the
                    // uid; for uid 42 the prefix ends in /role/42/ and the identity card file name
                    // is appended to it.
                    String pre = String.format("http://img.example/uploads/role/%s/", mUid);
                    ImageHelper.display(pre + response.getIdentity_card(), stationPic);
                    ImageHelper.display(pre + response.getBusiness_license(), stationUserPic);
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        if (mResponse == null) {
            return;
        }
        // Index into the images list built below: 0 for the identity card picture, 1 for the
        // business license picture; any other id keeps 0.
        int item = 0;
        switch (view.getId()) {
            case R.id.station_pic:
                break;
            case R.id.station_user_pic:
                item = 1;
                break;

        }
        // The order here must match the item indices above; the viewer gets the uid prefix
        // separately as "head_part" to complete each path.
        ArrayList<String> images = new ArrayList<>();
        images.add(mResponse.getIdentity_card());
        images.add(mResponse.getBusiness_license());
        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
        intent.putStringArrayListExtra("image_part", images);
        intent.putExtra("head_part", String.format("http://img.example/uploads/role/%s/", mUid));
        intent.putExtra("item", item);
        startActivity(intent);
    }
}
