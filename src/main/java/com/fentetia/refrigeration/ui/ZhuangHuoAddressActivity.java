/*
 * Lets the user pick a detailed address, either from cached history entries for the province, city
 * and area passed in the intent or from an AMap POI search on the typed text. The selection is
 * then posted as a SelectZhuangHuoAddressEvent and the activity finishes. onCreate reads the
 * extras, loads the history and watches the text box. Empty text shows the history, and any other
 * text hides it and starts an asynchronous search whose replies arrive in onPoiSearched.
 * mLastQuery ties those replies to the newest search. A history row, a search row and the sure
 * layout all end in setResultData.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.SelectProvinceCityEntity;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AddressInfoHistoryAdapter;
import com.fentetia.refrigeration.adapter.SearchAddressInfoAdapter;
import com.fentetia.refrigeration.entity.event.SelectZhuangHuoAddressEvent;
import com.fentetia.refrigeration.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhuangHuoAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Filled by the ViewBinder in onCreate and nulled in onDestroy.
     */
    TopBar mTopBar;
    EditText mContentEt;
    RecyclerView mHistoryRecyclerView;
    LinearLayout mHistoryLayout;
    RecyclerView mSearchRecyclerView;
    TextView mHistoryLabelTv;

    private AddressInfoHistoryAdapter mInfoHistoryAdapter;

    /**
     * Read from the is_load extra, defaulting to true; it picks the title pair, the history cache
     * key and the history adapter's mode.
     */
    private boolean isLoad = true;


    /**
     * Taken from serializable extras; initHistoryData compares their ids with cached entries, and
     * both searches pass country's name as the city.
     */
    private BaseProvinceCityEntity province;
    private BaseProvinceCityEntity country;
    private BaseProvinceCityEntity city;

    private SearchAddressInfoAdapter mAddressInfoAdapter;
    private String addressInfo;
    /**
     * Set only by doSearchQuery, just before each search starts.
     */
    private PoiSearch.Query mLastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuang_huo_address);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        province = (BaseProvinceCityEntity) getIntent().getSerializableExtra("province");
        city = (BaseProvinceCityEntity) getIntent().getSerializableExtra("city");
        country = (BaseProvinceCityEntity) getIntent().getSerializableExtra("country");
        addressInfo = getIntent().getStringExtra("address_info");
        isLoad = getIntent().getBooleanExtra("is_load", true);

        // The two title and label pairs differ only by mode, so they must be kept in step with the
        // two cache keys in initHistoryData.
        if (isLoad) {
            mTopBar.setTitle("装货地址");
            mHistoryLabelTv.setText("历史装货详细地址");
        } else {
            mTopBar.setTitle("卸货地址");
            mHistoryLabelTv.setText("历史卸货详细地址");
        }

        // The watcher is attached further down, so this prefill does not start a search; the
        // cursor goes to the end, e.g. after the sixth character of a six-character text.
        if (!TextUtils.isEmpty(addressInfo)) {
            mContentEt.setText(addressInfo);
            mContentEt.setSelection(addressInfo.length());
        }

        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mInfoHistoryAdapter = new AddressInfoHistoryAdapter();
        mInfoHistoryAdapter.setLoad(isLoad);
        initHistoryData();
        mHistoryRecyclerView.setAdapter(mInfoHistoryAdapter);
        mHistoryRecyclerView.addItemDecoration(new DividerDecoration(R.color.line));
        mInfoHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectProvinceCityEntity entity = mInfoHistoryAdapter.getDataByPosition(position);
                // Latitude is passed as stored, while longitude is turned into a string by
                // concatenation.
                setResultData(entity.getLat(), entity.getLng() + "", entity.getSnippet(), entity.getTitle());
            }
        });

        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressInfoAdapter = new SearchAddressInfoAdapter();
        mSearchRecyclerView.setAdapter(mAddressInfoAdapter);
        mSearchRecyclerView.addItemDecoration(new DividerDecoration(R.color.line));
        mContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The text is trimmed before the check, so "  abc " searches for "abc" and text of
                // only spaces counts as empty and brings the history back.
                String content = mContentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mSearchRecyclerView.setVisibility(View.GONE);
                    mHistoryLayout.setVisibility(View.VISIBLE);
                    return;
                }
                mHistoryLayout.setVisibility(View.GONE);
                mSearchRecyclerView.setVisibility(View.VISIBLE);

                doSearchQuery(content);
            }
        });

        mAddressInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem item = mAddressInfoAdapter.getDataByPosition(position);
                LatLonPoint latLonPoint = item.getLatLonPoint();
                // Coordinates are turned into strings here because setResultData and the event
                // carry them as strings.
                setResultData(latLonPoint.getLatitude() + "", latLonPoint.getLongitude() + "", item.getSnippet(), item.getTitle());
            }
        });

        // Opens the keyboard on the text box so typing can start at once.
        KeyboardUtils.showSoftInput(mContentEt);
    }

    /**
     * Every selection path ends here: the chosen place goes out as an event through EventUtils and
     * the activity closes, so callers receive the address from that event rather than from a
     * result intent.
     */
    private void setResultData(String lat, String lng, String snippet, String title) {
        SelectZhuangHuoAddressEvent event = new SelectZhuangHuoAddressEvent();
        event.setSnippet(snippet);
        event.setTitle(title);

        event.setLat(lat);
        event.setLng(lng);

        EventUtils.post(event);
        finish();
    }


    private void initHistoryData() {
        // Loading and unloading histories live under separate cache keys, picked by isLoad.
        String key = isLoad ? "zhuang_huo_address_key" : "xie_huo_address_key";
        List<SelectProvinceCityEntity> datas = GsonUtils.parseArray(CacheDoubleUtils.getInstance().getString(key), SelectProvinceCityEntity.class);
        Log.d("BaseActivity", "initHistoryData: " + GsonUtils.toJson(datas));
        if (ListUtils.notEmpty(datas)) {
            ArrayList<SelectProvinceCityEntity> historyDatas = new ArrayList<>();
            for (SelectProvinceCityEntity entity : datas) {
                // An entry is kept only if it has both snippet and title and its province, city
                // and area ids all equal the ones from the intent; the ids are read directly, so
                // those three extras must be present.
                if (!TextUtils.isEmpty(entity.getSnippet()) && !TextUtils.isEmpty(entity.getTitle())) {
                    if (TextUtils.equals(entity.getProvince().getId(), province.getId()) &&
                            TextUtils.equals(entity.getCity().getId(), city.getId()) &&
                            TextUtils.equals(entity.getArea().getId(), country.getId())) {
                        historyDatas.add(entity);
                    }
                }
            }
            // Runs only when the cached list is non-empty; otherwise the history adapter stays
            // empty.
            mInfoHistoryAdapter.addAll(historyDatas);
        }
    }


    protected void doSearchQuery(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // The adapter gets the search text as a one-element list before results arrive.
        ArrayList<String> search = new ArrayList<>(1);
        search.add(content);
        mAddressInfoAdapter.setSearchContent(search);

        // Keyword is the typed text, the category is empty and country's name is the city, which
        // setCityLimit(true) makes a hard limit; up to 100 results per page.
        PoiSearch.Query query = new PoiSearch.Query(content, "", country.getName());
        query.setPageSize(100);
        query.setCityLimit(true);
        // Stored before the asynchronous call so the reply can be matched against it in
        // onPoiSearched.
        mLastQuery = query;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_layout:
                setSearchResultData();
                break;
            case R.id.clear_layout:
                // Clearing the text fires the watcher, which already hides the search list and
                // shows the history.
                mContentEt.setText("");
                mSearchRecyclerView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The keyword searched is country's name, not the typed text; the first hit supplies only the
     * coordinates, while the typed text becomes both snippet and title.
     */
    private void setSearchResultData() {
        final String content = mContentEt.getText().toString();
        PoiSearch.Query query = new PoiSearch.Query(country.getName(), "", country.getName());
        query.setPageSize(100);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // A separate listener is used so this reply bypasses the mLastQuery check and the list
        // update in onPoiSearched.
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Any code other than 1000 is treated as a failure and shown in a toast with the
                // code.
                if (i != 1000) {
                    ToastUtils.showToast("搜索错误，原因：" + i);
                    return;
                }

                if (poiResult == null || !CommonUtils.notEmpty(poiResult.getPois())) {
                    ToastUtils.showToast("没有查询到结果");
                } else {
                    ArrayList<PoiItem> pois = poiResult.getPois();
                    // The first POI is used; the check above guarantees the list is non-empty
                    // here.
                    PoiItem item = pois.get(0);
                    LatLonPoint latLonPoint = item.getLatLonPoint();
                    setResultData(latLonPoint.getLatitude() + "", latLonPoint.getLongitude() + "", content, content);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate.
        ButterKnife.unbind(this);
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        KLog.d(poiResult + "---->" + i);
        // Drops replies to older keystrokes: typing "ab" then "abc" leaves mLastQuery on the "abc"
        // query, so a late reply for "ab" is ignored. A null result skips this check and reaches
        // the error handling below.
        if (poiResult != null && mLastQuery != null && !mLastQuery.equals(poiResult.getQuery())) {
            return;
        }
        if (i != 1000) {
            ToastUtils.showToast("搜索错误，原因：" + i);
            return;
        }
        // On no results the toast shows, but the list keeps whatever it held before.
        if (poiResult == null || !CommonUtils.notEmpty(poiResult.getPois())) {
            ToastUtils.showToast("没有查询到结果");
        } else {
            ArrayList<PoiItem> pois = poiResult.getPois();
            // replaceData swaps the whole list, so results from earlier searches do not pile up.
            mAddressInfoAdapter.replaceData(pois);
        }
    }

    /**
     * Single-item lookups are not used here, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int i) {

    }
}
