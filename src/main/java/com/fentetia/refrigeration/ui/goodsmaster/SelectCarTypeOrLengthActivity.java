/*
 * Lets the user pick one vehicle length and one vehicle type from two grids and returns both to
 * the caller. The options come from the "car_base_info" cache when it holds valid data. Otherwise
 * they come from get_car_base_info, and a successful response is shown and written back under the
 * same key. Each tap records the selection in the tapped grid's adapter, then selectOk finishes
 * with RESULT_OK only once both grids have a selection.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CarBaseInfoAdapter;
import com.fentetia.refrigeration.utils.AppCache;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * Function: 选择车长和车辆 类型的页面
 */
public class SelectCarTypeOrLengthActivity extends BaseActivity implements TopBar.TopBarClickListener, AdapterView.OnItemClickListener {
    public static final String EXTRA_TYPE = "extra_type";//判断是车长或者是车辆的类型
    /**
     * The result extras carry the selected CommonIdAndNameEntity objects for the caller to read
     * back.
     */
    public static final String RESULT_CAR_TYPE_DATA = "result_car_type_data";//用于返回车辆类型数据
    public static final String RESULT_CAR_LENGTH_DATA = "result_car_length_data";//用于返回车长的数据
    public static final String RESULT_DATA_ID = "result_data_id";
    public static final String RESULT_DATA_NAME = "result_data_name";

    TopBar mTopBar;
    GridView mCarLengthListView;
    MyGridView mCarTypeListView;

    public static final int TYPE_CAR_TYPE = 1;
    public static final int TYPE_CAR_LENGTH = 2;
    private int mType;
    private CarBaseInfoAdapter mCarLengthInfoAdapter;
    private CarBaseInfoAdapter mCarTypeInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mCarLengthInfoAdapter = new CarBaseInfoAdapter(this, R.layout.item_select_car_type_length);
        mCarLengthInfoAdapter.setType(1);
        // -1 marks that nothing is selected yet; selectOk checks for a negative value before
        // returning anything.
        mCarLengthInfoAdapter.setSelectItem(-1);
        mCarLengthListView.setAdapter(mCarLengthInfoAdapter);

        mCarTypeInfoAdapter = new CarBaseInfoAdapter(this, R.layout.item_select_car_type_length);
        mCarTypeInfoAdapter.setType(2);
        mCarTypeInfoAdapter.setSelectItem(-1);
        mCarTypeListView.setAdapter(mCarTypeInfoAdapter);

        // This key has to match the literal that initData passes to setCacheData, or the cached
        // data would never be found.
        String key = "car_base_info";
        CarBaseInfo carBaseInfo = AppCache.getCacheData(CarBaseInfo.class, key);
        if (HttpUtils.isRightData(carBaseInfo)) {
            setData(carBaseInfo);
        } else {
            initData();
        }
        mCarLengthListView.setOnItemClickListener(this);
        mCarTypeListView.setOnItemClickListener(this);
    }

    /**
     * addAll appends, and this runs once per onCreate, with data from either the cache or the
     * response.
     */
    private void setData(CarBaseInfo carBaseInfo) {
        List<CommonIdAndNameEntity> car_type = carBaseInfo.getCar_type();
        mCarTypeInfoAdapter.addAll(car_type);
        List<CommonIdAndNameEntity> car_length = carBaseInfo.getCar_length();
        mCarLengthInfoAdapter.addAll(car_length);
    }


    /**
     * 获取基础信息
     */
    public void initData() {
        // A failed request only shows a toast; the grids stay empty and nothing retries.
        HttpApiImpl.getApi().get_car_base_info(new OkHttpClientManager.ResultCallback<CarBaseInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(CarBaseInfo response) {
                // Only a response with status 1 is shown and cached, so a rejected response is
                // never stored.
                if (response != null && response.getStatus() == 1) {
                    setData(response);
                    AppCache.setCacheData(response, "car_base_info");
                }
            }
        });
    }

    @Override
    public void leftBtnClick() {
        this.finish();
    }


    @Override
    public void rightBtnClick() {

    }


    private void selectOk() {
        // Example: tapping a length while the type is still -1 changes nothing else; tapping a
        // type afterwards makes both indices non-negative, and the page closes with both entities.
        if (mCarLengthInfoAdapter.getSelectItem() < 0) {
            return;
        }
        if (mCarTypeInfoAdapter.getSelectItem() < 0) {
            return;
        }
        CommonIdAndNameEntity car_type = mCarTypeInfoAdapter.getSelectData();
        CommonIdAndNameEntity car_length = mCarLengthInfoAdapter.getSelectData();
        Intent intent = new Intent();
        intent.putExtra(RESULT_CAR_LENGTH_DATA, car_length);
        intent.putExtra(RESULT_CAR_TYPE_DATA, car_type);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent view tells the grids apart: a tap in the length grid sets the length
        // selection, and any other parent is treated as the type grid.
        if (parent == mCarLengthListView) {
            mCarLengthInfoAdapter.setSelectItem(position);
        } else {
            mCarTypeInfoAdapter.setSelectItem(position);
        }
        selectOk();
    }
}
