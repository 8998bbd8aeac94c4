/*
 * Collects a sale-car listing form and posts it to the server. Choices from the brand, car-length
 * and city dialogs are written straight into one AddCarTradeRequest held by the fragment. Text
 * inputs and picked images are copied into the same object only when submit is tapped. submitData
 * checks required fields in a fixed order, stops at the first empty one with a toast, and
 * otherwise sends the request. On success it posts a BuySaleCarRefreshEvent and finishes. When the
 * view is created, the mInputMasterEt field is prefilled from member_index user info if its status
 * is 1.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddCarTradeRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCarLengthDialog;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectBrandListDialog;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

public class AddSaleCarFragment extends BaseFragment {
    SelectImageGridView mSelectImageGridView;
    WithClearEditText mInputPriceEt;
    TextView mSelectBrandTv;
    TextView mSelectCarLengthTv;
    TextView mSelectAddressTv;
    EditText mInputBackupEt;
    WithClearEditText mInputMasterEt;
    WithClearEditText mTitleEt;
    WithClearEditText mAddressInfoEt;
    /**
     * One request object lives as long as the fragment and collects dialog choices as they arrive.
     * A choice stays set until a later pick overwrites it, and a failed submit keeps every value
     * for the next try.
     */
    AddCarTradeRequest mCarTradeRequest = new AddCarTradeRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_sale_car, container, false);
        // Binding against rootView fills the view fields before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectImageGridView.setVisibility(View.VISIBLE);
        mSelectImageGridView.setMaxSize(6);
        // The user info fetch is asynchronous and onError is empty, so the field simply stays
        // blank if the call fails.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(UserInfo userInfo) {
                // The response can arrive after onDestroyView has run ButterKnife.unbind, which
                // nulls this field; returning here avoids touching a view that is gone.
                if (mInputMasterEt == null) return;
                // Only status 1 prefills the field; any other status leaves it for the user to
                // type.
                if (userInfo.getStatus() == 1) {
                    mInputMasterEt.setText(userInfo.getMobile());
                }
            }
        });
    }

    /**
     * Shared click handler for the four views that have listeners. The branch is picked by the
     * clicked view's id, and an id with no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_brand_tv: {
                SelectBrandListDialog selectBrandListDialog = new SelectBrandListDialog(getActivity());
                selectBrandListDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        // brand_id is the value submitData checks for the brand, so setting the
                        // label alone would not count as a choice.
                        mCarTradeRequest.brand_id = response.getId();
                        mSelectBrandTv.setText(response.getName());
                    }
                });
                selectBrandListDialog.show();
                break;
            }
            case R.id.select_car_length_tv: {
                SelectCarLengthDialog selectCarLengthDialog = new SelectCarLengthDialog(getActivity());
                selectCarLengthDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        mSelectCarLengthTv.setText(response.getName());
                        // length_id is the value submitData checks for car length.
                        mCarTradeRequest.length_id = response.getId() + "";
                    }
                });
                selectCarLengthDialog.show();
                break;
            }
            case R.id.select_address_tv: {
                SelectCityDialog selectCityDialog = new SelectCityDialog(getActivity());
                selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity response) {
                        // Province and city are each copied only when the dialog returned them, so
                        // a missing part keeps whatever the request held from an earlier pick.
                        if (response.getProvince() != null) {
                            mCarTradeRequest.province_id = response.getProvince().getId();
                            mCarTradeRequest.province_name = response.getProvince().getName();
                        }
                        if (response.getCity() != null) {
                            mCarTradeRequest.city_id = response.getCity().getId();
                            mCarTradeRequest.city_name = response.getCity().getName();
                        }
                        // The label joins the province and city names with no separator; for
                        // example, names A and B show as AB.
                        mSelectAddressTv.setText(mCarTradeRequest.province_name + mCarTradeRequest.city_name);
                    }
                });
                selectCityDialog.show();
                break;
            }
            case R.id.submit_tv:
                submitData();
                break;
        }
    }

    /**
     * Reads every text input and the picked images into mCarTradeRequest before any check, so the
     * values checked below are exactly the ones sent.
     */
    private void submitData() {
        mCarTradeRequest.title = mTitleEt.getText().toString();
        mCarTradeRequest.price = mInputPriceEt.getText().toString();
        mCarTradeRequest.address = mAddressInfoEt.getText().toString();
        mCarTradeRequest.describe = mInputBackupEt.getText().toString();
        mCarTradeRequest.mobile = mInputMasterEt.getText().toString();
        mCarTradeRequest.img = mSelectImageGridView.getData().getFiles();
        // Checks run in a fixed order and stop at the first empty value. mobile and img are never
        // checked, so either may be sent empty.
        if (TextUtils.isEmpty(mCarTradeRequest.title)) {
            ToastUtils.showEmptyError("标题");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.price)) {
            ToastUtils.showEmptyError("价格");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.brand_id)) {
            ToastUtils.showEmptyError("品牌");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.length_id)) {
            ToastUtils.showEmptyError("车长");
            return;
        }
        // Only province_id is required for the location; city_id may be unset.
        if (TextUtils.isEmpty(mCarTradeRequest.province_id)) {
            ToastUtils.showEmptyError("所在地");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.address)) {
            ToastUtils.showEmptyError("详细地址");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.describe)) {
            ToastUtils.showEmptyError("备注");
            return;
        }
        // Both callbacks close this loading dialog with dismiss() before showing their toast.
        showLoadingDialog();
        HttpApiImpl.getApi().add_car_trade(mCarTradeRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismiss();
                // HttpUtils.isRightData decides success. Otherwise the server's message is shown
                // and the form stays filled for another try.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast(R.string.publish_success);
                    // Posting BuySaleCarRefreshEvent lets any subscriber to that event react
                    // before finish() is called.
                    EventUtils.post(new BuySaleCarRefreshEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; the mInputMasterEt null check in the user info callback relies on
        // this.
        ButterKnife.unbind(this);
    }
}
