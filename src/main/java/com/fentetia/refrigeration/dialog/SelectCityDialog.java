/*
 * Shows a province, city and area picker in one grid that holds a single level at a time. onCreate
 * binds the views and fills the grid from the list cached under "all_province_city_list", or from
 * the network if there is none; a good network reply is then cached. Item clicks walk down from
 * province to city to area, gathering the picks in mAddressEntity, and hand it to the
 * CommonDialogCallback when the walk ends. The back view steps up a level, and the reset view
 * calls ResetCallback. isShowReset is read in onCreate, so it should be set before show().
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 选择地区
 */
public class SelectCityDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    private static final String TAG = "SelectCityDialog";
    /**
     * These five fields are filled by the view binder in onCreate and are null until then.
     */
    TextView mCurrentSelectAddress;
    TextView mBackToPrevious;
    GridView mProvinceGridView;
    TextView mReset;
    ProgressBar mProgressBar;
    private AllProvinceCityAdapter mProvinceCityAdapter;
    /**
     * Item clicks build this up as province, then city, then area, and it is the object passed to
     * the result callback.
     */
    private SelectAddressEntity mAddressEntity;
    private boolean isShowReset = true;
    /**
     * Receives mAddressEntity when a pick completes; every call site checks it for null, so it is
     * optional.
     */
    private CommonDialogCallback<SelectAddressEntity> mDialogCallback;
    /**
     * When true, setData puts a 全国 entry with an empty id at the top of the province list.
     */
    private boolean isHasNation = false;
    /**
     * When false, a city click ends the pick; when true, that city's areas are shown next.
     */
    private boolean isSelectArea = false;
    /**
     * Kept so that back navigation can put the full province list back into the grid.
     */
    private AllProvinceCityEntity mProvinceCityEntity;
    private boolean isCityAreaShowUnlimited = false;//区域显示不限

    public SelectCityDialog(Activity activity) {
        super(activity);
    }

    public void setCityAreaShowUnlimited(boolean cityAreaShowUnlimited) {
        isCityAreaShowUnlimited = cityAreaShowUnlimited;
    }

    public void setShowReset(boolean showReset) {
        isShowReset = showReset;
    }

    public void setDialogCallback(CommonDialogCallback<SelectAddressEntity> dialogCallback) {
        mDialogCallback = dialogCallback;
    }

    public void setHasNation(boolean hasNation) {
        isHasNation = hasNation;
    }

    public void setSelectArea(boolean selectArea) {
        isSelectArea = selectArea;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city_dialog_layout);
        ButterKnife.bind(this);
        // Stays visible until setData runs, so if neither the cache nor the network gives data it
        // is never hidden.
        mProgressBar.setVisibility(View.VISIBLE);
        mProvinceCityAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_dialog_province);
        mProvinceGridView.setAdapter(mProvinceCityAdapter);
        mProvinceGridView.setOnItemClickListener(this);
        mAddressEntity = new SelectAddressEntity();
        // Provinces are the first level, so the back view is hidden here.
        setReset();
        AllProvinceCityEntity provinceCityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
        // A status of 1 marks a usable cached list; any other status, or no cache at all, goes to
        // the network.
        if (provinceCityEntity != null && provinceCityEntity.getStatus() == 1) {
            setData(provinceCityEntity);
        } else {
            getDataFromNet();
        }
    }

    private void setReset() {
        mBackToPrevious.setVisibility(View.GONE);
        if (isShowReset) {
            mReset.setVisibility(View.VISIBLE);
        } else {
            mReset.setVisibility(View.GONE);
        }
    }

    private void getDataFromNet() {
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The views are null once the dialog is unbound, so a late reply is dropped.
                if (mProgressBar == null) {
                    return;
                }
                // On failure, falls back to any cache that passes HttpUtils.isRightData; if there
                // is none, the grid stays empty with the spinner showing.
                AllProvinceCityEntity provinceCityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                if (HttpUtils.isRightData(provinceCityEntity)) {
                    setData(provinceCityEntity);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity response) {
                if (mProgressBar == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {

                    // Only replies that pass isRightData are cached, so a bad reply never replaces
                    // a good cache.
                    CacheUtils.setCacheData(response, "all_province_city_list");
                    setData(response);
                } else {
                    // A bad reply falls back to a cached list with status 1, the same test
                    // onCreate uses.
                    AllProvinceCityEntity provinceCityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                    if (provinceCityEntity != null && provinceCityEntity.getStatus() == 1) {
                        setData(provinceCityEntity);
                    }
                }
            }
        });
    }

    private void setData(AllProvinceCityEntity provinceCityEntity) {
        List<BaseProvinceCityEntity> list = provinceCityEntity.getList();
        if (isHasNation) {
            BaseProvinceCityEntity nationEntity = new BaseProvinceCityEntity();
            nationEntity.setId("");
            nationEntity.setName("全国");
            // The entry is inserted into the entity's own list, which mProvinceCityEntity keeps,
            // so going back to provinces later also shows it.
            list.add(0, nationEntity);
        }
        mProvinceCityEntity = provinceCityEntity;
        mProvinceCityAdapter.clearAndAddAll(list);
        mProgressBar.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        // Both clicks first work out which level the grid is showing; an empty grid just closes
        // the dialog.
        int totalCount = mProvinceCityAdapter.getCount();
        if (totalCount <= 0) {
            dismiss();
            return;
        }
        // The last item is used rather than the first, because the first may be a 全国 or 不限
        // placeholder with no child lists. A non-null area list means cities are showing, a
        // non-null city list means provinces, and neither means areas.
        BaseProvinceCityEntity baseEntity = mProvinceCityAdapter.getData(totalCount - 1);
        if (baseEntity == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.back_to_previous:
                // At the city level, back returns to provinces and drops the picked city.
                if (baseEntity.getArea() != null) {
                    mCurrentSelectAddress.setText("选择省份");
                    mAddressEntity.setCity(null);
                    setReset();

                    mProvinceCityAdapter.clearAndAddAll(mProvinceCityEntity.getList());
                } else {
                    // At the area level, a 直辖市 skipped the city level on the way down, so it
                    // returns straight to provinces; other provinces show their cities again.
                    if (baseEntity.getCity() == null && baseEntity.getArea() == null) {
                        BaseProvinceCityEntity cityEntity = mAddressEntity.getCity();
                        BaseProvinceCityEntity provinceCityEntity = mAddressEntity.getProvince();
                        // If any needed piece is missing, the grid is left unchanged.
                        if (provinceCityEntity == null) {
                            return;
                        }
                        if (cityEntity == null) {
                            return;
                        }
                        if (mProvinceCityEntity == null) {
                            return;
                        }
                        if (TextUtils.equals(provinceCityEntity.getRemark(), "直辖市")) {
                            mProvinceCityAdapter.clearAndAddAll(mProvinceCityEntity.getList());
                            mCurrentSelectAddress.setText("选择省份");
                        } else {
                            mProvinceCityAdapter.clearAndAddAll(provinceCityEntity.getCity());
                            mCurrentSelectAddress.setText("当前地区：" + provinceCityEntity.getName());
                        }
                    } else {
                        // This is the province level with back still visible, for example after
                        // the 直辖市 path, which returns to provinces without calling setReset; the
                        // current pick is delivered and the dialog closes.
                        if (mDialogCallback != null) {
                            mDialogCallback.onResponse(mAddressEntity);

                        }
                        dismiss();
                    }
                }
                break;
            case R.id.reset:
                // Reset acts only at the province level, the one level where the reset view can be
                // shown.
                if (baseEntity.getCity() == null) {
                    break;
                }
                if (mCallback != null) {
                    mCallback.reset();
                }
                dismiss();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position maps directly to the adapter's data, so placeholders are clickable
        // entries like any other.
        BaseProvinceCityEntity baseEntity = mProvinceCityAdapter.getData(position);
        mCurrentSelectAddress.setText("当前地区：" + baseEntity.getName());
        if (baseEntity.getCity() != null) {//点击省
            mAddressEntity.setProvince(baseEntity);
            // The pick ends at once for an entry isAll accepts, or for a one-city province when
            // areas are not wanted; for example, a province with cities [A] and isSelectArea false
            // sets city A and delivers.
            if (SelectAddressEntity.isAll(baseEntity) || (baseEntity.getCity().size() == 1 && !isSelectArea)) {
                if (baseEntity.getCity().size() > 0) {
                    mAddressEntity.setCity(baseEntity.getCity().get(0));
                }
                if (mDialogCallback != null) {
                    mDialogCallback.onResponse(mAddressEntity);
                }
                dismiss();
            } else {
                // Going down a level swaps the reset view for the back view.
                setNormal();

                List<BaseProvinceCityEntity> cityEntityList = baseEntity.getCity();
                // A province with no cities leaves the grid as it is, though back is now visible.
                if (ListUtils.notEmpty(cityEntityList)) {

                    BaseProvinceCityEntity firstCity = cityEntityList.get(0);
                    // For a 直辖市, the first city is picked for the user and its areas are shown,
                    // skipping the city level.
                    if (TextUtils.equals(baseEntity.getRemark(), "直辖市")) {
                        mAddressEntity.setCity(firstCity);
                        cityEntityList = firstCity.getArea();
                    }
                    if (isCityAreaShowUnlimited) {
                        // Lists are changed in place and kept by their entities, so 不限 (empty id)
                        // is added only when the list is empty or its first entry is not already a
                        // placeholder; re-entering the same province does not stack a second 不限.
                        if (cityEntityList.isEmpty() || !TextUtils.isEmpty(cityEntityList.get(0).getId())) {
                            BaseProvinceCityEntity areaEntity = new BaseProvinceCityEntity();
                            areaEntity.setId("");
                            areaEntity.setName("不限");
                            cityEntityList.add(0, areaEntity);
                        }
                    }
                    mProvinceCityAdapter.clearAndAddAll(cityEntityList);


                }
            }

        } else if (baseEntity.getArea() != null) { //点击市
            mAddressEntity.setCity(baseEntity);
            if (isSelectArea) {
                List<BaseProvinceCityEntity> areaEntityList = baseEntity.getArea();
                // A city with no areas completes the pick at the city level.
                if (ListUtils.isEmpty(areaEntityList)) {
                    if (mDialogCallback != null) {
                        mDialogCallback.onResponse(mAddressEntity);
                    }
                    dismiss();
                    return;
                }
                BaseProvinceCityEntity areaEntity = areaEntityList.get(0);
                if (isCityAreaShowUnlimited) {
                    // The same empty-id check keeps repeat visits to this city from adding 不限
                    // twice.
                    if (!TextUtils.isEmpty(areaEntity.getId())) {
                        BaseProvinceCityEntity provinceCityEntity = new BaseProvinceCityEntity();
                        provinceCityEntity.setId("");
                        provinceCityEntity.setName("不限");
                        areaEntityList.add(0, provinceCityEntity);
                    }
                }
                mProvinceCityAdapter.clearAndAddAll(areaEntityList);


            } else {
                if (mDialogCallback != null) {
                    mDialogCallback.onResponse(mAddressEntity);
                }
                dismiss();
            }
        } else { //点击地区
            // An area click always completes the pick, including a click on a 不限 placeholder with
            // an empty id.
            mAddressEntity.setArea(baseEntity);
            if (mDialogCallback != null) {
                mDialogCallback.onResponse(mAddressEntity);
            }
            dismiss();
        }
    }

    /**
     * Used on every level below provinces, where back replaces reset.
     */
    private void setNormal() {
        mReset.setVisibility(View.GONE);
        mBackToPrevious.setVisibility(View.VISIBLE);
    }

    /**
     * Serves all three levels; each cell shows only the entry's name.
     */
    class AllProvinceCityAdapter extends AbsAdapter<BaseProvinceCityEntity> {


        public AllProvinceCityAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void showData(ViewHolder holder, BaseProvinceCityEntity item, int position) {
            holder.setText(R.id.province_city_name, item.getName());
        }
    }

    /**
     * Lets the host react to the reset view, and is called just before the dialog closes.
     */
    public interface ResetCallback {
        void reset();
    }

    private ResetCallback mCallback;

    public void setCallback(ResetCallback callback) {
        this.mCallback = callback;
    }
}
