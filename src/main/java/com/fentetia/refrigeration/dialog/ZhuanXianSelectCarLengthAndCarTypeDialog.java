/*
 * Shows a dialog where the user picks up to three car lengths and up to three car types from two
 * grids. The choices come from the cached car_base_info entry when it passes
 * HttpUtils.isRightData; otherwise they come from a request that also refreshes the cache. Item
 * taps go through onItemClick, which enforces the limit before passing the position to the
 * adapter. Confirm gathers each adapter's selections into a FilterCarLengthAndTypeEntity, hands it
 * to the callback set by setDialogCallback, and dismisses the dialog.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.FilterCarLengthAndTypeEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseMultiSelectAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collection;

public class ZhuanXianSelectCarLengthAndCarTypeDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    GridView mCarLengthListView;
    GridView mCarTypeGridView;
    private CarInfoAdapter mCarLengthAdapter;
    private CarInfoAdapter mCarTypeAdapter;
    /**
     * Optional; if it is never set, confirm only dismisses the dialog.
     */
    private CommonDialogCallback<FilterCarLengthAndTypeEntity> mDialogCallback;
    /**
     * The selection cap for each grid, applied to lengths and types separately, so up to three of
     * each may be chosen.
     */
    private int count = 3;

    public ZhuanXianSelectCarLengthAndCarTypeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuan_xianselect_car_length_and_car_type_layout);
        ButterKnife.bind(this);

        mCarLengthListView.setVisibility(View.VISIBLE);
        mCarTypeGridView.setVisibility(View.VISIBLE);

        mCarLengthAdapter = new CarInfoAdapter();
        mCarLengthListView.setAdapter(mCarLengthAdapter);
        mCarTypeAdapter = new CarInfoAdapter();
        mCarTypeGridView.setAdapter(mCarTypeAdapter);

        mCarLengthListView.setOnItemClickListener(this);
        mCarTypeGridView.setOnItemClickListener(this);

        String key = "car_base_info";
        // The cache is read under the same key that initData writes, so after one good response
        // later dialogs skip the request.
        CarBaseInfo baseInfo = AppCache.getCacheData(CarBaseInfo.class, key);
        if (HttpUtils.isRightData(baseInfo)) {
            setData(baseInfo);
        } else {
            initData();
        }
    }


    public void setDialogCallback(CommonDialogCallback<FilterCarLengthAndTypeEntity> mDialogCallback) {
        this.mDialogCallback = mDialogCallback;
    }

    public void initData() {
        HttpApiImpl.getApi().get_car_base_info(new OkHttpClientManager.ResultCallback<CarBaseInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // With nothing to choose from, the dialog closes after the error toast.
                ToastUtils.showToast(e);
                dismiss();
            }

            @Override
            public void onResponse(CarBaseInfo response) {
                if (HttpUtils.isRightData(response)) {
                    AppCache.setCacheData(response, "car_base_info");
                    // Fills the grids only while one of them is still empty, so lists already on
                    // screen are not replaced.
                    if (mCarLengthAdapter.getCount() <= 0 || mCarTypeAdapter.getCount() <= 0) {
                        setData(response);
                    }
                }
            }
        });
    }

    private void setData(CarBaseInfo data) {
        // Lengths feed the first grid and types the second. Both adapters must exist, and onCreate
        // creates them before either data path runs.
        mCarLengthAdapter.clearAndAddAll(data.getCar_length());
        mCarTypeAdapter.clearAndAddAll(data.getCar_type());
    }

    private void selectOk() {
        ArrayList<CommonIdAndNameEntity> carLengthList = new ArrayList<>();
        // The selected values are copied into new ArrayLists for the callback; these stay empty
        // when nothing is chosen.
        Collection<CommonIdAndNameEntity> list = mCarLengthAdapter.getSelectMaps().values();
        if (list.size() > 0) {
            carLengthList.addAll(list);
        }
        ArrayList<CommonIdAndNameEntity> carTypeList = new ArrayList<>();
        Collection<CommonIdAndNameEntity> listType = mCarTypeAdapter.getSelectMaps().values();
        if (listType.size() > 0) {
            carTypeList.addAll(listType);
        }
        // The callback is skipped when unset, but the dialog is dismissed either way.
        if (mDialogCallback != null) {
            FilterCarLengthAndTypeEntity data = new FilterCarLengthAndTypeEntity(carLengthList, carTypeList);
            mDialogCallback.onResponse(data);
        }
        dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:
                selectOk();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are told apart by the parent grid; any parent other than the length grid is treated
        // as the type grid.
        if (parent == mCarLengthListView) {
            CommonIdAndNameEntity entity = mCarLengthAdapter.getSelectData(position);
            // At the cap, only an item that is already chosen (getSelectData is non-null) may pass
            // to putNegative. With three lengths chosen, tapping a fourth is ignored, while
            // tapping a chosen one goes through. Below the cap, every tap passes.
            if (mCarLengthAdapter.getSelectMaps().size() >= count) {
                if (entity == null) {
                    return;
                }
            }
            mCarLengthAdapter.putNegative(position);
        } else {
            CommonIdAndNameEntity entity = mCarTypeAdapter.getSelectData(position);
            if (mCarTypeAdapter.getSelectMaps().size() >= count) {
                if (entity == null) {
                    return;
                }
            }
            mCarTypeAdapter.putNegative(position);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Views are unbound when the dialog leaves the window, since Dialog has no onDestroy to
        // hook.
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    /**
     * Styles each cell by whether getSelectData returns an entry for its position. A chosen cell
     * gets the main-colour round shape with white text; any other cell gets the line-colour shape
     * with color_66 text.
     */
    public class CarInfoAdapter extends BaseMultiSelectAdapter<CommonIdAndNameEntity> {
        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_select_car_type_length;
        }


        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, CommonIdAndNameEntity data, int position) {
            TextView contentView = holder.getView(R.id.content);
            View layout = holder.getView(R.id.root_layout);
            contentView.setText(data.getName());

            CommonIdAndNameEntity entity = getSelectData(position);
            if (entity != null) {
                layout.setBackgroundResource(R.drawable.main_color_round_shape);
                contentView.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
            } else {
                layout.setBackgroundResource(R.drawable.line_color_round_shape);
                contentView.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
            }
        }
    }
}
