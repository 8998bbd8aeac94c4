/*
 * Collects a new cold-machine shop entry and submits it: a title, a contact mobile number, a
 * province and city, and a detailed address. On start it fetches the user's profile to pre-fill
 * the mobile field. The region comes from a city picker dialog and is written straight into one
 * shared request object. The text fields are copied into that object only at submit time. After
 * local checks pass, the request is sent; on success a ColdMachineRefreshEvent is broadcast and
 * the screen closes.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddMaintenanceShopRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.squareup.okhttp.Request;

public class AddColdMachineActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;
    WithClearEditText mTitle;
    TextView mAddress;
    WithClearEditText mAddressInfo;
    WithClearEditText mMobile;

    /**
     * One request object lives as long as the screen. It gathers region fields from each picker
     * callback and text fields at submit, and values from an earlier pick stay until a later pick
     * replaces them.
     */
    private AddMaintenanceShopRequest mShopRequest = new AddMaintenanceShopRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cold_machine);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mMobile == null) {

                }
            }

            @Override
            public void onResponse(UserInfo response) {
                // mMobile is null if the views were unbound before this reply arrived, so the
                // callback returns instead of touching a missing view.
                if (mMobile == null) {
                    return;
                }
                // The number is filled only when the status is 1; any other status leaves the
                // field unchanged.
                if (response.getStatus() == 1) {
                    mMobile.setText(response.getMobile());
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
        switch (view.getId()) {
            case R.id.address:
                SelectCityDialog cityDialog = new SelectCityDialog(this);
                cityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity response) {
                        // Each part is copied only when the picker returned it, so a null city
                        // keeps whatever city was chosen earlier.
                        if (response.getProvince() != null) {
                            mShopRequest.province_id = response.getProvince().getId();
                            mShopRequest.province_name = response.getProvince().getName();
                        }
                        if (response.getCity() != null) {
                            mShopRequest.city_id = response.getCity().getId();
                            mShopRequest.city_name = response.getCity().getName();
                        }
                        // Joins the two names with no separator; for example, province "Hubei" and
                        // city "Wuhan" display as "HubeiWuhan".
                        mAddress.setText(mShopRequest.province_name + mShopRequest.city_name);
                    }
                });
                cityDialog.show();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void submit() {
        mShopRequest.title = mTitle.getText().toString();
        mShopRequest.mobile = mMobile.getText().toString();
        mShopRequest.address = mAddressInfo.getText().toString();
        // Checks run in form order and stop at the first empty field, so only one error toast
        // appears at a time; the values are not trimmed before checking.
        if (TextUtils.isEmpty(mShopRequest.title)) {
            ToastUtils.showEmptyError("标题");
            return;
        }
        if (TextUtils.isEmpty(mShopRequest.mobile)) {
            ToastUtils.showEmptyError("联系人");
            return;
        }
        // A region needs both a province name and a city name; if either is empty, submit stops.
        if (TextUtils.isEmpty(mShopRequest.province_name) || TextUtils.isEmpty(mShopRequest.city_name)) {
            ToastUtils.showEmptyError("所在地区");
            return;
        }
        if (TextUtils.isEmpty(mShopRequest.address)) {
            ToastUtils.showEmptyError("详细地址");
            return;
        }

        HttpApiImpl.getApi().add_maintenance_shop(mShopRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // A status of 1 means the server accepted the entry; any other status shows the
                // server's message and keeps the form open for correction.
                if (response.getStatus() == 1) {
                    ToastUtils.showToast("恭喜提交成功！");
                    EventUtils.post(new ColdMachineRefreshEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
