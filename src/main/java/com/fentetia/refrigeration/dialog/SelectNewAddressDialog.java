/*
 * Lets the user pick a province, city and area in one of three ways: from three linked lists, from
 * a list of stored frequent addresses, or by typing a name to search. The choice goes to a
 * callback and the dialog then closes. The list data comes from a cache key, with a network
 * request as the fallback. setData fills the province list and then either shows the frequent list
 * or loads the first province's cities and areas. A province tap refills the city and area lists,
 * a city tap refills the area list, and an area tap or the confirm button builds the result in
 * setResultData. Text in the search box swaps the lists for results built by getSearchResult.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.SelectProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点选择
 */

public class SelectNewAddressDialog extends BaseDialog {

    /**
     * These view fields are filled when onCreate calls ButterKnife.bind and are null before that.
     */
    RecyclerView mProvinceListView;
    RecyclerView mCityListView;
    RecyclerView mCountryListView;
    TextView mCancelLayout;
    TextView mTitleTv;
    TextView mSelectOkLayout;
    RecyclerView mSearchRecyclerView;
    FrameLayout mSearchLayout;
    LinearLayout mContentLayout;
    WithClearEditText mSearchContentEt;
    TextView mEmptyLayout;
    RecyclerView mHisListView;
    /**
     * There is one adapter per column. Their selected positions together make up the current pick
     * that setResultData reads.
     */
    private ProvinceCityAdapter mProvinceAdapter;
    private ProvinceCityAdapter mCityAdapter;
    private ProvinceCityAdapter mCountryAdapter;
    private SearchProvinceCityAdapter mSearchProvinceCityAdapter;
    /**
     * Receives the chosen address. setResultData and the search-result tap skip reporting when it
     * is null.
     */
    private CommonDataCallback<SelectProvinceCityEntity> mCallback;
    private static final String TAG = "SelectNewAddressDialog";
    private HisProvinceCityAdapter mHisProvinceCityAdapter;

    /**
     * onCreate and setData read this flag. It must be set before the dialog is first shown to
     * change the title and which stored frequent addresses are loaded.
     */
    public void setLoad(boolean load) {
        isLoad = load;
    }

    private boolean isLoad;

    public void setCallback(CommonDataCallback<SelectProvinceCityEntity> callback) {
        mCallback = callback;
    }

    public SelectNewAddressDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_new_address_layout);
        ButterKnife.bind(this);
        // The title asks for the loading place when isLoad is true and for the unloading place
        // otherwise.
        if (isLoad) {
            mTitleTv.setText("选择装货地");
        } else {
            mTitleTv.setText("选择卸货地");
        }
        mProvinceListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCountryListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHisListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mProvinceAdapter = new ProvinceCityAdapter();
        mProvinceListView.setAdapter(mProvinceAdapter);
        mCityAdapter = new ProvinceCityAdapter();
        mCityListView.setAdapter(mCityAdapter);
        mCountryAdapter = new ProvinceCityAdapter();
        mCountryListView.setAdapter(mCountryAdapter);
        mHisProvinceCityAdapter = new HisProvinceCityAdapter();
        mHisListView.setAdapter(mHisProvinceCityAdapter);

        // Only the province column gives unselected rows the grey background; see showData.
        mProvinceAdapter.setProvince(true);
        mCityAdapter.setProvince(false);
        mCountryAdapter.setProvince(false);
        // Tapping the province that is already selected does nothing. Any other tap moves the city
        // and area columns back to their first rows.
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mProvinceAdapter.getSelectPosition() == position) {
                return;
            }
            mProvinceAdapter.setSelectPosition(position);

            // an entry with an empty id at the top stands for the frequently used addresses
            if (position == 0 && TextUtils.equals(mProvinceAdapter.getData(0).getId(), "")) {
                mHisListView.setVisibility(View.VISIBLE);
                mCityListView.setVisibility(View.GONE);
                mCountryListView.setVisibility(View.GONE);
            } else {
                mHisListView.setVisibility(View.GONE);
                mCityListView.setVisibility(View.VISIBLE);
                mCountryListView.setVisibility(View.VISIBLE);
                BaseProvinceCityEntity data = mProvinceAdapter.getDataByPosition(position);
                // Example: tapping the province at position 3 shows its cities with city 0
                // selected, and shows the areas of city 0 with area 0 selected.
                mCityAdapter.setSelectPosition(0);
                mCityAdapter.replaceData(data.getCity());
                mCountryAdapter.setSelectPosition(0);
                mCountryAdapter.replaceData(data.getCity().get(0).getArea());
            }
        });

        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCityAdapter.getSelectPosition() == position) {
                return;
            }
            mCityAdapter.setSelectPosition(position);
            BaseProvinceCityEntity data = mCityAdapter.getDataByPosition(position);
            mCountryAdapter.setSelectPosition(0);
            // A city with no areas gets a single placeholder row with an empty id that reads as
            // "no selection for now". setResultData passes that empty id on as the area.
            if (ListUtils.notEmpty(data.getArea())) {
                mCountryAdapter.replaceData(data.getArea());
            } else {
                List<BaseProvinceCityEntity> list = new ArrayList<>(1);
                list.add(new BaseProvinceCityEntity("", "暂不选择"));
                mCountryAdapter.replaceData(list);
            }
        });
        // Tapping the already selected area still reports the choice, unlike the other columns. So
        // one tap on the preselected first area confirms it.
        mCountryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCountryAdapter.getSelectPosition() == position) {
                setResultData();
                return;
            }
            mCountryAdapter.setSelectPosition(position);
            setResultData();
        });
        mHisProvinceCityAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // A frequent entry is already a full SelectProvinceCityEntity, so it goes to the
            // callback unchanged.
            SelectProvinceCityEntity selectProvinceCityEntity = mHisProvinceCityAdapter.getData(position);
            mCallback.callback(selectProvinceCityEntity);
            dismiss();
        });


        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchProvinceCityAdapter = new SearchProvinceCityAdapter();
        mSearchRecyclerView.setAdapter(mSearchProvinceCityAdapter);

        // Builds a new entity from the tapped row. Each level becomes a BaseProvinceCityEntity
        // holding only its id and name, and a missing level gets an empty id and name.
        mSearchProvinceCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCallback == null) {
                return;
            }
            SelectProvinceCityEntity itemData = mSearchProvinceCityAdapter.getDataByPosition(position);

            SelectProvinceCityEntity entity = new SelectProvinceCityEntity();
            entity.setTitle(itemData.getTitle());
            entity.setSnippet(itemData.getSnippet());
            entity.setLat(itemData.getLat());
            entity.setLng(itemData.getLng());
            if (itemData.getProvince() != null) {
                entity.setProvince(new BaseProvinceCityEntity(itemData.getProvince().getId(), itemData.getProvince().getName()));
            } else {
                entity.setProvince(new BaseProvinceCityEntity("", ""));
            }
            if (itemData.getCity() != null) {
                entity.setCity(new BaseProvinceCityEntity(itemData.getCity().getId(), itemData.getCity().getName()));
            } else {
                entity.setCity(new BaseProvinceCityEntity("", ""));
            }
            if (itemData.getArea() != null) {
                entity.setArea(new BaseProvinceCityEntity(itemData.getArea().getId(), itemData.getArea().getName()));
            } else {
                entity.setArea(new BaseProvinceCityEntity("", ""));
            }
            mCallback.callback(entity);
            dismiss();
        });


        mSearchContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty or blank text brings back the three-column view. Any other text rebuilds
                // the results on every change.
                String trim = mSearchContentEt.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    hideSearchLayout();
                    return;
                }
                // Clears the old results first, so an empty search leaves no rows behind the empty
                // message.
                mSearchProvinceCityAdapter.clear();
                showSearchLayout();

                ArrayList<SelectProvinceCityEntity> result = getSearchResult(trim);

                if (ListUtils.isEmpty(result)) {
                    showSearchEmptyLayout();
                } else {
                    mSearchProvinceCityAdapter.replaceData(result);
                }
            }
        });

        // Row 0 is preselected in every column before any data arrives; setData then fills the
        // lists.
        mProvinceAdapter.setSelectPosition(0);
        mCityAdapter.setSelectPosition(0);
        mCountryAdapter.setSelectPosition(0);
        // A cached list that passes HttpUtils.isRightData is used without a request. The network
        // is asked only when the cached value under this key is absent or fails that check.
        AllProvinceCityEntity cacheData = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
        if (HttpUtils.isRightData(cacheData)) {
            setData(cacheData);
        } else {
            getDataFromNet();
        }
        setOnDismissListener(dialog -> KeyboardUtils.hideKeyboard());
    }

    /**
     * Walks every province, city and area in the province adapter's data. It adds one row per area
     * when the province, city or area name contains the text, so a matching province name lists
     * all of its areas. Example: a matching province with 2 cities of 3 areas each yields 6 rows.
     * The frequent entry is skipped because its id is empty.
     */
    private ArrayList<SelectProvinceCityEntity> getSearchResult(String trim) {
        ArrayList<SelectProvinceCityEntity> result = new ArrayList<>();
        List<BaseProvinceCityEntity> provinceData = mProvinceAdapter.getData();

        if (ListUtils.isEmpty(provinceData)) {
            return result;
        }
        for (BaseProvinceCityEntity item : provinceData) {
            String id = item.getId();
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            List<BaseProvinceCityEntity> city = item.getCity();
            for (BaseProvinceCityEntity cityItem : city) {
                List<BaseProvinceCityEntity> area = cityItem.getArea();
                for (BaseProvinceCityEntity areaItem : area) {
                    if (item.getName().contains(trim) || cityItem.getName().contains(trim)
                            || areaItem.getName().contains(trim)) {
                        SelectProvinceCityEntity dataItem = new SelectProvinceCityEntity();
                        dataItem.setProvince(item);
                        dataItem.setCity(cityItem);
                        dataItem.setArea(areaItem);
                        result.add(dataItem);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shows only the empty message inside the search area and hides both the results and the
     * columns.
     */
    private void showSearchEmptyLayout() {
        mSearchLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mSearchRecyclerView.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the results list in place of the columns and hides the empty message.
     */
    private void showSearchLayout() {
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);

    }

    /**
     * Hides the whole search area and brings back the column view.
     */
    private void hideSearchLayout() {
        mSearchLayout.setVisibility(View.GONE);
        mSearchRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * If FaHuoUtils has stored addresses for the current direction, a frequent entry is inserted
     * at index 0 of the fetched list. The preselected row 0 is then that entry, and the frequent
     * list shows. Otherwise the first real province is shown with its first city and area
     * selected. The province adapter is filled last, after the other columns are set.
     */
    private void setData(AllProvinceCityEntity result) {
        List<BaseProvinceCityEntity> data = result.getList();
        mProvinceAdapter.setSelectPosition(0);
        List<SelectProvinceCityEntity> provinceHisList = FaHuoUtils.getProvinceAddress(isLoad);
        if (ListUtils.notEmpty(provinceHisList)) {
            data.add(0, new BaseProvinceCityEntity("", "常用"));
            mHisProvinceCityAdapter.replaceData(provinceHisList);
            mHisListView.setVisibility(View.VISIBLE);
            mCityListView.setVisibility(View.GONE);
            mCountryListView.setVisibility(View.GONE);
        } else {
            mHisListView.setVisibility(View.GONE);
            mCityListView.setVisibility(View.VISIBLE);
            mCountryListView.setVisibility(View.VISIBLE);
            List<BaseProvinceCityEntity> city = data.get(0).getCity();
            mCityAdapter.setSelectPosition(0);
            mCityAdapter.replaceData(city);
            mCountryAdapter.setSelectPosition(0);
            mCountryAdapter.replaceData(city.get(0).getArea());

        }
        mProvinceAdapter.replaceData(data);
    }

    /**
     * A failed request or an invalid response falls back to the cache. A valid response is saved
     * under the shared key before it is shown. If neither source is valid, the lists stay empty.
     */
    private void getDataFromNet() {
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                AllProvinceCityEntity cacheData = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                if (HttpUtils.isRightData(cacheData)) {
                    setData(cacheData);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity response) {
                if (HttpUtils.isRightData(response)) {
                    CacheUtils.setCacheData(response, "all_province_city_list");
                    setData(response);
                } else {
                    AllProvinceCityEntity cacheData = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                    if (HttpUtils.isRightData(cacheData)) {
                        setData(cacheData);
                    }
                }
            }
        });
    }

    /**
     * The cancel view closes the dialog without reporting. The confirm view reports the current
     * selection.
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
     * Reports nothing while the province or city has no selected row, or while the selected
     * province is the frequent entry with its empty id. A missing area becomes an entity with
     * empty id and name, so the callback always gets all three levels. The new entities carry only
     * id and name, and the dialog closes after the callback.
     */
    private void setResultData() {
        if (mCallback == null) {
            return;
        }
        BaseProvinceCityEntity itemData = mProvinceAdapter.getSelectData();
        BaseProvinceCityEntity itemData2 = mCityAdapter.getSelectData();
        BaseProvinceCityEntity itemData3 = mCountryAdapter.getSelectData();
        if (itemData == null || itemData2 == null || TextUtils.isEmpty(itemData.getId())) {
            return;
        }
        if (itemData3 == null) {
            itemData3 = new BaseProvinceCityEntity("", "");
        }
        SelectProvinceCityEntity entity = new SelectProvinceCityEntity();
        entity.setProvince(new BaseProvinceCityEntity(itemData.getId(), itemData.getName()));
        entity.setCity(new BaseProvinceCityEntity(itemData2.getId(), itemData2.getName()));
        entity.setArea(new BaseProvinceCityEntity(itemData3.getId(), itemData3.getName()));
        mCallback.callback(entity);
        dismiss();
    }

    /**
     * Used for all three columns. isProvince only changes the background of unselected rows.
     */
    class ProvinceCityAdapter extends CustomQuickRecyclerAdapter<BaseProvinceCityEntity> {

        public ProvinceCityAdapter() {
            super(R.layout.item_select_new_address_layout);
        }

        private boolean isProvince = false;


        /**
         * A call with the current position is ignored. Otherwise every row is redrawn so the old
         * and new highlights update. For positions above 0 the list then scrolls to the row; the
         * scroll is posted to run later and is skipped when the adapter has no RecyclerView.
         */
        @Override
        public void setSelectPosition(int position) {
            if (position == mSelectPosition) {
                return;
            }
            mSelectPosition = position;
            notifyDataSetChanged();
            final RecyclerView parentView = getRecyclerView();
            if (parentView != null) {
                if (position > 0) {
                    parentView.post(new Runnable() {
                        @Override
                        public void run() {
                            parentView.smoothScrollToPosition(position);
                        }
                    });
                }
            }
        }

        public void setProvince(boolean province) {
            isProvince = province;
        }

        @Override
        public void showData(BaseViewHolder helper, BaseProvinceCityEntity item, int position) {
            TextView contentTv = helper.getView(R.id.content_tv);
            contentTv.setText(item.getName());
            if (position == getSelectPosition()) {
                contentTv.setBackgroundResource(R.color.white);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.sub_color));
            } else {
                if (isProvince) {
                    contentTv.setBackgroundResource(R.color.color_f6);
                } else {
                    contentTv.setBackgroundResource(R.color.white);
                }
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
            }
        }
    }

    /**
     * Each search row shows the province, city and area names joined by dashes.
     */
    class SearchProvinceCityAdapter extends CustomQuickRecyclerAdapter<SelectProvinceCityEntity> {

        public SearchProvinceCityAdapter() {
            super(R.layout.item_select_new_address_layout);
        }

        @Override
        public void showData(BaseViewHolder helper, SelectProvinceCityEntity item, int position) {
            TextView contentTv = helper.getView(R.id.content_tv);
            contentTv.setText(String.format("%s-%s-%s", item.getProvince().getName(), item.getCity().getName(), item.getArea().getName()));
            if (position == getSelectPosition()) {
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.sub_color));
            } else {
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
            }
        }
    }

    /**
     * Frequent addresses use the same province-city-area row format as search results.
     */
    class HisProvinceCityAdapter extends CustomQuickRecyclerAdapter<SelectProvinceCityEntity> {

        public HisProvinceCityAdapter() {
            super(R.layout.item_select_new_address_layout);
        }

        @Override
        public void showData(BaseViewHolder helper, SelectProvinceCityEntity item, int position) {
            TextView contentTv = helper.getView(R.id.content_tv);
            contentTv.setText(String.format("%s-%s-%s", item.getProvince().getName(), item.getCity().getName(), item.getArea().getName()));
            if (position == getSelectPosition()) {
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.sub_color));
            } else {
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
            }
        }
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }
}
