/*
 * A dialog that slides up from the bottom and lets the user pick one car length and one car type,
 * each from a single-select grid. onCreate binds the views and attaches one adapter per grid. It
 * fills them from the cached car base info when both lists are non-empty; otherwise initData
 * requests the info from the server, caches it, and fills the adapters if either is still empty.
 * setData may drop a leading "unlimited" entry depending on isShowUnlimited, so that flag must be
 * set before data loads. Confirming needs both selections, hands them to the optional callback,
 * then dismisses.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CarLengthAndTypeEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 用于选择车型信息的dialog
 */

public class SelectCarLengthAndCarTypeDialog extends BaseDialog implements AdapterView.OnItemClickListener {


    /**
     * Holds the length choices; although it is a GridView, the view binder fills it in onCreate
     * like the type grid.
     */
    GridView mCarLengthListView;
    GridView mCarTypeGridView;

    private CarInfoAdapter mCarLengthAdapter;
    private CarInfoAdapter mCarTypeAdapter;
    /**
     * Optional; when it is null, confirming still validates the selections and dismisses.
     */
    private CommonDialogCallback<CarLengthAndTypeEntity> mDialogCallback;

    /**
     * Read only in setData, so changing it after the lists are filled does not alter them.
     */
    private boolean isShowUnlimited = false;

    public SelectCarLengthAndCarTypeDialog(Activity activity) {
        super(activity);
    }

    public void setShowUnlimited(boolean showUnlimited) {
        isShowUnlimited = showUnlimited;
    }

    public boolean isShowUnlimited() {
        return isShowUnlimited;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_car_length_and_car_type_layout);
        // Binding has to come before the view calls below, because the grid fields are null until
        // then.
        ButterKnife.bind(this);
        mCarLengthListView.setVisibility(View.VISIBLE);
        mCarTypeGridView.setVisibility(View.VISIBLE);
        mCarLengthAdapter = new CarInfoAdapter(getContext());
        mCarLengthListView.setAdapter(mCarLengthAdapter);
        mCarTypeAdapter = new CarInfoAdapter(getContext());
        mCarTypeGridView.setAdapter(mCarTypeAdapter);
        // One listener serves both grids; onItemClick decides which adapter to update by comparing
        // the parent.
        mCarLengthListView.setOnItemClickListener(this);
        mCarTypeGridView.setOnItemClickListener(this);
        // The same "car_base_info" key is written by initData and read by SelectCarLengthDialog.
        CarBaseInfo carBaseInfo = AppCache.getCacheData(CarBaseInfo.class, "car_base_info");
        if (HttpUtils.isRightData(carBaseInfo)) {
            // If either list is empty, the cached data is ignored and the server is queried
            // instead.
            if (CommonUtils.notEmpty(carBaseInfo.getCar_length()) && CommonUtils.notEmpty(carBaseInfo.getCar_type())) {
                setData(carBaseInfo);
                return;
            }
        }
        initData();
    }


    public void setDialogCallback(CommonDialogCallback<CarLengthAndTypeEntity> dialogCallback) {
        mDialogCallback = dialogCallback;
    }

    public void initData() {
        HttpApiImpl.getApi().get_car_base_info(new OkHttpClientManager.ResultCallback<CarBaseInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(CarBaseInfo response) {
                if (HttpUtils.isRightData(response)) {
                    AppCache.setCacheData(response, "car_base_info");
                    // The lists are filled only while an adapter is still empty, so a later call
                    // to initData does not replace lists already shown.
                    if (mCarLengthAdapter.getCount() <= 0 || mCarTypeAdapter.getCount() <= 0) {
                        setData(response);
                    }
                }
            }
        });
    }

    /**
     * Edits the lists of the given info in place. Only the first item is checked. With ids
     * ["0","1","2"] and isShowUnlimited false, the result is ["1","2"]; with true, all three stay.
     * It never adds an "unlimited" entry.
     */
    private void setData(CarBaseInfo carBaseInfo) {
        List<CommonIdAndNameEntity> car_length = carBaseInfo.getCar_length();
        List<CommonIdAndNameEntity> car_type = carBaseInfo.getCar_type();
        if (!isShowUnlimited()) { // 不显示“不限”时，删除首项的“不限”数据
            if (AppCommonUtils.notEmpty(car_length)) {
                String id = car_length.get(0).getId();
                // A null or empty id is treated the same as "0".
                if (TextUtils.isEmpty(id) || TextUtils.equals(id, "0")) {
                    car_length.remove(0);
                }
            }
            if (AppCommonUtils.notEmpty(car_type)) {
                String id = car_type.get(0).getId();
                if (TextUtils.isEmpty(id) || TextUtils.equals(id, "0")) {
                    car_type.remove(0);
                }
            }
        }
        // clearAndAddAll replaces whatever the adapters held before.
        mCarLengthAdapter.clearAndAddAll(car_length);
        mCarTypeAdapter.clearAndAddAll(car_type);
    }


    /**
     * Length is checked before type, so when neither is chosen only the length prompt appears.
     */
    private void selectOk() {
        CommonIdAndNameEntity lengthCarInfoEntity = mCarLengthAdapter.getSelectData();
        if (lengthCarInfoEntity == null) {
            ToastUtils.showToast("请选择车长");
            return;
        }
        CommonIdAndNameEntity typeCarInfoEntity = mCarTypeAdapter.getSelectData();
        if (typeCarInfoEntity == null) {
            ToastUtils.showToast("请选择车型");
            return;
        }
        if (mDialogCallback != null) {
            CarLengthAndTypeEntity entity = new CarLengthAndTypeEntity(lengthCarInfoEntity, typeCarInfoEntity);
            mDialogCallback.onResponse(entity);
        }
        dismiss();
    }

    /**
     * Any other view id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_ok_layout:
                selectOk();
                break;
            case R.id.close_layout:
                dismiss();
                break;
        }
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any parent that is not the length grid is treated as the type grid.
        if (parent == mCarLengthListView) {
            mCarLengthAdapter.setSelectPosition(position);

        } else {
            mCarTypeAdapter.setSelectPosition(position);
        }
    }

    /**
     * Draws each choice by name. The item at the adapter's selected position gets the main-color
     * background with white text; every other item gets the line-color background with gray text.
     */
    public class CarInfoAdapter extends BaseSingleSelectAdapter<CommonIdAndNameEntity> {
        public CarInfoAdapter(Context context) {
            super(context, R.layout.item_select_car_type_length);
        }

        @Override
        public void showData(AbsAdapter<CommonIdAndNameEntity>.ViewHolder viewHolder, CommonIdAndNameEntity data, int position) {
            TextView contentTv = viewHolder.getView(R.id.content);
            View rootLayout = viewHolder.getView(R.id.root_layout);
            contentTv.setText(data.getName());
            if (getSelectPosition() == position) {
                rootLayout.setBackgroundResource(R.drawable.main_color_round_shape);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
            } else {
                rootLayout.setBackgroundResource(R.drawable.line_color_round_shape);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
            }
        }
    }
}
