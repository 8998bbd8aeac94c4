/*
 * Collects an address in two steps: first a province, city and optional area chosen in a city
 * dialog, then a detail line that is typed in. All of it goes into one shared
 * AddMemberAddressRequest. On submit the request is checked, then either posted straight back as
 * an AddAddressSucceedEvent or first saved through add_member_address, depending on the
 * IS_NEED_SUBMIT extra. The picker opens at once in onCreate and again on each tap of the address
 * view.
 */
package com.fentetia.refrigeration.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddMemberAddressRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.eventbus.AddAddressSucceedEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.squareup.okhttp.Request;

public class AddShopAddressActivity extends BaseActivity {
    public static final String IS_NEED_SUBMIT = "IS_NEED_SUBMIT";

    TopBar mTopBar;
    TextView mSelectAddressLayout;
    EditText mAddressInfoEt;

    /**
     * A single request is reused across picks. A new pick overwrites the province and city the
     * dialog returns non-null, and clears the area when none is returned.
     */
    AddMemberAddressRequest mRequest = new AddMemberAddressRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_address);

        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        KeyboardUtils.hideKeyboard(this);

        // Opens the picker straight away, because submit rejects any request without a province
        // and a city.
        showAddressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after super.onDestroy, which nulls the three view fields.
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        // Hides the keyboard before either action, so it does not cover the dialog or the toast.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.select_address_layout:
                showAddressDialog();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void showAddressDialog() {
        SelectCityDialog selectCityDialog = new SelectCityDialog(getActivity());
        selectCityDialog.setSelectArea(true);
        selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
            @Override
            public void onResponse(SelectAddressEntity response) {
                // A null province or city leaves the previous value in mRequest. For example,
                // picking a province and city, then repicking with no city, keeps the old city.
                if (response.getProvince() != null) {
                    mRequest.setProvince_id(response.getProvince().getId());
                    mRequest.setProvince_name(response.getProvince().getName());
                }
                if (response.getCity() != null) {
                    mRequest.setCity_id(response.getCity().getId());
                    mRequest.setCity_name(response.getCity().getName());
                }
                if (response.getArea() != null) {
                    mRequest.setArea_id(response.getArea().getId());
                    mRequest.setArea_name(response.getArea().getName());
                } else {
                    mRequest.setArea_id(null);
                    mRequest.setArea_name(null);
                }
                // The label shows the dialog's own formatting of this pick, even where mRequest
                // kept older values.
                mSelectAddressLayout.setText(response.toFormat());
            }
        });
        selectCityDialog.show();
    }

    private void submit() {
        String address = mAddressInfoEt.getText().toString().trim();
        // TextUtils.isEmpty is true for both null and "", so an unpicked or blank id fails this
        // check and leads to the toast in the else branch.
        if (!TextUtils.isEmpty(mRequest.getProvince_id()) && !TextUtils.isEmpty(mRequest.getCity_id())) {
            // Checked after trimming, so an address of only spaces ("   " becomes "") counts as
            // empty.
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast("请填写详细地址");
                return;
            }
            mRequest.setAddress(address);

            // callers may only want the address back without saving it on the server
            boolean isNeedSubmit = getIntent().getBooleanExtra(IS_NEED_SUBMIT, true);
            if (!isNeedSubmit) {
                // Posts the same mRequest object that a server save would post, so listeners
                // cannot tell which path ran.
                EventUtils.post(new AddAddressSucceedEvent(mRequest));
                finish();
                return;
            }

            showLoadingDialog();
            HttpApiImpl.getApi().add_member_address(mRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failure closes the dialog and shows a message. The screen stays open for
                    // another try.
                    dismissLoadingDialog();
                    ToastUtils.showToast("添加地址失败");
                }

                @Override
                public void onResponse(BaseEntity response) {
                    dismissLoadingDialog();
                    // An error returned by the server shows its own message and leaves the screen
                    // open with the entries kept, unlike a success, which finishes.
                    if (HttpUtils.isRightData(response)) {
                        ToastUtils.showToast("添加地址成功");
                        EventUtils.post(new AddAddressSucceedEvent(mRequest));
                        finish();
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        } else {
            ToastUtils.showToast("请选择省市地址");
        }
    }
}
