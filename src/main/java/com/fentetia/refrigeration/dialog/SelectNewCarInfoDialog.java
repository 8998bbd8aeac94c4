/*
 * Bottom-anchored dialog where the user picks one use-car type, up to three car lengths or a typed
 * length, and up to three car types, then confirms to pass them to a callback. onCreate binds
 * views, fills the fixed use-car-type grid, creates the two multi-select adapters and fills them
 * from the cached car base info. When that cache entry is not valid data, it fills them instead
 * from a network request that also refreshes the cache. Selections live in each adapter's select
 * map, which setResultData reads on confirm; setDataCallback has to be called before confirm,
 * since the result goes straight to mDataCallback.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CarTypeAdapter;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.entity.SelectCarLengthTypeResultEntity;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectNewCarInfoDialog extends BaseDialog {
    TextView mCancelLayout;
    TextView mSelectOkLayout;
    MyGridView mUseCarTypeGridView;
    MyGridView mCarLengthGridView;
    MyGridView mCarTypeRecyclerView;
    EditText mPlaceholderCarLengthEt;


    private CommonNewGridSelectAdapter mUseCarTypeAdapter;
    private CarTypeAdapter mCarLengthAdapter;
    private CarTypeAdapter mCarTypeAdapter;

    public void setDataCallback(CommonDataCallback<SelectCarLengthTypeResultEntity> dataCallback) {
        mDataCallback = dataCallback;
    }

    private CommonDataCallback<SelectCarLengthTypeResultEntity> mDataCallback;


    public SelectNewCarInfoDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_new_car_info_layout);
        // Must run after setContentView and before any view field is used: it fills the fields
        // through the generated binder and wires both buttons to onClick.
        ButterKnife.bind(this);
        initUseCarType();
        // Both multi-select adapters are created before the data source is read below, because
        // setCarData, whether called directly or from the network callback, writes into them.
        mCarLengthAdapter = new CarTypeAdapter(getContext());
        mCarLengthGridView.setAdapter(mCarLengthAdapter);
        mCarLengthGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long idL) {
                // Caps the selection at three. With three entries in the select map, a click on a
                // position not in the map shows a toast and stops, while a click on a position
                // already in the map still reaches putNegative. For example, with positions 0, 2
                // and 5 chosen, tapping 4 is refused and tapping 2 is not.
                if (mCarLengthAdapter.getSelectMaps().size() >= 3 && mCarLengthAdapter.getSelectMaps().get(position) == null) {
                    ToastUtils.showToast("最多选择3个");
                    return;
                }
                mCarLengthAdapter.putNegative(position);
            }
        });

        mCarTypeAdapter = new CarTypeAdapter(getContext());
        mCarTypeRecyclerView.setAdapter(mCarTypeAdapter);
        mCarTypeRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long idL) {
                // Same three-entry cap as the car length grid, applied to the car type grid.
                if (mCarTypeAdapter.getSelectMaps().size() >= 3 && mCarTypeAdapter.getSelectMaps().get(position) == null) {
                    ToastUtils.showToast("最多选择3个");
                    return;
                }
                mCarTypeAdapter.putNegative(position);
            }
        });

        // Prefers the cached base info; initData only runs when HttpUtils.isRightData rejects the
        // cached object.
        CarBaseInfo carBaseInfo = AppCache.getCacheData(CarBaseInfo.class, "car_base_info");
        if (HttpUtils.isRightData(carBaseInfo)) {
            setCarData(carBaseInfo);
        } else {
            initData();
        }
    }

    /**
     * 设置数据源
     */
    private void setCarData(CarBaseInfo baseInfo) {
        List<CommonIdAndNameEntity> carLength = baseInfo.getCar_length();
        List<CommonIdAndNameEntity> carType = baseInfo.getCar_type();
        // Drops a leading "不限" entry from each list so it cannot be chosen in the grids; only
        // index 0 is checked, and an empty list is left as is.
        if (!ListUtils.isEmpty(carLength)) {
            if (carLength.get(0).getName().equals("不限")) {
                carLength.remove(0);
            }
        }
        if (!ListUtils.isEmpty(carType)) {
            if (carType.get(0).getName().equals("不限")) {
                carType.remove(0);
            }
        }
        mCarLengthAdapter.clearAndAddAll(carLength);
        mCarTypeAdapter.clearAndAddAll(carType);
    }

    /**
     * Fetches car base info asynchronously. A valid response is cached under the same key onCreate
     * reads and is then shown, an invalid one is reported by toast, and a failure shows a network
     * error toast and leaves the grids unfilled.
     */
    public void initData() {
        HttpApiImpl.getApi().get_car_base_info(new OkHttpClientManager.ResultCallback<CarBaseInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast("获取车辆信息失败，请检查网络后重试");
            }

            @Override
            public void onResponse(CarBaseInfo response) {
                if (HttpUtils.isRightData(response)) {
                    AppCache.setCacheData(response, "car_base_info");
                    setCarData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });

    }

    /**
     * 初始化用车类型
     */
    private void initUseCarType() {
        // Fills the single-select grid with the two fixed shipping types from Config and marks
        // position 0 before the adapter is attached.
        mUseCarTypeAdapter = new CommonNewGridSelectAdapter(getContext());
        ArrayList<CommonIdAndNameEntity> list = new ArrayList<>(2);
        list.add(Config.GOODS_SHIPPING_TYPE_ONE);
        list.add(Config.GOODS_SHIPPING_TYPE_TWO);
        //默认为第一个
        mUseCarTypeAdapter.addAll(list);
        mUseCarTypeAdapter.putNegative(0);
        mUseCarTypeGridView.setAdapter(mUseCarTypeAdapter);

        // Clearing the select map before putNegative means a tap replaces the previous choice, so
        // at most the tapped position can remain selected.
        mUseCarTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long idL) {
                //先清空所有选择的
                mUseCarTypeAdapter.getSelectMaps().clear();
                //当前点击的设置为选中
                mUseCarTypeAdapter.putNegative(position);
            }
        });

    }

    /**
     * Called from the binder's click listeners. Cancel only dismisses, while confirm dismisses
     * only once setResultData's checks pass.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:
                setResultData();
                break;
        }
    }

    /**
     * 设置选择的结果
     */
    private void setResultData() {
        // getOneData supplies the use-car type chosen in the single-select grid.
        CommonIdAndNameEntity useCarType = mUseCarTypeAdapter.getOneData();
        Collection<CommonIdAndNameEntity> carLenghtValue = mCarLengthAdapter.getSelectMaps().values();
        Collection<CommonIdAndNameEntity> carTypeValue = mCarTypeAdapter.getSelectMaps().values();
        String carLength = mPlaceholderCarLengthEt.getText().toString().trim();
        double length = ParseUtils.parseDouble(carLength);
        // A car length is satisfied either by a chosen chip or by a typed value above zero. With
        // no chips, typing "0" is rejected while typing "4.2" passes. Car type has no typed
        // fallback and needs at least one chip.
        if (ListUtils.isEmpty(carLenghtValue) && length <= 0) {
            ToastUtils.showToast("请选择车长或者占用车长");
            return;
        }
        if (ListUtils.isEmpty(carTypeValue)) {
            ToastUtils.showToast("请选择车型");
            return;
        }
        SelectCarLengthTypeResultEntity resultEntity = new SelectCarLengthTypeResultEntity();
        resultEntity.setUseCarType(useCarType);
        // The map values are copied into new lists, so later changes to the adapters' maps do not
        // alter the result; the trimmed text is passed on even when chips were also chosen.
        resultEntity.setCarLengthList(new ArrayList<CommonIdAndNameEntity>(carLenghtValue));
        resultEntity.setCarTypeList(new ArrayList<CommonIdAndNameEntity>(carTypeValue));
        resultEntity.setUse_car_length(carLength);
        mDataCallback.callback(resultEntity);
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected boolean isKeyboardChangeDialog() {
        return false;
    }
}
