/*
 * Lets the user pick three search filters for frozen goods: a category, an origin and a province.
 * Each filter is a single-select grid whose first entry, "不限", starts selected. onCreate fills the
 * category grid from AppCache and the origin grid from a fixed list. It fills the province grid
 * from a cached list, or from the network when no valid cache exists. Each grid's item click
 * copies the chosen id and name into one shared request object. onClick passes that object to
 * SearchFrozenGoodsResultActivity, along with a flag telling which button was pressed.
 */
package com.fentetia.refrigeration.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsListRequest;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.adapter.CommonIdAndNameSelectAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class FrozenGoodsFilterActivity extends BaseActivity {

    // Bound by FrozenGoodsFilterActivity$$ViewBinder
    TopBar mTopBar;
    MyGridView mTypeGridView;
    MyGridView mCountryGridView;
    MyGridView mAddressGridView;

    private CommonIdAndNameSelectAdapter mTypeAdapter;
    private CommonIdAndNameSelectAdapter mCountrySelector;
    private AllProvinceCityAdapter mCityAdapter;

    /**
     * This single request object is written by all three grid listeners and by fillTypeGrid, and
     * it is the whole state handed to the results screen.
     */
    GetFrozenGoodsListRequest mGoodsListRequest = new GetFrozenGoodsListRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_goods_filter);
        // Must run after setContentView so the views exist, and before any use of mTopBar or the
        // grids, which stay null until bound.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // The name fields start as "不限" to match the position-0 entry selected in each grid, so
        // the request is consistent even if the user never taps anything.
        mGoodsListRequest.origin_name="不限";
        mGoodsListRequest.province_name="不限";
        mGoodsListRequest.cid_name="不限";
        mTypeAdapter = new CommonIdAndNameSelectAdapter(this);
        mTypeGridView.setAdapter(mTypeAdapter);
        mTypeAdapter.setSelectPosition(0);
        mTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is updated first so that getSelectData returns the clicked row.
                // For example, tapping position 2 stores the id and name of the second child
                // category.
                mTypeAdapter.setSelectPosition(position);
                CommonIdAndNameEntity entity = mTypeAdapter.getSelectData();
                mGoodsListRequest.cid=entity.getId();
                mGoodsListRequest.cid_name=entity.getName();
            }
        });
        fillTypeGrid();
        mCountrySelector = new CommonIdAndNameSelectAdapter(this);
        mCountrySelector.setSelectPosition(0);
        mCountryGridView.setAdapter(mCountrySelector);
        mCountryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCountrySelector.setSelectPosition(position);
                CommonIdAndNameEntity entity = mCountrySelector.getSelectData();
                // The ids are "" for the first entry and "1" and "2" for the others, so origin
                // always becomes one of those three strings.
                mGoodsListRequest.origin=entity.getId();
                mGoodsListRequest.origin_name=entity.getName();
            }
        });
        List<CommonIdAndNameEntity> originList = new ArrayList<CommonIdAndNameEntity>();
        originList.add(new CommonIdAndNameEntity("", "不限"));
        originList.add(new CommonIdAndNameEntity("1", "国产"));
        originList.add(new CommonIdAndNameEntity("2", "进口"));
        mCountrySelector.addAll(originList);

        mCityAdapter = new AllProvinceCityAdapter(this);
        mCityAdapter.setSelectPosition(0);
        mAddressGridView.setAdapter(mCityAdapter);
        mAddressGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCityAdapter.setSelectPosition(position);
                BaseProvinceCityEntity entity = mCityAdapter.getSelectData();
                // Position 0 is the empty-id entry that setData inserts, so position p maps to
                // province p-1 of the loaded list.
                mGoodsListRequest.province_id=entity.getId();
                mGoodsListRequest.province_name=entity.getName();
            }
        });

        // A cached list is usable only when its status is 1. Otherwise the list is requested from
        // the network.
        AllProvinceCityEntity entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
        if (entity != null && entity.getStatus() == 1) {
            setData(entity);
        } else {
            getDataFromNet();
        }


    }

    /**
     * Inserts an entry with an empty id and the name "不限" at index 0 of the entity's own list.
     * This keeps the pre-selected position 0 on that entry, and then the adapter's contents are
     * replaced with the list.
     */
    private void setData(AllProvinceCityEntity entity) {
        List<BaseProvinceCityEntity> provinceList = entity.getList();
        BaseProvinceCityEntity provinceCityEntity=new BaseProvinceCityEntity();
        provinceCityEntity.setId("");
        provinceCityEntity.setName("不限");
        provinceList.add(0,provinceCityEntity);
        mCityAdapter.clearAndAddAll(provinceList);
    }

    /**
     * Builds the category grid from the children of the classify stored in AppCache. When none is
     * stored, the grid stays empty and cid stays unset.
     */
    private void fillTypeGrid() {
        FrozenGoodsClassifyEntity entity = AppCache.getCurrentSelectClassify();
        if (entity != null) {
            List<FrozenGoodsClassifyEntity> childList = entity.getChild();
            List<CommonIdAndNameEntity> list = new ArrayList<CommonIdAndNameEntity>();
            // Expects at least one child. The first child's fid becomes both the id of the leading
            // "不限" entry and the initial cid, so the request carries that fid even with no click.
            String fid = childList.get(0).getFid();
            list.add(new CommonIdAndNameEntity(fid, "不限"));
            mGoodsListRequest.cid=fid;
            for (FrozenGoodsClassifyEntity child : childList) {
                list.add(new CommonIdAndNameEntity(child.getId(), child.getName()));
            }
            mTypeAdapter.addAll(list);
        }
    }

    /**
     * A response with status 1 is cached under the key read in onCreate and then shown. An error
     * or any other response falls back to a valid cached copy, and leaves the grid empty if there
     * is none.
     */
    private void getDataFromNet() {

        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                AllProvinceCityEntity entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                if (entity != null && entity.getStatus() == 1) {
                    setData(entity);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity entity) {
                if (entity == null || entity.getStatus() != 1) {
                    AllProvinceCityEntity entity1 = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                    if (entity1 != null && entity1.getStatus() == 1) {
                        setData(entity1);
                    }
                } else {

                    CacheUtils.setCacheData(entity, "all_province_city_list");
                    setData(entity);
                }
            }
        });
    }

    class AllProvinceCityAdapter extends BaseSingleSelectAdapter<BaseProvinceCityEntity> {
        public AllProvinceCityAdapter(Context mContext) {
            super(mContext, R.layout.item_common_id_and_name_select_layout);
        }

        @Override
        public void showData(AbsAdapter<BaseProvinceCityEntity>.ViewHolder viewHolder, BaseProvinceCityEntity mData, int position) {
            TextView mTextView = viewHolder.getView(R.id.content_tv);
            mTextView.setText(mData.getName());
            // Recycled cells arrive with old styling, so both branches set the background and the
            // text colour. The selected cell gets the select shape with white text, and all others
            // get the unselected shape.
            if (position == getSelectPosition()) {
                mTextView.setBackgroundResource(R.drawable.goods_type_select_shape);
                mTextView.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
            } else {
                mTextView.setBackgroundResource(R.drawable.goods_type_un_select_shape);
                mTextView.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
            }

        }
    }

    /**
     * Used by both the search layout and the submit button. IS_SEARCH is true for search and false
     * for submit, and the current request is attached under "data".
     */
    public void onClick(View view) {
        Intent intent=new Intent(this,SearchFrozenGoodsResultActivity.class);
        switch (view.getId()) {
            case R.id.search_layout:
                intent.putExtra(Config.IS_SEARCH,true);
                break;
            case R.id.submit_tv:
                intent.putExtra(Config.IS_SEARCH,false);
                break;
        }
        intent.putExtra("data",mGoodsListRequest);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has been torn down.
        ButterKnife.unbind(this);
    }
}
