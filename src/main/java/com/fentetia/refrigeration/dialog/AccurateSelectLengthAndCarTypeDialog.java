/*
 * A bottom sheet that lets the user pick up to three car lengths, up to three car types and one
 * goods shipping type, then passes the picks to a callback. onCreate binds the views and fills the
 * goods grid from AppCache with the first item preselected. It fills the length and type grids
 * from cached CarBaseInfo, or from the network via initData when the cached copy is missing or not
 * valid. Taps on the length and type grids go to onItemClick, which enforces the count limit. The
 * confirm button runs selectOk, which needs both multi-selects to be non-empty before it calls the
 * callback and dismisses.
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
import com.fenneren.api.bean.AccurateCarLengthAndTypeEntity;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseMultiSelectAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SelectGoodsCarTypeAdapter;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 精确选择车长和车型对话框
 */
public class AccurateSelectLengthAndCarTypeDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    GridView mCarLengthListView;
    GridView mCarTypeGridView;
    GridView mGoodsTypeGridView;
    private CarInfoAdapter mCarLengthAdapter;
    private CarInfoAdapter mCarTypeAdapter;
    private CommonDialogCallback<AccurateCarLengthAndTypeEntity> mDialogCallback;
    /**
     * The maximum number of selections per multi-select grid. The length and type grids share it,
     * and onItemClick checks against it.
     */
    private int count = 3;
    private SelectGoodsCarTypeAdapter mTypeAdapter;

    public AccurateSelectLengthAndCarTypeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.accurate_select_car_length_and_car_type_layout);
        // Must follow setContentView, because binding looks the grids up in the content view. The
        // grid fields are null before this line.
        ButterKnife.bind(this);

        mTypeAdapter = new SelectGoodsCarTypeAdapter(getContext());
        mTypeAdapter.addAll(AppCache.getGoodsShippingTypeList());
        // Preselects position 0, so a goods type is chosen even if the user never taps this grid.
        // This grid has its own single-select listener and never reaches onItemClick.
        mTypeAdapter.setSelectPosition(0);
        mGoodsTypeGridView.setAdapter(mTypeAdapter);
        mGoodsTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTypeAdapter.setSelectPosition(i);
            }
        });

        mGoodsTypeGridView.setVisibility(View.VISIBLE);
        mCarLengthListView.setVisibility(View.VISIBLE);
        mCarTypeGridView.setVisibility(View.VISIBLE);

        mCarLengthAdapter = new CarInfoAdapter();
        mCarLengthListView.setAdapter(mCarLengthAdapter);

        mCarTypeAdapter = new CarInfoAdapter();
        mCarTypeGridView.setAdapter(mCarTypeAdapter);

        // Both grids share this dialog as their listener. onItemClick tells them apart by
        // comparing the parent with mCarLengthListView.
        mCarLengthListView.setOnItemClickListener(this);
        mCarTypeGridView.setOnItemClickListener(this);

        String[] keys = new String[]{"car_base_info"};
        // The key matches the one initData writes, so a successful fetch is reused the next time a
        // dialog is created.
        final CarBaseInfo carBaseInfo = AppCache.getCacheData(CarBaseInfo.class, keys);
        if (HttpUtils.isRightData(carBaseInfo)) {
            setData(carBaseInfo);
        } else {
            initData();
        }

    }

    public void setDialogCallback(CommonDialogCallback<AccurateCarLengthAndTypeEntity> dialogCallback) {
        this.mDialogCallback = dialogCallback;
    }

    /**
     * Fetches car base info asynchronously, stores a valid result in AppCache under car_base_info,
     * and shows it only when a grid is still empty.
     */
    public void initData() {
        // On error a toast is shown and nothing is retried, so both grids stay empty for this dialog.
        HttpApiImpl.getApi().get_car_base_info(new OkHttpClientManager.ResultCallback<CarBaseInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast("获取车辆信息失败，请稍后重试");
            }

            @Override
            public void onResponse(CarBaseInfo carBaseInfo) {
                if (HttpUtils.isRightData(carBaseInfo)) {
                    AppCache.setCacheData(carBaseInfo, "car_base_info");
                    // Example: with 5 length items and 0 type items the condition is true and both
                    // grids are reloaded. With 5 and 4 items the response is only cached.
                    if (!(mCarLengthAdapter.getCount() > 0 && mCarTypeAdapter.getCount() > 0)) {
                        setData(carBaseInfo);
                    }
                }
            }
        });
    }

    /**
     * Replaces the contents of both multi-select grids from one CarBaseInfo. The goods grid is not
     * touched.
     */
    private void setData(CarBaseInfo carBaseInfo) {
        List<CommonIdAndNameEntity> list = carBaseInfo.getCar_length();
        List<CommonIdAndNameEntity> list2 = carBaseInfo.getCar_type();
        mCarLengthAdapter.clearAndAddAll(list);
        mCarTypeAdapter.clearAndAddAll(list2);
    }


    /**
     * 选择ok
     */
    private void selectOk() {

        // Checks car length first, then car type, so with nothing selected only the length toast
        // appears. Once both are non-empty the dialog dismisses even when no callback is set.
        ArrayList<CommonIdAndNameEntity> carLengthList = new ArrayList<>();
        Collection<CommonIdAndNameEntity> entities = mCarLengthAdapter.getSelectMaps().values();
        if (entities.size() > 0) {
            carLengthList.addAll(entities);

            ArrayList<CommonIdAndNameEntity> carTypeList = new ArrayList<>();
            Collection<CommonIdAndNameEntity> carTypeEntities = mCarTypeAdapter.getSelectMaps().values();
            if (carTypeEntities.size() > 0) {
                carTypeList.addAll(carTypeEntities);

                if (mDialogCallback != null) {
                    // The callback gets new lists built from the selected values, together with
                    // the goods type currently chosen in mTypeAdapter.
                    AccurateCarLengthAndTypeEntity data = new AccurateCarLengthAndTypeEntity(carLengthList, carTypeList, mTypeAdapter.getSelectData());
                    mDialogCallback.onResponse(data);
                }
                dismiss();
            } else {
                ToastUtils.showToast("请选择车型");
            }
        } else {
            ToastUtils.showToast("请选择车长");
        }
    }


    /**
     * Handles the close and confirm buttons. Any other view id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:// 点击选择ok
                selectOk();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any parent other than the length grid is treated as the type grid. The goods grid has
        // its own listener, so it never lands here.
        if (parent == mCarLengthListView) {
            CommonIdAndNameEntity selectEntity = mCarLengthAdapter.getSelectData(position);
            // getSelectData returns null for an unselected position, the same rule showData relies
            // on. So this check only blocks adding a new pick once count is reached. Example: with
            // 3 lengths picked, tapping a fourth unpicked one returns here, while tapping a picked
            // one still reaches putNegative.
            if (mCarLengthAdapter.getSelectMaps().size() >= count && selectEntity == null) {
                return;
            }
            mCarLengthAdapter.putNegative(position);

        } else {
            CommonIdAndNameEntity selectEntity = mCarTypeAdapter.getSelectData(position);
            if (mCarTypeAdapter.getSelectMaps().size() >= count && selectEntity == null) {
                return;
            }
            mCarTypeAdapter.putNegative(position);
        }

    }

    /**
     * A multi-select adapter shared by the length and type grids. Each cell is styled by whether
     * its position has a selected entry.
     */
    public class CarInfoAdapter extends BaseMultiSelectAdapter<CommonIdAndNameEntity> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.item_select_car_type_length;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, CommonIdAndNameEntity data, int position) {
            TextView textView = holder.getView(R.id.content);
            View rootLayout = holder.getView(R.id.root_layout);
            textView.setText(data.getName());
            CommonIdAndNameEntity selectEntity = getSelectData(position);
            // A non-null entry means the position is selected and gets the filled background with
            // white text. Otherwise the cell gets the outlined style.
            if (selectEntity != null) {
                rootLayout.setBackgroundResource(R.drawable.main_color_round_shape);
                textView.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
            } else {
                rootLayout.setBackgroundResource(R.drawable.line_color_round_shape);
                textView.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
            }
        }

    }


    /**
     * Makes BaseDialog pin the window to the bottom at full width, with the slide-up animation.
     */
    @Override
    protected boolean fromBottom() {
        return true;
    }
}
