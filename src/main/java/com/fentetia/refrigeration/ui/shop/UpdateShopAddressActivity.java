/*
 * Edits an existing shop address. onCreate copies the ShopAddressEntity from the "data" extra into
 * mRequest and into the form. onClick either opens a SelectCityDialog, whose callback replaces
 * region IDs in mRequest, or calls submit. submit adds the typed street address and sends mRequest
 * to update_member_address. On success it posts RefreshShopManagerEvent and finishes the screen.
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
import com.fenneren.api.bean.ShopAddressEntity;
import com.fenneren.api.bean.eventbus.RefreshShopManagerEvent;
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

public class UpdateShopAddressActivity extends BaseActivity {

    TopBar mTopBar;

    TextView mSelectAddressLayout;

    EditText mAddressInfoEt;

    /**
     * Holds the request state for the whole screen: the id and region IDs come from the intent,
     * dialog picks replace the region IDs, and the street address is written only in submit.
     */
    AddMemberAddressRequest mRequest = new AddMemberAddressRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_shop_address);
        ButterKnife.bind(this);
        // Makes this activity receive the top bar's button callbacks.
        mTopBar.setTopBarClickListener(this);

        ShopAddressEntity data = (ShopAddressEntity) getIntent().getSerializableExtra("data");

        // Without data the screen stays open with empty fields, and mRequest holds no id.
        if (data == null) {
            ToastUtils.showToast("地址信息为空");
            return;
        }

        mRequest.setId(data.getId());
        mRequest.setProvince_id(data.getProvince_id());
        mRequest.setCity_id(data.getCity_id());
        mRequest.setArea_id(data.getArea_id());
        mRequest.setAddress(data.getAddress());

        // The three region names are joined with no separator.
        mSelectAddressLayout.setText(data.getProvince_name() + data.getCity_name() + data.getArea_name());
        mAddressInfoEt.setText(data.getAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        // The keyboard is hidden before either action, whichever view was clicked.
        KeyboardUtils.hideKeyboard(this);

        switch (view.getId()) {

            case R.id.select_address_layout:
                SelectCityDialog dialog = new SelectCityDialog(getActivity());
                dialog.setSelectArea(true);
                dialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity entity) {
                        // Each level is updated only when the picked entity has it, so a partial
                        // pick keeps the older IDs. For example, picking only a province leaves
                        // the city and area IDs that came from the intent.
                        if (entity.getProvince() != null) {
                            mRequest.setProvince_id(entity.getProvince().getId());
                        }

                        if (entity.getCity() != null) {
                            mRequest.setCity_id(entity.getCity().getId());
                        }

                        if (entity.getArea() != null) {
                            mRequest.setArea_id(entity.getArea().getId());
                        }

                        mSelectAddressLayout.setText(entity.toFormat());
                    }
                });
                dialog.show();
                break;

            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void submit() {
        String address = mAddressInfoEt.getText().toString().trim();
        // A field holding only spaces trims to empty and is rejected with a toast, leaving
        // mRequest unchanged.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请补全地址信息");
            return;
        }
        mRequest.setAddress(address);

        showLoadingDialog();
        HttpApiImpl.getApi().update_member_address(mRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // A response that fails HttpUtils.isRightData is handed to the toast as is, and
                // the screen stays open.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("编辑地址成功");
                    EventUtils.post(new RefreshShopManagerEvent());
                    finish();
                }
                else{
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
