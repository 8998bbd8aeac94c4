/*
 * Edits one existing shipping address. onCreate copies the ShippingAddress passed under "data"
 * into a ShouHuoRenAddressEntity and fills the form from it. The region dialog opened by onClick
 * rewrites the entity's province, city and area. rightBtnClick validates the form, copies the
 * texts into the entity and sends it to update_shipping_address. On success it posts
 * ShouHuoAddressChangeEvent and closes, which makes the address list screen reload.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetShippingAddressResponse;
import com.fenneren.api.bean.ShouHuoRenAddressEntity;
import com.fenneren.api.bean.eventbus.ShouHuoAddressChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.squareup.okhttp.Request;

public class UpdateShouHuoAddressActivity extends BaseActivity {

    // bound by UpdateShouHuoAddressActivity$$ViewBinder
    TopBar mTopBar;
    EditText mNameEt;
    EditText mMobileEt;
    TextView mSelectAddressTv;
    EditText mAddressInfoEt;

    /**
     * Holds what update_shipping_address sends: the id and region ids copied from the passed
     * address, then the edited texts and dialog choices. It is created before the null check
     * below, so it is never null after onCreate.
     */
    private ShouHuoRenAddressEntity mAddressEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_shou_huo_address);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        mAddressEntity = new ShouHuoRenAddressEntity();

        GetShippingAddressResponse.ShippingAddress item = (GetShippingAddressResponse.ShippingAddress) getIntent().getSerializableExtra("data");
        // With no address passed, a toast is shown and the form stays empty while the screen
        // remains open.
        if (item == null) {
            ToastUtils.showToast("要编辑的地址为空");
            return;
        }
        // The copied id identifies which stored address the update request is for.
        mAddressEntity.setId(item.getId());
        mAddressEntity.setProvince_id(item.getProvince_id());
        mAddressEntity.setProvince_name(item.getProvince_name());
        mAddressEntity.setCity_id(item.getCity_id());
        mAddressEntity.setCity_name(item.getCity_name());
        mAddressEntity.setArea_id(item.getArea_id());
        mAddressEntity.setArea_name(item.getArea_name());
        mAddressEntity.setAddress(item.getAddress());
        mAddressEntity.setConsignee(item.getConsignee());
        mAddressEntity.setMobile(item.getMobile());

        mNameEt.setText(mAddressEntity.getConsignee());
        mMobileEt.setText(mAddressEntity.getMobile());
        // The region label concatenates the three names without separators, matching the list
        // screen's address line.
        mSelectAddressTv.setText(mAddressEntity.getProvince_name() + mAddressEntity.getCity_name() + mAddressEntity.getArea_name());
        mAddressInfoEt.setText(mAddressEntity.getAddress());
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        // Submits the edited form; addNewAddress calls update_shipping_address, not an add
        // request.
        addNewAddress();
    }

    /**
     * Checks name, mobile, region and detail address in that order, stopping at the first empty
     * one with a toast. Name and mobile are written into the entity as they pass, so a later
     * failed check leaves them already updated.
     */
    private void addNewAddress() {
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        }
        mAddressEntity.consignee = name;
        String mobile = mMobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        mAddressEntity.mobile = mobile;
        // Only the province and city ids are required; an empty area id passes. After a new
        // province is chosen with no city, city_id is "" and this check stops the save.
        if (TextUtils.isEmpty(mAddressEntity.province_id) || TextUtils.isEmpty(mAddressEntity.city_id)) {
            ToastUtils.showToast("请选择省市区");
            return;
        }
        String infoAddress = mAddressInfoEt.getText().toString().trim();
        if (TextUtils.isEmpty(infoAddress)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        mAddressEntity.address = infoAddress;
        // Both callbacks dismiss the loading dialog before anything else.
        showLoadingDialog();
        HttpApiImpl.getApi().update_shipping_address(mAddressEntity, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast("地址保存失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    // The event is posted before finish() so the address list screen reloads from
                    // the server.
                    EventUtils.post(new ShouHuoAddressChangeEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Called through the view binder when the region row is clicked.
     */
    public void onClick() {
        showAddressDialog();
    }

    /**
     * 显示地址选择对话框
     */
    private void showAddressDialog() {
        SelectCityDialog addressDialog = new SelectCityDialog(getActivity());
        addressDialog.setSelectArea(true);
        addressDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
            @Override
            public void onResponse(SelectAddressEntity entity) {
                // Each level is replaced only when the dialog returns it. A new province empties
                // the city and area, so a lower level returned as null is left empty.
                if (entity.getProvince() != null) {
                    mAddressEntity.setProvince_id(entity.getProvince().getId());
                    mAddressEntity.setProvince_name(entity.getProvince().getName());
                    mAddressEntity.setCity_id("");
                    mAddressEntity.setCity_name("");
                    mAddressEntity.setArea_id("");
                    mAddressEntity.setArea_name("");
                }
                if (entity.getCity() != null) {
                    mAddressEntity.setCity_id(entity.getCity().getId());
                    mAddressEntity.setCity_name(entity.getCity().getName());
                }
                if (entity.getArea() != null) {
                    mAddressEntity.setArea_id(entity.getArea().getId());
                    mAddressEntity.setArea_name(entity.getArea().getName());
                }
                // The label is taken from the dialog's own toFormat() rather than rebuilt from the
                // entity's stored names.
                mSelectAddressTv.setText(entity.toFormat());
            }
        });
        addressDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the view binding is undone; this screen never registers on the event bus.
        ButterKnife.unbind(this);
    }
}
