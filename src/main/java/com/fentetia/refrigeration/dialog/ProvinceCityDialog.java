/*
 * Bottom-anchored two-column picker for province and city. onCreate binds the views, gives each
 * list its own adapter and loads provinces. It uses JSON saved in the local database under
 * "province_list" when that JSON is valid, and otherwise calls the network and saves the response.
 * Any province load also loads the cities of the first province. Cities come from CacheUtils under
 * "city_list" plus the province id, or from the network, which then fills that cache. Tapping a
 * province reloads the city column. Confirm passes the selected province and city to the listener,
 * and every button dismisses.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ProvinceListEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ProvinceCityAdapter;
import com.fentetia.refrigeration.common.OnCustomClickListener;
import com.fentetia.refrigeration.utils.DatabaseHelper;
import com.squareup.okhttp.Request;

import java.util.List;

public class ProvinceCityDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    /**
     * Package-private because the generated binder assigns these fields directly.
     */
    ListView mProvinceListView;
    ListView mCityListView;

    private ProvinceCityAdapter mProvinceAdapter;
    private ProvinceCityAdapter mCityAdapter;

    /**
     * Receives the selected province, then the selected city, on confirm.
     */
    private OnCustomClickListener<ProvinceListEntity.ListEntity, ProvinceListEntity.ListEntity> mOnClickListener;

    public ProvinceCityDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_province_city_layout);
        // Must follow setContentView; before it, the list fields are still null.
        ButterKnife.bind(this);
        mProvinceAdapter = new ProvinceCityAdapter(getContext(),R.layout.item_dialog_province);
        mCityAdapter = new ProvinceCityAdapter(getContext(), R.layout.item_dialog_province);
        mProvinceListView.setAdapter(mProvinceAdapter);
        mCityListView.setAdapter(mCityAdapter);
        // One listener serves both lists; onItemClick tells them apart by comparing the adapter
        // view with mProvinceListView.
        mProvinceListView.setOnItemClickListener(this);
        mCityListView.setOnItemClickListener(this);
        initData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                break;
            case R.id.confirm:
                setData(view);
                break;
            default:
                break;
        }
        // Runs for cancel, confirm and any other id alike.
        dismiss();
    }

    private void setData(View view) {
        ProvinceListEntity.ListEntity provinceItem = mProvinceAdapter.getSelectData();
        ProvinceListEntity.ListEntity cityItem = mCityAdapter.getSelectData();
        if (mOnClickListener != null) {
            // The trailing position argument is always 0 here.
            mOnClickListener.onClick(view, provinceItem, cityItem, 0);
        }
    }


    public void setOnClickListener(OnCustomClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private void initData() {
        DatabaseHelper local_db_helper = DatabaseHelper.getDatabaseHelper(getContext());
        //本地有数据
        String json = local_db_helper.getJson("province_list");
        ProvinceListEntity bean = GsonUtils.fromJson(json, ProvinceListEntity.class);
        // Local data is used only when status is 1 and the list is non-empty; anything else falls
        // through to the network request.
        if (bean != null && bean.getStatus() == 1 && bean.getList() != null && bean.getList().size() > 0) {
            mProvinceAdapter.addAll(bean.getList());
            // Preloads the first province's cities so the city column is filled on open.
            String id = bean.getList().get(0).getId();
            getCityData(id);
        } else {
            HttpApiImpl.getApi().get_province_list(new OkHttpClientManager.ResultCallback<ProvinceListEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast("获取省份列表失败");
                }

                @Override
                public void onResponse(ProvinceListEntity response) {
                    if (response != null) {
                        if (response.getStatus() == 1) {
                            List<ProvinceListEntity.ListEntity> list = response.getList();
                            if (list != null && list.size() > 0) {
                                mProvinceAdapter.addAll(list);
                                // Cities are requested before the province response is saved
                                // locally.
                                getCityData(list.get(0).getId());
                                //将数据保存到本地
                                DatabaseHelper local_db_helper = DatabaseHelper.getDatabaseHelper(getContext());
                                // Saves the whole re-serialized response, so the next opening
                                // takes the local branch instead of the network.
                                local_db_helper.saveJson("province_list", GsonUtils.toJson(response));
                            }
                        }
                    }
                }
            });
        }
    }

    private void getCityData(String id) {
        // Per-province cache key, for example id "12" gives "city_list12".
        ProvinceListEntity cityBean = CacheUtils.getCacheData(ProvinceListEntity.class, "city_list" + id);
        if (cityBean != null && cityBean.getStatus() == 1 && cityBean.getList() != null && cityBean.getList().size() > 0) {
            // Cleared before adding so the previous province's cities are replaced rather than
            // appended.
            mCityAdapter.clear();
            mCityAdapter.addAll(cityBean.getList());
        } else {
            HttpApiImpl.getApi().get_province_city_list(id, new OkHttpClientManager.ResultCallback<ProvinceListEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(ProvinceListEntity response) {
                    if (response != null && response.getStatus() == 1) {
                        List<ProvinceListEntity.ListEntity> list = response.getList();
                        if (list != null && list.size() > 0) {
                            // On the network path, the old cities stay visible until a non-empty
                            // list arrives, and also stay after an error.
                            mCityAdapter.clear();
                            mCityAdapter.addAll(list);
                            // The id is the method parameter captured by the callback, so the
                            // cache entry matches the requested province.
                            CacheUtils.setCacheData(response, "city_list" + id);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound list fields once the dialog leaves the window.
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        if (adapterView == mProvinceListView) {
            ProvinceListEntity.ListEntity data = mProvinceAdapter.getData(index);
            ToastUtils.showToast(data.getName());
            // Cities are requested before the tapped province is marked selected.
            getCityData(data.getId());
            mProvinceAdapter.setSelectItem(index);
        } else {
            // Marked first so that getSelectData below returns the city just tapped.
            mCityAdapter.setSelectItem(index);
            ProvinceListEntity.ListEntity provinceItem = mProvinceAdapter.getSelectData();
            ProvinceListEntity.ListEntity cityItem = mCityAdapter.getSelectData();
            ToastUtils.showToast(provinceItem.getName() + "-->" + cityItem.getName());
        }
    }
}
