/*
 * Shows a province grid that can drill down to cities, or accept a search term, and reports the
 * user's choice through callbacks. The province list comes from the cache when a valid copy exists
 * and from the network otherwise, with the cache as fallback on failure. setData prepends a
 * nationwide entry and a per-province "no limit" entry before filling the adapter. Taps accumulate
 * in one SelectAddressEntity, which goes to the caller once a final choice is made, after which
 * the dialog closes.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ZhuanXianSelectCityDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    @Bind(R.id.current_select_address)
    TextView mCurrentSelectAddress;
    @Bind(R.id.back_to_previous)
    TextView mBackToPrevious;
    @Bind(R.id.province_grid_view)
    GridView mProvinceGridView;
    @Bind(R.id.reset_all_tv)
    TextView mResetAllTv;
    @Bind(R.id.search_content_et)
    EditText           mSearchContentEt;
    @Bind(R.id.submit_tv)
    TextView           mSubmitTv;
    @Bind(R.id.search_content_layout)
    LinearLayout       mSearchContentLayout;
    /**
     * Backs the grid; its contents switch between the province list and one province's cities.
     */
    private AllProvinceCityAdapter  mProvinceCityAdapter;

    private CommonDialogCallback<SelectAddressEntity> mDialogCallback;
    /**
     * Built once in onCreate and reused, so a province set on one tap is still there when a city
     * is set on the next.
     */
    private SelectAddressEntity                       mAddressEntity;
    /**
     * Holds the full province list, nationwide entry included, so back() can restore it after a
     * drill-down.
     */
    private AllProvinceCityEntity                     mProvinceCityEntity;

    public void setDialogCallback(CommonDialogCallback<SelectAddressEntity> dialogCallback) {
        mDialogCallback = dialogCallback;
    }

    /**
     * Optional receiver for submit(); set via setContentCallback.
     */
    private SearchContentCallback mContentCallback;

    public ZhuanXianSelectCityDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuan_xian_select_city_dialog_layout);
        ButterKnife.bind(this);
        mProvinceCityAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_dialog_province);
        mProvinceGridView.setAdapter(mProvinceCityAdapter);
        mProvinceGridView.setOnItemClickListener(this);
        mAddressEntity = new SelectAddressEntity();

        String cacheKey = "all_province_city_list";
        AllProvinceCityEntity entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, cacheKey);
        // A status of 1 marks a usable response; anything else, or no cached copy, triggers a
        // network fetch.
        if (entity != null && entity.getStatus() == 1) {
            setData(entity);
        } else {
            getDataFromNet();
        }
    }

    /**
     * Returns the header to province mode; both this and showBackToPrevious keep the search layout
     * hidden.
     */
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

    private void getDataFromNet() {
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                String cacheKey = "all_province_city_list";
                AllProvinceCityEntity entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, cacheKey);
                if (entity != null && entity.getStatus() == 1) {
                    setData(entity);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity getProvinceCityEntity) {

                // Only a status-1 response is cached, so a bad reply never overwrites a good
                // cached copy.
                if (getProvinceCityEntity != null && getProvinceCityEntity.getStatus() == 1) {
                    String cacheKey = "all_province_city_list";
                    CacheUtils.setCacheData(getProvinceCityEntity, cacheKey);
                    setData(getProvinceCityEntity);
                } else {
                    String cacheKey = "all_province_city_list";
                    AllProvinceCityEntity entity = CacheUtils.getCacheData(AllProvinceCityEntity.class, cacheKey);
                    if (entity != null && entity.getStatus() == 1) {
                        setData(entity);
                    }
                }
            }
        });
    }

    /**
     * Mutates the passed entity's lists in place before keeping a reference to it. Example:
     * provinces [P1 with cities A, B; P2 with city C] become [全国, P1 with 不限, A, B; P2 with C]; P2
     * gains no 不限 since it has only one city. Both added entries carry an empty id.
     */
    private void setData(AllProvinceCityEntity getProvinceCityEntity) {
        List<BaseProvinceCityEntity> provinceCityEntityList = getProvinceCityEntity.getList();
        BaseProvinceCityEntity baseProvinceCityEntity = new BaseProvinceCityEntity();
        baseProvinceCityEntity.setId("");
        baseProvinceCityEntity.setName("全国");
        provinceCityEntityList.add(0, baseProvinceCityEntity);
        for (BaseProvinceCityEntity entity : provinceCityEntityList) {
            List<BaseProvinceCityEntity> entityCity = entity.getCity();
            if (entityCity != null && entityCity.size() > 1) {
                BaseProvinceCityEntity cityEntity = new BaseProvinceCityEntity();
                cityEntity.setId("");
                cityEntity.setName("不限");
                entityCity.add(0, cityEntity);
            }
        }
        mProvinceCityEntity = getProvinceCityEntity;
        mProvinceCityAdapter.clearAndAddAll(provinceCityEntityList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseProvinceCityEntity entity = mProvinceCityAdapter.getData(position);
        String name = entity.getName();
        mCurrentSelectAddress.setText("当前地区：" + name);
        // The nationwide entry is matched by name and ends the dialog at once.
        if (name.equals("全国")) {/*全国*/
            mAddressEntity.setProvince(entity);
            mDialogCallback.onResponse(mAddressEntity);
            dismiss();
            return;
        }
        // Only province-level entries have a city list, so a non-null list marks a province and
        // null marks a city.
        if (entity.getCity() != null) {/*省份*/
            mAddressEntity.setProvince(entity);
            // A single-city province finishes at once, as nothing remains to choose.
            if (SelectAddressEntity.isAll(entity) || entity.getCity().size() == 1) {
                if (mDialogCallback != null) mDialogCallback.onResponse(mAddressEntity);
                dismiss();
            } else {
                showBackToPrevious();
                mProvinceCityAdapter.clearAndAddAll(entity.getCity());
            }
        } else {/*市*/
            // The province chosen on the earlier tap stays in mAddressEntity, so the callback
            // receives province and city together.
            mAddressEntity.setCity(entity);
            mDialogCallback.onResponse(mAddressEntity);
            dismiss();
        }
    }

    private ResetCallback mCallback;

    public void setCallback(ResetCallback callback) {
        mCallback = callback;
    }

    @OnClick({R.id.back_to_previous, R.id.reset_all_tv, R.id.submit_tv})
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

    private void submit() {
        // Trimming means input of only spaces counts as empty and is refused.
        String searchContent = mSearchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.showToast("搜索内容为空");
        } else {
            if (mContentCallback != null) {
                // Passes whatever province was last tapped, paired with the search text.
                mContentCallback.call(mAddressEntity.getProvince(), searchContent);
            }
            // The dialog closes only on non-empty input, so the user can correct an empty search.
            dismiss();
        }
    }

    private void resetAll() {
        if (mCallback != null) {
            // Notifies the caller, if any, before closing.
            mCallback.reset();
        }
        dismiss();
    }


    private void back() {
        mCurrentSelectAddress.setText("选择省份");
        showReset();
        // Restores the stored full list; mAddressEntity still holds the previously tapped
        // province.
        mProvinceCityAdapter.clearAndAddAll(mProvinceCityEntity.getList());
    }

    public interface SearchContentCallback {
        void call(BaseProvinceCityEntity provinceCityEntity, String searchContent);
    }

    public void setContentCallback(SearchContentCallback contentCallback) {
        mContentCallback = contentCallback;
    }
}
