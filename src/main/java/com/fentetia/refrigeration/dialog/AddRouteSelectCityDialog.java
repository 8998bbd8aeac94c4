/*
 * A two-level region picker used when adding a route. The grid first lists provinces; picking one
 * either finishes or swaps the grid to that province's cities. The list comes from the cache under
 * all_province_city_list, or from the network. The cache is also the fallback when the request
 * fails or returns a bad status. onItemClick and onViewClicked switch between the two levels using
 * the stored list and mCurrentIsProvince, and mAddressEntity collects the chosen province and city
 * for mDialogCallback.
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
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AllProvinceCityAdapter;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 添加路线 选择地区
 */
public class AddRouteSelectCityDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    TextView mCurrentSelectAddress;
    TextView mBackToPrevious;

    GridView mProvinceGridView;

    private AllProvinceCityAdapter mProvinceCityAdapter;
    /**
     * Kept so the back button can restore the province level after the grid has switched to
     * cities.
     */
    private AllProvinceCityEntity mProvinceCityEntity;
    /**
     * Set to false on the first pick. onViewClicked reads it to decide between closing the dialog
     * and returning to provinces.
     */
    private boolean mCurrentIsProvince = true;
    /**
     * One entity per dialog. It is filled in as the user moves through the levels and then passed
     * to the callback.
     */
    private SelectAddressEntity mAddressEntity;


    private CommonDialogCallback<SelectAddressEntity> mDialogCallback;

    public void setDialogCallback(CommonDialogCallback<SelectAddressEntity> dialogCallback) {
        this.mDialogCallback = dialogCallback;
    }

    public AddRouteSelectCityDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_route_select_city_dialog_layout);
        ButterKnife.bind(this);

        mProvinceCityAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_dialog_province);
        mProvinceGridView.setAdapter(mProvinceCityAdapter);

        mProvinceGridView.setOnItemClickListener(this);

        mAddressEntity = new SelectAddressEntity();

        String[] keys = new String[]{"all_province_city_list"};
        AllProvinceCityEntity cityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, keys);
        if (HttpUtils.isRightData(cityEntity)) {
            setData(cityEntity);
        } else {
            getDataFromNet();
        }
    }

    private void getDataFromNet() {

        // Both the error path and a bad response fall back to the cached list, so the saved copy
        // is shown when the request fails. Only a response with status 1 is written to the cache.
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                String[] keys = new String[]{"all_province_city_list"};
                AllProvinceCityEntity cityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, keys);
                if (cityEntity != null && cityEntity.getStatus() == 1) {
                    setData(cityEntity);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity response) {
                if (response != null && response.getStatus() == 1) {
                    CacheUtils.setCacheData(response, "all_province_city_list");
                    setData(response);
                } else {
                    String[] keys = new String[]{"all_province_city_list"};
                    AllProvinceCityEntity cityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, keys);
                    if (HttpUtils.isRightData(cityEntity)) {
                        setData(cityEntity);
                    }
                }
            }
        });
    }

    private void setData(AllProvinceCityEntity response) {
        List<BaseProvinceCityEntity> list = response.getList();
        // Changes the city lists in place. Each province with more than one city gets an extra
        // first entry with an empty id, so a whole province can be picked at city level. Provinces
        // with zero or one city are left as they are.
        for (BaseProvinceCityEntity provinceEntity : list) {
            List<BaseProvinceCityEntity> cityList = provinceEntity.getCity();
            if (cityList != null && cityList.size() > 1) {
                BaseProvinceCityEntity cityEntity = new BaseProvinceCityEntity();
                cityEntity.setId("");
                cityEntity.setName("不限");
                cityList.add(0, cityEntity);
            }
        }

        // Added after the loop, so this entry never gets a leading entry of its own.
        list.add(new BaseProvinceCityEntity("", "全国"));

        this.mProvinceCityEntity = response;
        mProvinceCityAdapter.clearAndAddAll(list);
    }

    public void onViewClicked() {
        // When nothing has loaded, the back button just closes the dialog.
        if (mProvinceCityAdapter.getCount() <= 0) {
            dismiss();
            return;
        }

        if (mCurrentIsProvince) {
            dismiss();
        } else {
            mCurrentSelectAddress.setText("选择省份");
            mBackToPrevious.setVisibility(View.GONE);
            // Restores the province level from the stored list, which still holds the entries that
            // setData added.
            mProvinceCityAdapter.clearAndAddAll(mProvinceCityEntity.getList());
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a callback, taps are ignored and the grid never moves to the city level.
        if (mDialogCallback == null) {
            return;
        }

        mCurrentIsProvince = false;

        BaseProvinceCityEntity currentSelectCity = mProvinceCityAdapter.getData(position);
        mBackToPrevious.setVisibility(View.VISIBLE);
        mCurrentSelectAddress.setText("当前地区：" + currentSelectCity.getName());
        // Rows that have a city list are handled as provinces; all other rows are handled as
        // cities.
        if (currentSelectCity.getCity() != null) {

            mAddressEntity.setProvince(currentSelectCity);

            // A pick finishes at province level when SelectAddressEntity.isAll accepts it or the
            // province has exactly one city; otherwise the grid switches to its cities. Example: a
            // province with 1 city returns at once. A province with 4 cities, which holds 5
            // entries after setData adds its leading one, opens its city list.
            if (SelectAddressEntity.isAll(currentSelectCity) || currentSelectCity.getCity().size() == 1) {
                mDialogCallback.onResponse(mAddressEntity);
                dismiss();
            } else {
                mBackToPrevious.setVisibility(View.VISIBLE);
                mProvinceCityAdapter.clearAndAddAll(currentSelectCity.getCity());
            }

        } else {
            // The province set on the earlier tap is still in mAddressEntity, so the callback
            // receives both levels.
            mAddressEntity.setCity(currentSelectCity);
            mDialogCallback.onResponse(mAddressEntity);
            dismiss();
        }


    }
}
