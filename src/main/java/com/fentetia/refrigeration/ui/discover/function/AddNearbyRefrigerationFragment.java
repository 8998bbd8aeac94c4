/*
 * Collects a cold-storage listing and sends it through add_freezer. The form holds images, a
 * title, four category choices, a province/city, an address, a description and a phone number.
 * Every value lands in the single mCarTradeRequest object: the category and city dialogs write ids
 * into it when the user picks, and the typed text fields are copied in only when submit is
 * pressed. submitData then checks the fields in a fixed order, shows the first missing one, and
 * sends the request. On success it posts NearbyRefrigerationRefreshEvent and finishes the host
 * activity.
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
import com.fenneren.api.bean.AddFreezerRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectFreezerAcreageInfoDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectFreezerStorageInfoDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectManageNameListDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectTemperatureInfoDialog;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

/*
添加附近冷库
 */
public class AddNearbyRefrigerationFragment extends BaseFragment {

    SelectImageGridView mSelectImageGridView;
    WithClearEditText mTitleEt;
    TextView mManageNameTv;
    TextView mTemperatureNameTv;
    TextView mStorageNameTv;
    TextView mAcreageNameTv;
    TextView mSelectAddressTv;
    WithClearEditText mAddressInfoEt;
    EditText mInputBackupEt;
    WithClearEditText mInputMasterEt;

    /**
     * This object lives as long as the fragment, not just one submit. Ids chosen in the dialogs
     * therefore survive a failed validation or a failed network call, and the user does not have
     * to pick them again.
     */
    AddFreezerRequest mCarTradeRequest = new AddFreezerRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as onCreateView requires.
        // ButterKnife then fills the view fields declared above.
        View view = inflater.inflate(R.layout.fragment_add_nearby_refrigeration, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setMaxSize(6) limits the grid to six images.
        mSelectImageGridView.setVisibility(View.VISIBLE);
        mSelectImageGridView.setMaxSize(6);

        // The phone field is prefilled only when a cached user exists. Otherwise it stays empty,
        // and submit will block on it.
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        if (userInfo != null) {
            mInputMasterEt.setText(userInfo.getMobile());
        }
    }

    /**
     * Reads the typed fields into the request, then runs the checks. The order of the checks
     * decides which empty-field error appears first. For example, with no image and no title, only
     * the image error is shown, and nothing is sent.
     */
    private void submitData() {
        mCarTradeRequest.title = mTitleEt.getText().toString();
        mCarTradeRequest.address = mAddressInfoEt.getText().toString();
        mCarTradeRequest.describe = mInputBackupEt.getText().toString();
        mCarTradeRequest.mobile = mInputMasterEt.getText().toString();
        // A null file list and an empty one are treated the same way: both count as no image.
        mCarTradeRequest.img = mSelectImageGridView.getData().getFiles();
        if (mCarTradeRequest.img == null || mCarTradeRequest.img.size() <= 0){
            ToastUtils.showEmptyError("图片");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.title)) {
            ToastUtils.showEmptyError("标题");
            return;
        }
        // These four ids are set only by the dialog callbacks in onViewClicked, so they stay empty
        // until the user makes a choice in each dialog.
        if (TextUtils.isEmpty(mCarTradeRequest.manage_id)) {
            ToastUtils.showEmptyError("经营类型");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.temperature_id)) {
            ToastUtils.showEmptyError("温度类型");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.storage_id)) {
            ToastUtils.showEmptyError("商品存放类型");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.acreage_id)) {
            ToastUtils.showEmptyError("总面积");
            return;
        }

        // Only the province id is required here; the city id is not checked.
        if (TextUtils.isEmpty(mCarTradeRequest.province_id)) {
            ToastUtils.showEmptyError("所在城市");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.address)) {
            ToastUtils.showEmptyError("详细地址");
            return;
        }

        if (TextUtils.isEmpty(mCarTradeRequest.describe)) {
            ToastUtils.showEmptyError("描述");
            return;
        }
        if (TextUtils.isEmpty(mCarTradeRequest.mobile)) {
            ToastUtils.showEmptyError("联系电话");
            return;
        }

        // Both callbacks call dismiss() first, so the loading indicator is taken down whether the
        // call fails or succeeds.
        showLoadingDialog();
        HttpApiImpl.getApi().add_freezer(mCarTradeRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity entity) {
                dismiss();
                // A status of 1 is treated as success. Any other status shows the server's
                // message, and the form stays open so the user can submit again.
                if (entity.getStatus() == 1) {
                    ToastUtils.showToast(R.string.publish_success);
                    // The refresh event is posted before finishing, so subscribers are told even
                    // though this screen closes.
                    EventUtils.post(new NearbyRefrigerationRefreshEvent());
                    // The response can arrive after the fragment has been detached, and then
                    // getActivity() returns null. The check skips finish() in that case.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showToast(entity.getMsg());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // The keyboard is hidden before any dialog opens or submission starts.
        KeyboardUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            // 经营信息
            case R.id.manage_name_tv:
                // A new dialog is built on every tap. Its callback stores the chosen id in the
                // request and shows the chosen name in the row, so the request holds the id and
                // the view holds only the label.
                SelectManageNameListDialog selectManageNameListDialog = new SelectManageNameListDialog(getActivity());
                selectManageNameListDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        mCarTradeRequest.manage_id = response.getId();
                        mManageNameTv.setText(response.getName());
                    }
                });
                selectManageNameListDialog.show();
                break;
            // 温度类型
            case R.id.temperature_name_tv:
                SelectTemperatureInfoDialog selectTemperatureInfoDialog = new SelectTemperatureInfoDialog(getActivity());
                selectTemperatureInfoDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        mCarTradeRequest.temperature_id = response.getId();
                        mTemperatureNameTv.setText(response.getName());
                    }
                });
                selectTemperatureInfoDialog.show();
                break;
            // 商品存放类型
            case R.id.storage_name_tv:
                SelectFreezerStorageInfoDialog selectFreezerStorageInfoDialog = new SelectFreezerStorageInfoDialog(getActivity());
                selectFreezerStorageInfoDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        mCarTradeRequest.storage_id = response.getId();
                        mStorageNameTv.setText(response.getName());
                    }
                });
                selectFreezerStorageInfoDialog.show();
                break;
            // 总面积
            case R.id.acreage_name_tv:
                SelectFreezerAcreageInfoDialog selectFreezerAcreageInfoDialog = new SelectFreezerAcreageInfoDialog(getActivity());
                selectFreezerAcreageInfoDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        mCarTradeRequest.acreage_id = response.getId();
                        mAcreageNameTv.setText(response.getName());
                    }
                });
                selectFreezerAcreageInfoDialog.show();
                break;
            // 省市
            case R.id.select_address_tv:
                SelectCityDialog selectCityDialog = new SelectCityDialog(getActivity());
                selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity response) {
                        // A missing province clears only the name. A missing city clears both its
                        // id and name, so a province-only pick sends an empty city_id.
                        if (response.getProvince() != null) {
                            mCarTradeRequest.province_id = response.getProvince().getId();
                            mCarTradeRequest.province_name = response.getProvince().getName();
                        } else {
                            mCarTradeRequest.province_name = "";
                        }
                        if (response.getCity() != null) {
                            mCarTradeRequest.city_id = response.getCity().getId();
                            mCarTradeRequest.city_name = response.getCity().getName();
                        } else {
                            mCarTradeRequest.city_id = "";
                            mCarTradeRequest.city_name = "";
                        }

                        // The label joins the two names with no separator. For example, a province
                        // "P" with no city shows "P", while "P" with city "C" shows "PC".
                        mSelectAddressTv.setText(mCarTradeRequest.province_name + mCarTradeRequest.city_name);
                    }
                });
                selectCityDialog.show();
                break;
            case R.id.submit_tv:
                submitData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields after the view is destroyed. The request object and its
        // chosen ids are kept.
        ButterKnife.unbind(this);
    }
}
