/*
 * A form for publishing a petrol station through add_petrol_station. When the screen is created it
 * asks member_index for the user's profile and prefills the phone field from the answer. The
 * province and city picked in the city dialog are kept in mStationRequest. submit copies the
 * title, detailed address and phone into that same request and sends it without any client-side
 * checks. On a status of 1 it posts RefuelRefreshEvent and closes the screen.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddPetrolStationRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.squareup.okhttp.Request;

public class AddRefuelActivity extends BaseActivity implements TopBar.TopBarClickListener {


    TopBar mTopBar;
    WithClearEditText mTitle;
    TextView mAddress;
    WithClearEditText mAddressInfo;
    WithClearEditText mMobile;

    /**
     * Holds the chosen province and city between the dialog pick and submit, and is filled with
     * the text fields at submit time.
     */
    private AddPetrolStationRequest mStationRequest = new AddPetrolStationRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_refuel_machine);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // This request runs while the screen is showing, so its answer may come back after
        // onDestroy has unbound the views.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            // A failed profile load is ignored, and the phone field stays empty for the user to
            // fill in.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(UserInfo response) {
                if (response.getStatus() == 1) {
                    // mMobile is null once onDestroy has run ButterKnife.unbind, so the null check
                    // keeps a late response from touching a discarded view.
                    if (mMobile != null) {
                        mMobile.setText(response.getMobile());
                    }
                }
            }

        });

    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }

    public void onViewClicked(View view) {
        // The keyboard is closed before the city dialog opens or the submit request starts.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.address:
                SelectCityDialog selectCityDialog = new SelectCityDialog(this);
                selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity response) {
                        // The province and city are each written only when the dialog returns
                        // them. A part the dialog leaves null is not written here.
                        if (response.getProvince() != null) {
                            mStationRequest.province_id = response.getProvince().getId();
                            mStationRequest.province_name = response.getProvince().getName();
                        }
                        if (response.getCity() != null) {
                            mStationRequest.city_id = response.getCity().getId();
                            mStationRequest.city_name = response.getCity().getName();
                        }

                        // The label is the province name followed directly by the city name, with
                        // no separator.
                        mAddress.setText(mStationRequest.province_name + mStationRequest.city_name);
                    }
                });
                selectCityDialog.show();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void submit() {
        // The text is read only at submit time, so the latest edits are sent. Province and city
        // come from the last dialog pick.
        mStationRequest.title = mTitle.getText().toString();
        mStationRequest.address = mAddressInfo.getText().toString();
        mStationRequest.mobile = mMobile.getText().toString();

        // Both callbacks dismiss the loading dialog before anything else, so it never stays on
        // screen after the call ends.
        showLoadingDialog();
        HttpApiImpl.getApi().add_petrol_station(mStationRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // A status of 1 counts as success. The refresh event goes out before finish so
                // list screens can reload, and any other status stays on this screen.
                if (response.getStatus() == 1) {
                    ToastUtils.showToast("恭喜发布成功");

                    EventUtils.post(new RefuelRefreshEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, which is the case the check in the member_index
        // callback handles.
        ButterKnife.unbind(this);
    }
}
