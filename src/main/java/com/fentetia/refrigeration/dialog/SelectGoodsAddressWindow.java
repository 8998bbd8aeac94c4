/*
 * A popup window listing provinces or cities as a single-choice grid, with a leading "不限" entry
 * whose id is empty. The constructor inflates and binds the layout, then fills the grid. It uses
 * the cached list when its status is 1, and otherwise fetches it through HttpApiImpl. A tapped
 * entry is highlighted, passed to the callback, and closes the window. Dismissing the window
 * unbinds its views.
 */
package com.fentetia.refrigeration.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;
import com.squareup.okhttp.Request;

import java.util.List;

public class SelectGoodsAddressWindow extends BasePopWindow implements PopupWindow.OnDismissListener {
    /**
     * Receives the tapped entry. When it is null, a tap only changes the selection and closes the
     * window.
     */
    private CommonDataCallback<BaseProvinceCityEntity> mCallback;

    public void setCallback(CommonDataCallback<BaseProvinceCityEntity> callback) {
        mCallback = callback;
    }

    GridView mAddressGridView;
    private AllProvinceCityAdapter mCityAdapter;

    public SelectGoodsAddressWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_goods_address_window_layout,
                null);
        // Binds against the inflated view rather than the window, since a PopupWindow has no view
        // tree of its own to search.
        ButterKnife.bind(this, view);
        setContentView(view);
        // The window listens to its own dismissal so it can unbind in onDismiss.
        setOnDismissListener(this);

        mCityAdapter = new AllProvinceCityAdapter(context);
        // Position 0 is selected before any data arrives; once setData has run, that position
        // holds the "不限" entry.
        mCityAdapter.setSelectPosition(0);
        mAddressGridView.setAdapter(mCityAdapter);
        mAddressGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCityAdapter.setSelectPosition(position);
                BaseProvinceCityEntity entity = mCityAdapter.getSelectData();
                if (null != mCallback) {
                    mCallback.callback(entity);
                }
                dismiss();
            }
        });

        // fill data
        AllProvinceCityEntity result = CacheUtils.getCacheData(AllProvinceCityEntity.class,
                "all_province_city_list");
        // A cached list counts as usable only with status 1. Anything else, including no cache at
        // all, falls through to a network request.
        if (null != result && result.getStatus() == 1) {
            setData(result);
        } else {
            getDataFromNet();
        }
    }

    /**
     * Prepends the "不限" entry to the list it was given and replaces the adapter's contents.
     * Example: a result list of [P1, P2] becomes ["不限", P1, P2], and selected position 0
     * highlights "不限".
     */
    private void setData(AllProvinceCityEntity result) {
        List<BaseProvinceCityEntity> list = result.getList();

        BaseProvinceCityEntity city = new BaseProvinceCityEntity();
        city.setId("");
        city.setName("不限");
        list.add(0, city);
        mCityAdapter.clearAndAddAll(list);
    }

    /**
     * Both a network error and a response whose status is not 1 fall back to the cache. If the
     * cache has nothing usable either, the grid stays empty.
     */
    private void getDataFromNet() {
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                AllProvinceCityEntity result = CacheUtils.getCacheData(AllProvinceCityEntity.class,
                        "all_province_city_list");
                if (null != result && result.getStatus() == 1) {
                    setData(result);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity result) {
                if (null != result && result.getStatus() == 1) {
                    // A good response is cached before setData runs, and only status 1 results are
                    // ever written.
                    CacheUtils.setCacheData(result, "all_province_city_list");
                    setData(result);
                } else {
                    result = CacheUtils.getCacheData(AllProvinceCityEntity.class,
                            "all_province_city_list");
                    if (null != result && result.getStatus() == 1) {
                        setData(result);
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        // Releases the bound grid field. After dismissal mAddressGridView is null.
        ButterKnife.unbind(this);
    }

    /**
     * Single-choice adapter that renders each entry's name into the shared id-and-name item
     * layout.
     */
    class AllProvinceCityAdapter extends BaseSingleSelectAdapter<BaseProvinceCityEntity> {
        public AllProvinceCityAdapter(Context context) {
            super(context, R.layout.item_common_id_and_name_select_layout);
        }

        @Override
        public void showData(AbsAdapter.ViewHolder viewHolder, BaseProvinceCityEntity provinceCityEntity, int position) {
            TextView contentTv = (TextView) viewHolder.getView(R.id.content_tv);
            contentTv.setText(provinceCityEntity.getName());
            // The selected position gets the select background and the main color, while every
            // other position gets the unselected background and a dark text color.
            if (position == getSelectPosition()) {
                contentTv.setBackgroundResource(R.drawable.goods_type_select_shape);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.main_color));
            } else {
                contentTv.setBackgroundResource(R.drawable.goods_type_un_select_shape);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
            }
        }
    }
}
