/*
 * Lets the user choose a region and returns it through callbacks. The dialog loads a province/city
 * list from the cache under "all_province_city_list" and falls back to the network when no valid
 * cached copy exists. It adds a nationwide entry and per-province "no limit" entries, then shows
 * provinces in a grid. A tap either completes the choice through mDialogCallback or switches the
 * grid to that province's cities. A back button restores the province list. The reset and search
 * actions report through their own callbacks and then close the dialog.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AllProvinceCityAdapter;
import com.squareup.okhttp.Request;

import java.util.List;

public class IndexSelectCityDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    TextView mCurrentSelectAddress;
    TextView mBackToPrevious;
    GridView mProvinceGridView;
    TextView mResetAllTv;
    EditText mSearchContentEt;
    TextView mSubmitTv;
    LinearLayout mSearchContentLayout;
    /**
     * The adapter's contents switch between the province list and one province's city list, so
     * grid positions must be read through the adapter.
     */
    private AllProvinceCityAdapter mProvinceCityAdapter;
    /**
     * Holds the loaded entity after setData has added its extra entries, so back() can restore the
     * full province list.
     */
    private AllProvinceCityEntity mProvinceCityEntity;
    private ResetCallback mCallback;
    private SearchContentCallback mContentCallback;
    /**
     * Accumulates the province and, when one is picked, the city across taps; the same instance is
     * passed to every callback.
     */
    private SelectAddressEntity mAddressEntity;
    private CommonDialogCallback<SelectAddressEntity> mDialogCallback;

    public IndexSelectCityDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_select_city_dialog_layout);
        ButterKnife.bind(this);

        mProvinceCityAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_dialog_province);
        mProvinceGridView.setAdapter(mProvinceCityAdapter);
        mProvinceGridView.setOnItemClickListener(this);
        mAddressEntity = new SelectAddressEntity();
        String[] strings = new String[]{"all_province_city_list"};
        // The same key is used for cache reads here and in getDataFromNet, and for the write after
        // a good network response.
        AllProvinceCityEntity entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, strings);
        // Status 1 is the only status treated as usable data, here and in both network callbacks.
        if (entity != null && entity.getStatus() == 1) {
            setData(entity);
        } else {
            getDataFromNet();
        }


    }

    private void showReset() {
        mResetAllTv.setVisibility(View.VISIBLE);
        mBackToPrevious.setVisibility(View.GONE);
        mSearchContentLayout.setVisibility(View.GONE);
    }

    private void showBackToPrevious() {
        mResetAllTv.setVisibility(View.GONE);
        mBackToPrevious.setVisibility(View.VISIBLE);
        mSearchContentLayout.setVisibility(View.GONE);
    }

    /**
     * A failed request or a response without status 1 retries the cache. If the cache has nothing
     * usable either, setData never runs and the grid stays empty.
     */
    private void getDataFromNet() {
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                String[] strings = new String[]{"all_province_city_list"};
                AllProvinceCityEntity entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, strings);
                if (entity != null && entity.getStatus() == 1)
                    setData(entity);
            }

            @Override
            public void onResponse(AllProvinceCityEntity entity) {
                if (entity != null && entity.getStatus() == 1) {
                    CacheUtils.setCacheData(entity, "all_province_city_list");
                    setData(entity);
                } else {
                    String[] strings = new String[]{"all_province_city_list"};
                    entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, strings);
                    if (entity != null && entity.getStatus() == 1)
                        setData(entity);
                }
            }
        });
    }

    /**
     * Mutates the entity's own lists: the province list gains a nationwide entry at index 0. Each
     * entry with more than one city also gets a "no limit" entry with empty id at index 0 of its
     * city list. For example, a province with 3 cities ends up with 4, while one with a single
     * city is left as is.
     */
    private void setData(AllProvinceCityEntity entity) {
        List<BaseProvinceCityEntity> provinceCityEntities = entity.getList();

        BaseProvinceCityEntity provinceCityEntity = new BaseProvinceCityEntity();
        provinceCityEntity.setId("");
        provinceCityEntity.setName("全国");
        provinceCityEntities.add(0, provinceCityEntity);

        for (BaseProvinceCityEntity provinceEntry : provinceCityEntities) {
            List<BaseProvinceCityEntity> cityEntities = provinceEntry.getCity();

            if (cityEntities != null && cityEntities.size() > 1) {
                BaseProvinceCityEntity entity2 = new BaseProvinceCityEntity();
                entity2.setId("");
                entity2.setName("不限");
                cityEntities.add(0, entity2);
            }
        }
        mProvinceCityEntity = entity;
        mProvinceCityAdapter.clearAndAddAll(provinceCityEntities);
    }

    /**
     * The tapped item is a province while the province list is shown, or a city after one province
     * was expanded. Items whose city list is null are treated as cities.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseProvinceCityEntity provinceCityEntity = mProvinceCityAdapter.getData(position);
        String name = provinceCityEntity.getName();
        mCurrentSelectAddress.setText("当前地区：" + name);

        // The nationwide entry is recognised by its name, not its empty id, and closes the dialog
        // at once.
        if (name.equals("全国")) {
            mAddressEntity.setProvince(provinceCityEntity);
            mDialogCallback.onResponse(mAddressEntity);
            dismiss();
            return;
        }
        List<BaseProvinceCityEntity> cityEntities = provinceCityEntity.getCity();
        if (cityEntities != null) {
            mAddressEntity.setProvince(provinceCityEntity);
            // A province accepted by SelectAddressEntity.isAll, or one with exactly one city, has
            // nothing left to choose, so it completes the selection without opening a city list.
            if (SelectAddressEntity.isAll(provinceCityEntity) || cityEntities.size() == 1) {
                if (mDialogCallback != null) {
                    mDialogCallback.onResponse(mAddressEntity);
                }
                dismiss();
            } else {
                // Otherwise the grid is replaced by this province's cities, and the back button is
                // shown so the user can return.
                showBackToPrevious();
                mProvinceCityAdapter.clearAndAddAll(cityEntities);
            }
        } else {
            // Only the city is set here; the province stored by the earlier tap stays in
            // mAddressEntity.
            mAddressEntity.setCity(provinceCityEntity);
            mDialogCallback.onResponse(mAddressEntity);
            dismiss();
        }
    }

    public void setDialogCallback(CommonDialogCallback<SelectAddressEntity> mDialogCallback) {
        this.mDialogCallback = mDialogCallback;
    }

    public void setCallback(ResetCallback callback) {
        mCallback = callback;
    }

    public void setContentCallback(SearchContentCallback callback) {
        mContentCallback = callback;
    }


    /**
     * Receives the debounced clicks wired by the view binder; ids other than the three listed are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                back();
                break;
            case R.id.reset_all_tv:
                resetAll();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    /**
     * Trimmed text that is empty shows a toast and keeps the dialog open. Otherwise the province
     * stored in mAddressEntity is passed along with the text, and the dialog closes even when no
     * content callback is set.
     */
    private void submit() {
        String string = mSearchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtils.showToast("搜索内容为空");
            return;
        }
        if (mContentCallback != null) {
            mContentCallback.call(mAddressEntity.getProvince(), string);
        }
        dismiss();
    }

    /**
     * The dialog closes whether or not a reset callback was registered.
     */
    private void resetAll() {
        if (mCallback != null)
            mCallback.reset();
        dismiss();
    }

    /**
     * Relies on mProvinceCityEntity having been set by setData, which is the only place that
     * assigns it.
     */
    private void back() {
        mCurrentSelectAddress.setText("选择省份");
        showReset();
        mProvinceCityAdapter.clearAndAddAll(mProvinceCityEntity.getList());
    }

    /**
     * Receives the province currently held in the selection together with the trimmed search text.
     */
    public interface SearchContentCallback {
        void call(BaseProvinceCityEntity province, String search);
    }
}
