/*
 * A form that posts a refrigerated carriage for sale. onViewCreated sets the image grid to six
 * pictures and pre-fills the contact field with the cached user's mobile. The city dialog writes
 * the province and city into the shared request object when the user picks one. Submit copies
 * every text field into that same object, checks the fields in a fixed order and stops at the
 * first empty one. It then sends add_carriage, and on status 1 it posts a refresh event and closes
 * the host activity.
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
import com.fenneren.api.bean.AddLoadCarRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.BuySaleLoadCarRefreshEvent;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

public class AddSaleLoadCarFragment extends BaseFragment {

    /**
     * The view fields are filled by the ViewBinder when ButterKnife.bind runs, and they are null
     * again after onDestroyView.
     */
    SelectImageGridView mSelectImageGridView;
    WithClearEditText mInputPriceEt;
    TextView mSelectAddressTv;
    EditText mInputBackupEt;
    WithClearEditText mInputMasterEt;
    WithClearEditText mAddressInfoEt;
    WithClearEditText mInputCarBrandEt;
    WithClearEditText mInputCarTypeEt;
    WithClearEditText mInputColdMachineEt;
    EditText mInputCarLengthEt;
    EditText mInputCarWidthEt;
    EditText mInputCarHeightEt;
    WithClearEditText mInputTitleEt;
    TextView mSubmitTv;

    /**
     * One request object lives as long as the fragment. The location fields are set only by the
     * city dialog, and submitData overwrites the other fields on each try. So a failed check keeps
     * the chosen city for the next attempt.
     */
    AddLoadCarRequest mCarTradeRequest = new AddLoadCarRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_sale_load_car, container, false);
        // The binding has to happen before onViewCreated, which uses mSelectImageGridView and
        // mInputMasterEt right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectImageGridView.setVisibility(View.VISIBLE);
        // Limits the picker to six images. Submitting needs at least one.
        mSelectImageGridView.setMaxSize(6);
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // With no cached user the contact field stays empty, and submitData then stops on it.
        if (userInfo != null) {
            mInputMasterEt.setText(userInfo.getMobile());
        }
    }

    public void onViewClicked(View view) {
        // Only the address label and the submit button reach this method. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.select_address_tv:
                SelectCityDialog cityDialog = new SelectCityDialog(getActivity());
                cityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity entity) {
                        // A null province or city leaves that part of the request as it was. For
                        // example, a second pick that returns only a city keeps the province from
                        // the first pick.
                        if (entity.getProvince() != null) {
                            mCarTradeRequest.province_id = entity.getProvince().getId();
                            mCarTradeRequest.province_name = entity.getProvince().getName();
                        }
                        if (entity.getCity() != null) {
                            mCarTradeRequest.city_id = entity.getCity().getId();
                            mCarTradeRequest.city_name = entity.getCity().getName();
                        }

                        // The label is the two names joined with no separator, so province "A" and
                        // city "B" show as "AB".
                        mSelectAddressTv.setText(mCarTradeRequest.province_name + mCarTradeRequest.city_name);
                    }
                });
                cityDialog.show();
                break;
            case R.id.submit_tv:
                submitData();
                break;
        }
    }

    /**
     * Reads the current form into mCarTradeRequest and validates it. It sends the request only
     * when every check passes.
     */
    private void submitData() {
        mCarTradeRequest.title = mInputTitleEt.getText().toString();
        mCarTradeRequest.price = mInputPriceEt.getText().toString();
        mCarTradeRequest.brand = mInputCarBrandEt.getText().toString();
        mCarTradeRequest.type = mInputCarTypeEt.getText().toString();
        mCarTradeRequest.refrigerator_brand = mInputColdMachineEt.getText().toString();
        mCarTradeRequest.length = mInputCarLengthEt.getText().toString();
        mCarTradeRequest.width = mInputCarWidthEt.getText().toString();
        mCarTradeRequest.height = mInputCarHeightEt.getText().toString();
        mCarTradeRequest.mobile = mInputMasterEt.getText().toString();
        mCarTradeRequest.describe = mInputBackupEt.getText().toString();
        mCarTradeRequest.address = mAddressInfoEt.getText().toString();
        // The images come from the grid's own data, not from a text field. The list is checked for
        // null and for being empty.
        mCarTradeRequest.img = mSelectImageGridView.getData().getFiles();
        // 验证数据
        if (mCarTradeRequest.img == null || mCarTradeRequest.img.size() <= 0) {
            ToastUtils.showEmptyError("车厢图片");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.price)) {
            ToastUtils.showEmptyError("价格");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.brand)) {
            ToastUtils.showEmptyError("品牌");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.type)) {
            ToastUtils.showEmptyError("型号");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.refrigerator_brand)) {
            ToastUtils.showEmptyError("制冷机组品牌");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.length)) {
            ToastUtils.showEmptyError("车长");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.width)) {
            ToastUtils.showEmptyError("车宽");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.height)) {
            ToastUtils.showEmptyError("车高");
            return;
        }
        // Both ids must be present. They are set only in the city dialog callback, so typing into
        // the form cannot meet this check.
        if (TextUtils.isEmpty(mCarTradeRequest.province_id) || TextUtils.isEmpty(mCarTradeRequest.city_id)) {
            ToastUtils.showEmptyError("所在城市");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.address)) {
            ToastUtils.showEmptyError("详细地址");
            return;
        }
        // The remark field mInputBackupEt is required as well.
        if (TextUtils.isEmpty(mCarTradeRequest.describe)) {
            ToastUtils.showEmptyError("备注");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.mobile)) {
            ToastUtils.showEmptyError("联系电话");
            return;
        }
        // The loading dialog opens before the request. Both callbacks dismiss it first, whether
        // the call fails or returns a status.
        showLoadingDialog();
        HttpApiImpl.getApi().add_carriage(mCarTradeRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity baseEntity) {
                dismiss();
                // Status 1 means the post was accepted. Any other status shows the server message,
                // and the form stays open with its contents.
                if (baseEntity.getStatus() == 1) {
                    ToastUtils.showToast(R.string.publish_success);
                    EventUtils.post(new BuySaleLoadCarRefreshEvent());
                    // The fragment may already be detached when the response comes back. In that
                    // case there is no activity to finish.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showToast(baseEntity.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
