/*
 * Lets the user pick a filter region in one of three ways: tap a remembered recent choice, pick
 * the whole-country entry, or pick a province and then a city. One grid shows either the province
 * list or the city list, switched by the radio group, and updateState shows or hides the reset and
 * previous buttons to match. Province data comes from the cache when HttpUtils.isRightData accepts
 * it, and from the network otherwise; setData then adds catch-all entries. A completed city choice
 * is reported through the dialog callback and pushed onto a history list of at most three entries
 * kept in CacheUtils.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AllProvinceCityAdapter;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectCityWithHistoryDialog extends BaseDialog {

    /**
     * While this is null, province and city taps do nothing, and history taps only close the
     * dialog.
     */
    private CommonDialogCallback<SelectAddressEntity> mDialogCallback;
    /**
     * Read in onCreate and in every updateState call, so set it before the dialog is first shown.
     */
    private boolean isShowReset = true;
    /**
     * Created in onCreate, replaced by the cached entry on a history tap, and filled with province
     * and city before being reported.
     */
    private SelectAddressEntity mAddressEntity;
    private AllProvinceCityAdapter mProvinceAdapter;
    private AllProvinceCityAdapter mCityAdapter;
    /**
     * Recent choices, newest first, loaded from and written back to the
     * user_filter_select_city_cache_key cache entry.
     */
    private List<SelectAddressEntity> mCacheList;
    private String title;
    /**
     * Capacity of the history list; callbackAndSave drops the oldest entry once this many are
     * stored.
     */
    private int count = 3;
    private CommonDialogCallback<Object> mResetCallback;

    public FilterSelectCityWithHistoryDialog(Activity activity) {
        super(activity);
    }

    public void setShowReset(boolean showReset) {
        isShowReset = showReset;
    }

    /**
     * Applied only in onCreate and only when non-empty; otherwise the title view keeps its text
     * from the layout.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDialogCallback(CommonDialogCallback<SelectAddressEntity> dialogCallback) {
        mDialogCallback = dialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_select_city_with_history_dialog_layout);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }

        if (isShowReset) {
            mResetLayout.setVisibility(View.VISIBLE);
        } else {
            mResetLayout.setVisibility(View.GONE);
        }

        mHistoryAddressGridView.setVisibility(View.VISIBLE);
        mProvinceGridView.setVisibility(View.VISIBLE);
        final UserCacheAddressAdapter cacheAddressAdapter = new UserCacheAddressAdapter();
        mHistoryAddressGridView.setAdapter(cacheAddressAdapter);
        mHistoryAddressGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A history tap returns the cached entry itself as the result, and the dialog
                // closes even when no callback is set.
                if (mDialogCallback != null) {
                    mAddressEntity = cacheAddressAdapter.getData(position);
                    mDialogCallback.onResponse(mAddressEntity);
                }
                dismiss();
            }
        });
        mCacheList = CacheUtils.getCacheData(new TypeToken<List<SelectAddressEntity>>() {
        }, "user_filter_select_city_cache_key");
        // A missing cache entry becomes an empty list, so callbackAndSave can add to it without a
        // null check.
        if (mCacheList == null) {
            mCacheList = new ArrayList<>();
        }
        cacheAddressAdapter.clearAndAddAll(mCacheList);

        mProvinceAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_dialog_province);
        mCityAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_dialog_province);
        mProvinceGridView.setAdapter(mProvinceAdapter);

        mProvinceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDialogCallback == null)
                    return;
                // The grid's current adapter decides whether this tap picked a province or a city.
                if (mProvinceGridView.getAdapter() == mProvinceAdapter) {
                    mProvinceAdapter.setSelectPosition(position);
                    BaseProvinceCityEntity data = mProvinceAdapter.getData(position);
                    mProvinceRadioButton.setText(data.getName());
                    mCityRadioButton.setText("市");
                    // The entry setData puts first has an empty id, so choosing it completes at
                    // once with only the province set, and nothing is written to the history.
                    if (TextUtils.isEmpty(data.getId())) {
                        mAddressEntity.setProvince(new BaseProvinceCityEntity(data.getId(), data.getName()));
                        mDialogCallback.onResponse(mAddressEntity);
                        dismiss();
                        return;
                    } else {
                        // Checking the city button fires the radio listener, which swaps the grid
                        // to the city adapter before that adapter is refilled below.
                        mRadioGroup.check(R.id.city_radio_button);
                        // A province without a city list empties the city adapter.
                        if (data.getCity() != null) {
                            mCityAdapter.clearAndAddAll(data.getCity());
                        } else {
                            mCityAdapter.clearAndAddAll(new ArrayList<BaseProvinceCityEntity>());
                        }
                    }
                } else {
                    // A city tap finishes the choice; updateState below then returns early,
                    // because dismiss has already run and isShowing is false.
                    mCityAdapter.setSelectPosition(position);
                    BaseProvinceCityEntity data = mCityAdapter.getData(position);
                    mCityRadioButton.setText(data.getName());
                    callbackAndSave();
                    dismiss();
                }
                updateState();
            }
        });

        // This is checked before the listener is attached, so it triggers no swap; the province
        // adapter is already on the grid.
        mRadioGroup.check(R.id.province_radio_button);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.province_radio_button) {
                    mProvinceGridView.setAdapter(mProvinceAdapter);
                } else {
                    mProvinceGridView.setAdapter(mCityAdapter);
                }
                updateState();
            }
        });
        mAddressEntity = new SelectAddressEntity();
        AllProvinceCityEntity cacheData = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
        if (HttpUtils.isRightData(cacheData)) {
            setData(cacheData);
        } else {
            getDataFromNet();
        }
    }

    private void updateState() {
        // The isShowing check makes calls after dismiss do nothing.
        if (mProvinceGridView == null || !isShowing())
            return;
        // On the province list, reset shows only when enabled and previous is hidden; on the city
        // list, reset is hidden and previous shows so the user can step back.
        if (mProvinceGridView.getAdapter() == mProvinceAdapter) {
            if (isShowReset)
                mResetLayout.setVisibility(View.VISIBLE);
            mPreviousLayout.setVisibility(View.GONE);
        } else {
            mResetLayout.setVisibility(View.GONE);
            mPreviousLayout.setVisibility(View.VISIBLE);
        }
    }

    private void callbackAndSave() {
        // Both adapters must hold a selection here; a city can only be tapped after a province tap
        // has selected a province and filled the city list.
        BaseProvinceCityEntity provinceData = mProvinceAdapter.getSelectData();
        BaseProvinceCityEntity cityData = mCityAdapter.getSelectData();
        mAddressEntity.setProvince(new BaseProvinceCityEntity(provinceData.getId(), provinceData.getName()));
        mAddressEntity.setCity(new BaseProvinceCityEntity(cityData.getId(), cityData.getName()));
        if (mDialogCallback != null) {
            mDialogCallback.onResponse(mAddressEntity);
        }
        // Keeps at most count entries, newest first: with count 3 and history [A, B, C], choosing
        // D removes C and stores [D, A, B]. Repeat choices are not merged.
        int size = mCacheList.size();
        if (size >= count) {
            mCacheList.remove(size - 1);
        }
        mCacheList.add(0, mAddressEntity);
        CacheUtils.setCacheData(mCacheList, "user_filter_select_city_cache_key");
    }

    private void getDataFromNet() {
        // Data with status 1 is cached and shown. On an error or any other status, the cached copy
        // is shown if its status is 1, and otherwise the grid stays empty.
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                AllProvinceCityEntity cacheData = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                if (cacheData != null && cacheData.getStatus() == 1)
                    setData(cacheData);
            }

            @Override
            public void onResponse(AllProvinceCityEntity response) {
                if (response != null && response.getStatus() == 1) {
                    CacheUtils.setCacheData(response, "all_province_city_list");
                    setData(response);
                } else {
                    AllProvinceCityEntity cacheData = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                    if (cacheData != null && cacheData.getStatus() == 1)
                        setData(cacheData);
                }
            }
        });
    }


    private void setData(AllProvinceCityEntity data) {
        // Changes the given list in place. A province with three cities gets a 不限 entry with an
        // empty id in front and ends up with four, while a province with one city or none is left
        // as is.
        List<BaseProvinceCityEntity> dataList = data.getList();
        BaseProvinceCityEntity allEntity = new BaseProvinceCityEntity();
        allEntity.setId("");
        allEntity.setName("全国");
        dataList.add(0, allEntity);
        for (BaseProvinceCityEntity entity : dataList) {
            List<BaseProvinceCityEntity> cityEntities = entity.getCity();
            if (cityEntities != null && cityEntities.size() > 1) {
                BaseProvinceCityEntity entity1 = new BaseProvinceCityEntity();
                entity1.setId("");
                entity1.setName("不限");
                cityEntities.add(0, entity1);
            }
        }
        mProvinceAdapter.clearAndAddAll(dataList);
    }

    public void setResetCallback(CommonDialogCallback<Object> resetCallback) {
        mResetCallback = resetCallback;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_layout:
                if (mResetCallback != null)
                    mResetCallback.onResponse(null);
                dismiss();
                break;
            case R.id.previous_layout:
                // Stepping back clears the city selection and the address's city but keeps the
                // province selection. Checking the province button fires the radio listener, which
                // sets the same adapter and updates the buttons again.
                if (mProvinceGridView.getAdapter() == mCityAdapter) {
                    mProvinceGridView.setAdapter(mProvinceAdapter);
                    mCityAdapter.setSelectPosition(-1);
                    mAddressEntity.setCity(null);
                    mRadioGroup.check(R.id.province_radio_button);
                }
                updateState();
                break;
            case R.id.close_layout:
                dismiss();
                break;
        }
    }

    TextView mTitleTv;
    GridView mProvinceGridView;
    GridView mHistoryAddressGridView;
    RadioGroup mRadioGroup;
    RadioButton mProvinceRadioButton;
    RadioButton mCityRadioButton;
    TextView mResetLayout;
    TextView mPreviousLayout;

    /**
     * Each history cell shows the most specific name it can, trying area, then city, then
     * province.
     */
    public class UserCacheAddressAdapter extends BaseListAdapter<SelectAddressEntity> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_user_cache_address_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, SelectAddressEntity data, int position) {
            BaseProvinceCityEntity cityEntity = data.getArea();
            String address = "";
            // A level counts only with a non-empty name and an id that isRightAddress accepts (not
            // empty and not "0"). A saved 不限 city has an empty id, so that cell shows the province
            // name, and if no level qualifies the cell is blank.
            if (cityEntity != null && !TextUtils.isEmpty(cityEntity.getName()) && isRightAddress(cityEntity.getId())) {
                address = cityEntity.getName();
            } else {
                cityEntity = data.getCity();
                if (cityEntity != null && !TextUtils.isEmpty(cityEntity.getName()) && isRightAddress(cityEntity.getId())) {
                    address = cityEntity.getName();
                } else {
                    BaseProvinceCityEntity provinceEntity = data.getProvince();
                    if (provinceEntity != null && !TextUtils.isEmpty(provinceEntity.getName()) && isRightAddress(provinceEntity.getId())) {
                        address = provinceEntity.getName();
                    }
                }
            }
            holder.setText(R.id.province_city_name, address);
        }
    }

    private boolean isRightAddress(String id) {
        return !TextUtils.isEmpty(id) && !id.equals("0");
    }

}
