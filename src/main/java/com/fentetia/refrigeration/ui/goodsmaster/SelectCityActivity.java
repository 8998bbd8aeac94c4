/*
 * Lets the user pick a province, a city and a county from one grid, or type a keyword to search
 * points of interest in the chosen city with AMap's POI search. The province list is read from
 * locally saved JSON, or else fetched from the server and then saved. Tapping a province-level
 * entry loads its cities from cache or network, tapping a city loads its counties, and tapping a
 * county hands names and ids back to the caller through setResult. The provinceData, cityData and
 * countryData fields carry the picks between steps, and one grid adapter has its contents replaced
 * at every level. A checkbox switches between the grid and the search results, and typing flips
 * that checkbox.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ProvinceListEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AddressSearchAdapter;
import com.fentetia.refrigeration.adapter.ProvinceCityAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.DatabaseHelper;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher, PoiSearch
        .OnPoiSearchListener {

    /**
     * The province-level pick, set by the three province branches of onItemClick, whose name and
     * id go into the result.
     */
    ProvinceListEntity.ListEntity provinceData;
    /**
     * The city pick. While it is non-null, keyword search runs and the complete button steps back
     * to the city list.
     */
    ProvinceListEntity.ListEntity cityData;
    /**
     * The county pick. It is set from the grid, or set to an empty entity when a city has no
     * counties or the county request fails.
     */
    ProvinceListEntity.ListEntity countryData;
    public static final String HIDE_HEADER = "hide_header";//隐藏头标识

    GridView mProvinceList;
    CheckBox mSelectAddress;
    EditText mInputAddress;
    TextView mCancel;
    LinearLayout mAddressLayout;
    ListView mLocationAddressList;
    View mLocationAddress;
    LinearLayout mLlHeader;
    TextView mReset;
    TextView mComplete;
    /**
     * Shows provinces, cities and counties in turn, and each load replaces its contents with
     * clearAndAddAll. setSelectAddress reads its selected item.
     */
    private ProvinceCityAdapter mProvinceAdapter;

    /**
     * The last query sent. onPoiSearched drops any result whose query differs, so a slow response
     * for older text cannot replace newer results.
     */
    private PoiSearch.Query mQuery;
    private PoiSearch poiSearch;
    /**
     * Nothing in this class changes it, so every query asks for page 0 only.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private List<PoiItem> lists = new ArrayList<>();
    private AddressSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Binding must come before the setAdapter calls below, because the view fields are null
        // until bind assigns them.
        ButterKnife.bind(this);


        mProvinceAdapter = new ProvinceCityAdapter(this, R.layout.select_item_province);
        mAdapter = new AddressSearchAdapter(lists, this);
        mProvinceList.setAdapter(mProvinceAdapter);

        mLocationAddressList.setAdapter(mAdapter);
        mProvinceList.setOnItemClickListener(this);
        mLocationAddressList.setOnItemClickListener(this);
        // Runs after the adapters are attached, so the loaded list has a grid to appear in.
        initData();
        mSelectAddress.setOnCheckedChangeListener(this);
        // From here on, each edit of the input triggers onTextChanged and may start a search.
        mInputAddress.addTextChangedListener(this);
    }

    /**
     * 在指定城市内按关键字搜索POI
     */
    protected void doSearchQuery(String key, String city) {
        // An empty key or city skips the search, and mQuery keeps its previous value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(city)) {
            return;
        }
        mQuery = new PoiSearch.Query(key, "", city);
        mQuery.setPageSize(100);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(currentPage);// 设置查第一页
        // Restricts results to the given city instead of allowing matches outside it.
        mQuery.setCityLimit(true);
        // A new PoiSearch is built for every call, and its results arrive asynchronously in
        // onPoiSearched.
        poiSearch = new PoiSearch(this, mQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    private void initData() {
        // Reads the JSON that the network branch below saves under the same "province_list" key.
        ProvinceListEntity entity = GsonUtils.fromJson(DatabaseHelper.getDatabaseHelper(getApplicationContext())
                .getJson("province_list"), ProvinceListEntity.class);
        // Cached data is used only when its status is 1 and its list is non-empty; anything else
        // triggers a fetch.
        if (entity != null && entity.getStatus() == 1 && entity.getList() != null && entity.getList().size() > 0) {
            List<ProvinceListEntity.ListEntity> list = entity.getList();
            // Only this cached path passes the list through AppCommonUtils.getRightList and resets
            // the selection to index 0.
            mProvinceAdapter.clearAndAddAll(AppCommonUtils.getRightList(list));
            setDefaultSelect();
            setSelectAddress();
        } else {
            HttpApiImpl.getApi().get_province_list(new OkHttpClientManager.ResultCallback<ProvinceListEntity>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(ProvinceListEntity entity) {
                    if (entity == null) return;
                    if (entity.getStatus() == 1) {
                        List<ProvinceListEntity.ListEntity> list = entity.getList();
                        if (list != null && list.size() > 0) {
                            mProvinceAdapter.clearAndAddAll(list);
                            setSelectAddress();
                            // The list is saved only after a successful, non-empty response, so
                            // the next initData reads it locally.
                            DatabaseHelper.getDatabaseHelper(getApplicationContext())
                                    .saveJson("province_list", GsonUtils.toJson(entity));
                        }
                    }
                }
            });
        }

    }

    private void getCityData(final ProvinceListEntity.ListEntity region) {
        // Resets the selection to the first item, so setSelectAddress shows the first entry of the
        // newly loaded list.
        setDefaultSelect();
        // The cache key appends the region's string form to "city_list", so each province gets its
        // own entry.
        ProvinceListEntity entity = CacheUtils.getCacheData(ProvinceListEntity.class, "city_list" + String.valueOf(region));
        if (entity != null && entity.getStatus() == 1 && entity.getList() != null && entity.getList().size() > 0) {
            List<ProvinceListEntity.ListEntity> list = entity.getList();
            mProvinceAdapter.clearAndAddAll(list);
            setSelectAddress();
            // For a "直辖市" region the city level is skipped: the selected first entry is passed
            // straight to setCityData, which then requests counties.
            if (region.getRemark().equals("直辖市")) {
                ProvinceListEntity.ListEntity selectData = mProvinceAdapter.getSelectData();
                setCityData(selectData);
            }
        } else {
            HttpApiImpl.getApi().get_province_city_list(region.getId(), new OkHttpClientManager.ResultCallback<ProvinceListEntity>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(ProvinceListEntity entity) {
                    if (entity == null) return;
                    if (entity.getStatus() == 1 && entity != null) {
                        List<ProvinceListEntity.ListEntity> list = entity.getList();
                        if (list != null && list.size() > 0) {
                            mProvinceAdapter.clearAndAddAll(list);
                            setSelectAddress();
                            // The list is cached only after a successful, non-empty response.
                            CacheUtils.setCacheData(entity, "city_list" + String.valueOf(region));
                            if (region.getRemark().equals("直辖市")) {
                                ProvinceListEntity.ListEntity selectData = mProvinceAdapter.getSelectData();
                                setCityData(selectData);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 默认第一个item 被选中
     */
    private void setDefaultSelect() {
        mProvinceAdapter.setSelectItem(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Search-result clicks share this listener but are ignored here.
        if (parent != mProvinceList) return;
        ProvinceListEntity.ListEntity data = mProvinceAdapter.getData(position);
        KLog.d(data);
        // Entries with an empty remark are ignored, and so are remarks that match no case below.
        if (TextUtils.isEmpty(data.getRemark())) return;
        // The remark decides the level. The three province kinds load cities, "市" loads counties,
        // and "县" ends the selection.
        switch (data.getRemark()) {
            case "省份":
                provinceData = data;
                getCityData(data);
                mReset.setText("当前地区:" + data.getName());
                setSelectAddress();
                break;
            case "直辖市":
                provinceData = data;
                getCityData(data);
                mReset.setText("当前地区:" + data.getName());
                setSelectAddress();
                break;
            case "自治区":
                provinceData = data;
                getCityData(data);
                mReset.setText("当前地区:" + data.getName());
                setSelectAddress();
                break;
            case "市":
                cityData = data;
                // setCityData also assigns cityData and refreshes the labels.
                setCityData(data);
                break;
            // Includes the "不限" entry that getAreaData prepends, whose id is an empty string.
            case "县":
                countryData = data;
                mReset.setText("当前地区:" + data.getName());
                setResultData();
                break;
        }
    }

    /**
     * Reads the name and id of provinceData, cityData and countryData, so all three must be
     * non-null when this runs.
     */
    private void setResultData() {
        Intent data = new Intent();
        data.putExtra("province", provinceData.getName());
        data.putExtra("city", cityData.getName());
        data.putExtra("country", countryData.getName());
        data.putExtra("province_code", provinceData.getId());
        data.putExtra("city_code", cityData.getId());
        data.putExtra("country_code", countryData.getId());
        // Hides the keyboard before finishing, so it does not stay open over the calling screen.
        KeyboardUtils.hideKeyboard(this);
        setResult(RESULT_OK, data);
        finish();
    }

    private void setCityData(ProvinceListEntity.ListEntity cityData) {
        this.cityData = cityData;
        // The county request is asynchronous, so the labels below update while the grid still
        // holds the city list.
        getAreaData(cityData);
        mReset.setText("当前地区:" + cityData.getName());
        setSelectAddress();
    }

    private void getAreaData(ProvinceListEntity.ListEntity entity) {
        HttpApiImpl.getApi().get_area_list(entity.getId(), new OkHttpClientManager.ResultCallback<ProvinceListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // If the county request fails, the city pick alone completes the selection, with
                // an empty county entity.
                countryData = new ProvinceListEntity.ListEntity();
                setResultData();
            }

            @Override
            public void onResponse(ProvinceListEntity response) {

                List<ProvinceListEntity.ListEntity> list = response.getList();
                if (list != null && list.size() > 0) {
                    // Prepends an entry named "不限" with an empty id and remark "县". Tapping it
                    // takes the county branch and returns an empty country_code.
                    ProvinceListEntity.ListEntity data = new ProvinceListEntity.ListEntity();
                    data.setId("");
                    data.setName("不限");
                    data.setRemark("县");
                    list.add(0, data);
                    mProvinceAdapter.clearAndAddAll(list);
                } else {
                    // A city with no counties finishes at once, with an empty county entity.
                    countryData = new ProvinceListEntity.ListEntity();
                    setResultData();
                }
            }
        });
    }

    /**
     * 设置选中的地址
     */
    private void setSelectAddress() {
        // Shows the name of the adapter's selected item as the checkbox label.
        ProvinceListEntity.ListEntity selectData = mProvinceAdapter.getSelectData();
        mSelectAddress.setText(selectData.getName());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KeyboardUtils.hideKeyboard(this);
        // Checked shows the address grid and hides the search results; unchecked does the reverse.
        if (isChecked) {
            mAddressLayout.setVisibility(View.VISIBLE);
            mLocationAddress.setVisibility(View.GONE);
        } else {
            mAddressLayout.setVisibility(View.GONE);
            mLocationAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Searching needs the city name, so nothing happens until both a province and a city are
        // picked.
        if (cityData == null) return;
        if (provinceData == null) return;
        String trim = mInputAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            // Unchecking the box switches the view to the results list through onCheckedChanged,
            // and clearing the text switches it back.
            mSelectAddress.setChecked(false);
            doSearchQuery(trim, cityData.getName());
        } else {
            mSelectAddress.setChecked(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        KLog.d(result + "---->" + rCode);
        // Example: typing "ab" and then "abc" sends two queries, and mQuery holds the "abc" one,
        // so a late response for "ab" fails equals and is dropped.
        if (result != null && mQuery != null && !mQuery.equals(result.getQuery())) {
            return;
        }
        // Results are shown only when rCode is 0; any other code leaves the list unchanged.
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                ArrayList<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                mAdapter.clearAndAddAll(poiItems);
            } else {
                ToastUtils.showToast("没有查询到结果");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void onClick(View view) {
        if (view.getId() == R.id.complete) {
            // With a city picked, the first tap reloads the chosen province's cities and clears
            // cityData; a later tap reloads the province list.
            if (cityData != null) {
                getCityData(provinceData);
                cityData = null;
            } else {
                initData();
            }
        }
    }
}
