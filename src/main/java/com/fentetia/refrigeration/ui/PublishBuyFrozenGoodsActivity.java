/*
 * Publishes a frozen-goods purchase request, new or based on an existing entry. onCreate prefills
 * the phone from the cached user, checks the first origin button and, when an entry arrives as the
 * "data" extra, copies it into the request and the views. The two dialogs opened from onClick
 * write category and location into mFrozenGoodsRequest; the right top-bar button runs doPublish,
 * which validates, maps the radio choice to an origin code and calls one of two endpoints. On
 * success it posts RefreshBuyFrozenStoresEvent with the category fid and closes.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddPurchaseFrozenGoodsRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.RefreshBuyFrozenStoresEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.fentetia.refrigeration.dialog.SelectFrozenGoodsTypeDialog;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.io.Serializable;

public class PublishBuyFrozenGoodsActivity extends BaseActivity {
    TopBar mTopBar;
    EditText mAddFrozenGoodsContent;
    WithClearEditText mGoodsMasterTel;
    RadioGroup mRadioGroup;
    TextView mSelectTypeTv;
    TextView mSelectAddressTv;
    /**
     * One request object collects the form; values set by the dialogs and setRecordData persist
     * until doPublish sends it, and id is set only from an incoming entry.
     */
    AddPurchaseFrozenGoodsRequest mFrozenGoodsRequest = new AddPurchaseFrozenGoodsRequest();
    /**
     * Entry passed in, or null for a new request; its presence picks the endpoint in doPublish.
     */
    private GetFrozenGoodsListEntity.FrozenGoodsEntity data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_buy_frozen_goods);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        UserInfo userInfo = UserUtils.getCacheUserInfo();
        if (userInfo != null) {
            // The phone is prefilled only when the cached status is 1; an incoming entry below
            // overwrites it.
            setData(userInfo);
        }
        // Checked before setRecordData so a new request starts at origin "0"; an entry may change
        // it.
        mRadioGroup.check(R.id.radio_button_1);

        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        // Any other extra type is ignored and the screen behaves as a new request.
        if (serializableExtra != null && serializableExtra instanceof GetFrozenGoodsListEntity.FrozenGoodsEntity) {
            data = (GetFrozenGoodsListEntity.FrozenGoodsEntity) serializableExtra;
            setRecordData();
        }
    }

    private void setRecordData() {
        // Copying the id ties the request to the existing entry.
        mFrozenGoodsRequest.id = data.getId();
        mAddFrozenGoodsContent.setText(data.getContent());
        mGoodsMasterTel.setText(data.getMobile());
        mSelectTypeTv.setText(data.getClassifyname());
        mFrozenGoodsRequest.cid = data.getCid();
        mFrozenGoodsRequest.fid = data.getFid();
        mFrozenGoodsRequest.province_id = data.getProvince_id();
        mFrozenGoodsRequest.province_name = data.getProvince_name();
        mFrozenGoodsRequest.city_id = data.getCity_id();
        mFrozenGoodsRequest.city_name = data.getCity_name();
        // Null names become "" so the address label shows no "null" text; e.g. province "X" with a
        // null city shows "X".
        if (mFrozenGoodsRequest.province_name == null) {
            mFrozenGoodsRequest.province_name = "";
        }
        if (mFrozenGoodsRequest.city_name == null) {
            mFrozenGoodsRequest.city_name = "";
        }
        mSelectAddressTv.setText(mFrozenGoodsRequest.province_name + mFrozenGoodsRequest.city_name);
        String originName = data.getOrigin_name();
        // origin codes: "0" no limit, "1" domestic, "2" imported
        if (!TextUtils.isEmpty(originName)) {
            // The two recognised origin names map to "1" and "2", anything else to "0"; each
            // branch sets both the code and the button so request and UI agree.
            switch (originName) {
                case "国产":
                    mFrozenGoodsRequest.origin = "1";
                    mRadioGroup.check(R.id.radio_button_2);
                    break;
                case "进口":
                    mFrozenGoodsRequest.origin = "2";
                    mRadioGroup.check(R.id.radio_button_3);
                    break;
                default:
                    mFrozenGoodsRequest.origin = "0";
                    mRadioGroup.check(R.id.radio_button_1);
                    break;
            }
        }else {
            mFrozenGoodsRequest.origin = "0";
            mRadioGroup.check(R.id.radio_button_1);
        }
    }

    private void setData(UserInfo userInfo) {
        // A null user or a status other than 1 leaves the phone field unchanged.
        if (userInfo != null && userInfo.getStatus() == 1) {
            String phone = userInfo.getMobile();
            mGoodsMasterTel.setText(phone);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: content, phone, category
     * cid, then location. The loading dialog appears only after all pass and the network is up.
     */
    public void doPublish() {
        mFrozenGoodsRequest.content = mAddFrozenGoodsContent.getText().toString();

        if (TextUtils.isEmpty(mFrozenGoodsRequest.content)) {
            ToastUtils.showToast("请输入发布内容");
            return;
        }
        // Values are taken untrimmed; only an empty field fails.
        mFrozenGoodsRequest.mobile = mGoodsMasterTel.getText().toString();

        if (TextUtils.isEmpty(mFrozenGoodsRequest.mobile)) {
            ToastUtils.showToast("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(mFrozenGoodsRequest.cid)) {
            ToastUtils.showToast("请选择分类");
            return;
        }

        // Fails only when both ids are empty; a province without a city passes, since the address
        // dialog clears the city id when only a province is chosen.
        if (TextUtils.isEmpty(mFrozenGoodsRequest.province_id) && TextUtils.isEmpty(mFrozenGoodsRequest.city_id)) {
            ToastUtils.showToast("请选择求购地点");
            return;
        }

        // The radio choice overrides any origin set by setRecordData; any other id, including -1
        // when nothing is checked, maps to "2".
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.radio_button_1) {
            mFrozenGoodsRequest.origin = "0";
        }else if (checkedRadioButtonId == R.id.radio_button_2) {
            mFrozenGoodsRequest.origin = "1";
        }else {
            mFrozenGoodsRequest.origin = "2";
        }

        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
            return;
        }
        showLoadingDialog();

        // Without an entry the add endpoint is used; otherwise the request, carrying the entry's
        // id, goes to the other endpoint.
        if (data == null) {
            HttpApiImpl.getApi().add_frozen_goods_purchase(mFrozenGoodsRequest, mResultCallback);
        }else {
            HttpApiImpl.getApi().release_frozen_goods_purchase(mFrozenGoodsRequest, mResultCallback);
        }

    }

    /**
     * Shared by both endpoints. Status 1 posts the event with the category fid and closes the
     * screen; any other status keeps the form filled for another attempt.
     */
    private OkHttpClientManager.ResultCallback<BaseEntity> mResultCallback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
        @Override
        public void onError(Request request, Exception e) {
            dismissLoadingDialog();
            ToastUtils.showToast(e);
        }

        @Override
        public void onResponse(BaseEntity entity) {
            dismissLoadingDialog();
            if (entity.getStatus() == 1) {
                EventUtils.post(new RefreshBuyFrozenStoresEvent(mFrozenGoodsRequest.fid));
                ToastUtils.showToast(R.string.publish_success);
                finish();
            }else {
                ToastUtils.showToast(entity);
            }
        }
    };

    public void onClick(View view) {
        // Hides the soft keyboard before either dialog opens; each branch writes its result into
        // mFrozenGoodsRequest and the matching label.
        KeyboardUtils.hideKeyboard(this);
        int i = view.getId();
        if (i == R.id.select_address_layout) {
            SelectCityDialog selectCityDialog = new SelectCityDialog(this);
            selectCityDialog.setShowReset(false);
            selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                @Override
                public void onResponse(SelectAddressEntity data) {
                    // A null province keeps its previous id and name. A null city keeps its
                    // previous id and name only when no new province was chosen.
                    if (data.getProvince() != null) {
                        mFrozenGoodsRequest.province_id = data.getProvince().getId();
                        mFrozenGoodsRequest.province_name = data.getProvince().getName();
                    }
                    if (data.getCity() != null) {
                        mFrozenGoodsRequest.city_id = data.getCity().getId();
                        mFrozenGoodsRequest.city_name = data.getCity().getName();
                    } else if (data.getProvince() != null) {
                        mFrozenGoodsRequest.city_id = "";
                        mFrozenGoodsRequest.city_name = "";
                    }
                    // Example: province "A" with city "B" shows "AB"; later choosing only province
                    // "C" clears the city and shows "C".
                    mSelectAddressTv.setText(mFrozenGoodsRequest.province_name + mFrozenGoodsRequest.city_name);
                }
            });
            selectCityDialog.show();
        } else if (i == R.id.select_type_layout) {
            SelectFrozenGoodsTypeDialog selectFrozenGoodsTypeDialog = new SelectFrozenGoodsTypeDialog(this);
            selectFrozenGoodsTypeDialog.setCallback(new CommonDialogCallback<FrozenGoodsClassifyEntity>() {
                @Override
                public void onResponse(FrozenGoodsClassifyEntity frozenGoodsClassifyEntity) {
                    // cid is what doPublish checks for a category; fid is what the success event
                    // carries.
                    mFrozenGoodsRequest.cid = frozenGoodsClassifyEntity.getId();
                    mFrozenGoodsRequest.fid = frozenGoodsClassifyEntity.getFid();
                    mSelectTypeTv.setText(frozenGoodsClassifyEntity.getName());
                }
            });
            selectFrozenGoodsTypeDialog.show();
        }
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        // The right top-bar button acts as the publish action.
        doPublish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
