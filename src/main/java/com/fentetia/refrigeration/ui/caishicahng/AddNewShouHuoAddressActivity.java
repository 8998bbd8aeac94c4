/*
 * Collects a new shipping address (name, mobile, province, city and area from a selection dialog,
 * and a street address) and submits it when the top bar's right button is pressed. mAddressEntity
 * is the shared state: onCreate creates it, the dialog callback writes the region ids and names,
 * and addNewAddress fills in the text fields and sends it. A successful save posts
 * ShouHuoAddressChangeEvent for listeners, then closes the screen.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.ShouHuoRenAddressEntity;
import com.fenneren.api.bean.eventbus.ShouHuoAddressChangeEvent;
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

public class AddNewShouHuoAddressActivity extends BaseActivity {
    TopBar mTopBar;
    EditText mNameEt;
    EditText mMobileEt;
    TextView mSelectAddressTv;
    EditText mAddressInfoEt;
    /**
     * Created in onCreate before any tap can reach addNewAddress or the dialog callback. It keeps
     * its values across failed submits.
     */
    private ShouHuoRenAddressEntity mAddressEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_shou_huo_address);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mAddressEntity = new ShouHuoRenAddressEntity();
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        addNewAddress();
    }

    /**
     * Checks fields in a fixed order (name, mobile, region, street) and stops with a toast at the
     * first one missing. Trimmed values are written into mAddressEntity as each check passes, so a
     * later failure leaves the earlier ones already set. Only the province and city ids are
     * required; the area is not.
     */
    private void addNewAddress() {
        String nameStr = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        }
        mAddressEntity.consignee = nameStr;
        String mobileStr = mMobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        mAddressEntity.mobile = mobileStr;
        // Region ids come only from the dialog, so this check fails until a province and a city
        // have been picked.
        if (TextUtils.isEmpty(mAddressEntity.province_id) || TextUtils.isEmpty(mAddressEntity.city_id)) {
            ToastUtils.showToast("请选择省市区");
            return;
        }
        String addressStr = mAddressInfoEt.getText().toString().trim();
        if (TextUtils.isEmpty(addressStr)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        mAddressEntity.address = addressStr;
        showLoadingDialog();
        HttpApiImpl.getApi().add_shipping_address(mAddressEntity, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error closes the loading dialog and shows a message, and the
                // form stays filled for another try.
                dismissLoadingDialog();
                ToastUtils.showToast("网络异常，请重试");
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // Only a response that HttpUtils.isRightData accepts posts the change event and
                // finishes the screen. Otherwise the form stays open and the response is passed to
                // the toast.
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new ShouHuoAddressChangeEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard before opening the dialog so it does not stay over it.
     */
    public void onClick() {
        KeyboardUtils.hideKeyboard(this);
        showAddressDialog();
    }

    private void showAddressDialog() {
        SelectCityDialog selectCityDialog = new SelectCityDialog(getActivity());
        selectCityDialog.setSelectArea(true);
        selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
            @Override
            public void onResponse(SelectAddressEntity entity) {
                // Each level is overwritten only when the dialog returns it. A new province clears
                // the city and area, so a lower level returned as null is left empty.
                if (entity.getProvince() != null) {
                    mAddressEntity.setProvince_id(entity.getProvince().getId());
                    mAddressEntity.setProvince_name(entity.getProvince().getName());
                    mAddressEntity.setCity_id(null);
                    mAddressEntity.setCity_name(null);
                    mAddressEntity.setArea_id(null);
                    mAddressEntity.setArea_name(null);
                }
                if (entity.getCity() != null) {
                    mAddressEntity.setCity_id(entity.getCity().getId());
                    mAddressEntity.setCity_name(entity.getCity().getName());
                }
                if (entity.getArea() != null) {
                    mAddressEntity.setArea_id(entity.getArea().getId());
                    mAddressEntity.setArea_name(entity.getArea().getName());
                }
                // The label text comes from the returned selection's toFormat, not from
                // mAddressEntity.
                mSelectAddressTv.setText(entity.toFormat());
            }
        });
        selectCityDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
