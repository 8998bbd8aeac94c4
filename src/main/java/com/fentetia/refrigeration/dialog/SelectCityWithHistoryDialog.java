/*
 * Lets the user choose a province, then a city, then an area, or reuse a recent choice from a
 * history list. One GridViewWithLine shows whichever of three AllProvinceCityAdapter instances
 * matches the checked radio button. Item clicks move down a level and, on a final or empty-id
 * choice, report mAddressEntity through mDialogCallback. Area and city finishes also prepend that
 * choice to the cached history. The region tree comes from the "all_province_city_list" cache or,
 * if that is not accepted, from the network. setTitle, setShowReset and setShowNation must be
 * called before the dialog is first shown, because onCreate and setData read them.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.widget.GridViewWithLine;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AllProvinceCityAdapter;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SelectCityWithHistoryDialog extends BaseDialog {
    /**
     * When true, setData puts a "全国" entry with an empty id at the head of the province list; a
     * click on it ends the dialog with only the province set.
     */
    private boolean showNation = false;
    private String title;
    private boolean isShowReset = true;
    /**
     * Invoked with null when the reset button is clicked, just before the dialog is dismissed.
     */
    private CommonDialogCallback<Object> mResetCallback;

    public void setShowNation(boolean showNation) {
        this.showNation = showNation;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }

    public void setShowReset(boolean showReset) {
        isShowReset = showReset;
    }

    /**
     * Static, so shared by all instances: once the history holds this many entries or more,
     * callbackAndSave drops the last one before prepending the new choice.
     */
    private static int sCount = 3;
    /**
     * Loaded in onCreate and replaced by an empty list when the cache has nothing, so
     * callbackAndSave can size and add to it without a null check.
     */
    private List<SelectAddressEntity> mCacheList;

    public SelectCityWithHistoryDialog(Activity context) {
        super(context, R.style.dialog);
    }

    /**
     * Package-private so the ViewBinder can assign them; they are null until ButterKnife.bind runs
     * and again after unbind.
     */
    TextView mTitleTv;
    GridViewWithLine mProvinceGridView;
    GridView mHistoryAddressGridView;
    RadioGroup mRadioGroup;
    RadioButton mAreaRadioButton;
    RadioButton mProvinceRadioButton;
    RadioButton mCityRadioButton;
    TextView mResetLayout;
    TextView mPreviousLayout;

    /**
     * The three levels share one grid, and the code tells the current level apart only by
     * comparing the grid's adapter to these instances by identity.
     */
    private AllProvinceCityAdapter mProvinceAdapter;
    private AllProvinceCityAdapter mAreaAdapter;
    private AllProvinceCityAdapter mCityAdapter;
    private CommonDialogCallback<SelectAddressEntity> mDialogCallback;
    /**
     * Created in onCreate and filled step by step as levels are clicked; a history click replaces
     * it with the chosen history entry.
     */
    private SelectAddressEntity mAddressEntity;

    public void setDialogCallback(CommonDialogCallback<SelectAddressEntity> dialogCallback) {
        this.mDialogCallback = dialogCallback;
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city_with_history_dialog_layout);
        //设置弹出框宽度 铺满全屏
        if (getWindow() != null) {
            // The width is applied after setContentView, so the dialog's window spans the full
            // screen width.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = ScreenUtils.getScreenWidth(getContext());
            getWindow().setAttributes(attributes);
        }
        // Must run before any view field below is touched, since those fields are null until
        // bound.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        if (isShowReset)
            mResetLayout.setVisibility(View.VISIBLE);
        else
            mResetLayout.setVisibility(View.GONE);
        mHistoryAddressGridView.setVisibility(View.VISIBLE);
        mProvinceGridView.setVisibility(View.VISIBLE);
        UserCacheAddressAdapter cacheAddressAdapter = new UserCacheAddressAdapter();
        mHistoryAddressGridView.setAdapter(cacheAddressAdapter);
        // A history tap reports the stored entry as is, without adding it to the history again,
        // and dismisses even when no callback is set.
        mHistoryAddressGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mDialogCallback != null) {
                    mAddressEntity = cacheAddressAdapter.getData(position);
                    mDialogCallback.onResponse(mAddressEntity);
                }
                dismiss();
            }
        });
        //读取缓存
        mCacheList = CacheUtils.getCacheData(new TypeToken<List<SelectAddressEntity>>() {
        }, "user_select_city_cache_key");
        // No stored history yields null; an empty list stands in.
        if (mCacheList == null) {
            mCacheList = new ArrayList<>();
        }
        cacheAddressAdapter.clearAndAddAll(mCacheList);

        // All three levels use the same item layout, so switching adapters only changes the data
        // shown.
        mProvinceAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_history_dialog_province);
        mCityAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_history_dialog_province);
        mAreaAdapter = new AllProvinceCityAdapter(getContext(), R.layout.item_history_dialog_province);
        mProvinceGridView.setAdapter(mProvinceAdapter);
        mProvinceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a callback, item clicks do nothing at all, not even moving to the next
                // level.
                if (mDialogCallback == null) return;
                ListAdapter tAdapter = mProvinceGridView.getAdapter();
                if (tAdapter == mProvinceAdapter) {
                    mProvinceAdapter.setSelectPosition(position);
                    BaseProvinceCityEntity familyCityEntity = mProvinceAdapter.getData(position);
                    mProvinceRadioButton.setText(familyCityEntity.getName());
                    //如果是直辖市,显示区的列表
                    if (TextUtils.equals(familyCityEntity.getRemark(), "直辖市")) {
                        // A province whose remark is "直辖市" skips the city level. Checking the area
                        // button fires the change listener, which shows mAreaAdapter. The first
                        // city is then selected automatically and its areas, led by a "不限" entry,
                        // are loaded and shown.
                        mRadioGroup.check(R.id.area_radio_button);
                        mCityRadioButton.setText(familyCityEntity.getName());

                        if (familyCityEntity.getCity() != null)
                            mCityAdapter.clearAndAddAll(familyCityEntity.getCity());
                        // Position 0 is selected even when the city list is empty; getSelectData
                        // may then give null, which leaves the area list empty apart from the "不限"
                        // entry.
                        mCityAdapter.setSelectPosition(0);
                        BaseProvinceCityEntity cityEntity = mCityAdapter.getSelectData();
                        List<BaseProvinceCityEntity> areaList = cityEntity != null ? cityEntity.getArea() : null;
                        if (areaList == null) {
                            areaList = new ArrayList<>();
                        }
                        setUnLimit(areaList);
                        mAreaAdapter.clearAndAddAll(areaList);
                        mProvinceGridView.setAdapter(mAreaAdapter);
                    }
                    //如果不是,显示城市列表
                    else {
                        // For an ordinary province, the earlier city choice is cleared and the
                        // button labels are reset.
                        mCityAdapter.setSelectPosition(-1);
                        mCityRadioButton.setText("市");
                        mAreaRadioButton.setText("区");
                        // An empty id marks a synthetic entry such as "全国". It finishes with only
                        // the province copied into mAddressEntity and is not added to the history.
                        if (TextUtils.isEmpty(familyCityEntity.getId())) {
                            mAddressEntity.setProvince(new BaseProvinceCityEntity(familyCityEntity.getId(), familyCityEntity.getName()));
                            mDialogCallback.onResponse(mAddressEntity);
                            dismiss();
                            return;
                        }
                        mRadioGroup.check(R.id.city_radio_button);
                        if (familyCityEntity.getCity() != null)
                            mCityAdapter.clearAndAddAll(familyCityEntity.getCity());
                        // Clearing areas keeps another province's areas from appearing if the user
                        // switches to the area tab directly.
                        mAreaAdapter.clear();
                    }
                }//上级为城市,点击了城市,显示区
                else if (tAdapter == mCityAdapter) {
                    mCityAdapter.setSelectPosition(position);
                    BaseProvinceCityEntity selectEntity = mCityAdapter.getData(position);
                    mCityRadioButton.setText(selectEntity.getName());
                    mAreaRadioButton.setText("区");
                    // An empty id here is the "不限" entry that setData puts first in any city list
                    // longer than one. Choosing it finishes with province and city recorded
                    // through callbackAndSave.
                    if (TextUtils.isEmpty(selectEntity.getId())) {
                        callbackAndSave();
                        dismiss();
                        return;
                    }
                    mRadioGroup.check(R.id.area_radio_button);
                    List<BaseProvinceCityEntity> areaList = selectEntity.getArea();
                    if (areaList == null) {
                        areaList = new ArrayList<>();
                    }
                    // The entity's own area list is changed in place. On a second visit, its first
                    // entry already has an empty id, so no second "不限" is added.
                    setUnLimit(areaList);
                    mAreaAdapter.clearAndAddAll(areaList);
                }//点击了区,这时候要回调给调用者了
                else {
                    // Any area click finishes, including "不限", which is saved with its empty id.
                    mAreaAdapter.setSelectPosition(position);
                    callbackAndSave();
                    dismiss();
                }
                // After a dismiss the dialog is no longer showing, so updateState returns without
                // touching the buttons.
                updateState();
            }
        });
        // Checked before the listener is attached, so this initial check does not swap adapters;
        // the province adapter was set above.
        mRadioGroup.check(R.id.province_radio_button);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Also fires on the programmatic check calls in the item and previous handlers,
                // which is how those handlers switch the grid.
                if (checkedId == R.id.province_radio_button) {
                    mProvinceGridView.setAdapter(mProvinceAdapter);
                } else if (checkedId == R.id.city_radio_button) {
                    mProvinceGridView.setAdapter(mCityAdapter);
                } else {
                    mProvinceGridView.setAdapter(mAreaAdapter);
                }
                updateState();
            }
        });
        // Created before any data is loaded; province clicks with an empty id write into it
        // directly.
        mAddressEntity = new SelectAddressEntity();
        String cacheKey = "all_province_city_list";
        // The network is only used when HttpUtils.isRightData rejects the cached tree; an accepted
        // cache is never refreshed here.
        AllProvinceCityEntity provinceCityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, cacheKey);
        if (HttpUtils.isRightData(provinceCityEntity))
            setData(provinceCityEntity);
        else
            getDataFromNet();
        updateState();
    }

    /**
     * Mutates areaList, which must not be null. For example, [] becomes ["不限"], and [A with id 5,
     * B] becomes ["不限", A, B]. A list already led by an empty-id entry is left unchanged.
     */
    private void setUnLimit(List<BaseProvinceCityEntity> areaList) {
        if (areaList.size() <= 0) {
            areaList.add(0, newUnlimited());
        } else {
            if (!TextUtils.isEmpty(areaList.get(0).getId())) {
                areaList.add(0, newUnlimited());
            }
        }
    }

    /**
     * The empty id is what the click handler treats as "stop at this level".
     */
    public BaseProvinceCityEntity newUnlimited() {
        BaseProvinceCityEntity entity = new BaseProvinceCityEntity();
        entity.setId("");
        entity.setName("不限");
        return entity;
    }

    /**
     * On the province level, reset is shown (if enabled) and previous is hidden; deeper levels
     * show previous instead. It does nothing until the views are bound and the dialog is showing.
     */
    private void updateState() {
        if (mProvinceGridView == null || !isShowing()) return;
        if (mProvinceGridView.getAdapter() == mProvinceAdapter) {
            if (isShowReset)
                mResetLayout.setVisibility(View.VISIBLE);
            mPreviousLayout.setVisibility(View.GONE);
        } else {
            mResetLayout.setVisibility(View.GONE);
            mPreviousLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 执行缓存,并执行回调函数
     */
    private void callbackAndSave() {
        // Only id and name are copied into fresh entities, so nested city and area lists do not go
        // into the history. A level with no selection keeps whatever mAddressEntity already held
        // there.
        BaseProvinceCityEntity provinceEntity = mProvinceAdapter.getSelectData();
        BaseProvinceCityEntity city = mCityAdapter.getSelectData();
        BaseProvinceCityEntity area = mAreaAdapter.getSelectData();
        if (provinceEntity != null)
            mAddressEntity.setProvince(new BaseProvinceCityEntity(provinceEntity.getId(), provinceEntity.getName()));
        if (city != null)
            mAddressEntity.setCity(new BaseProvinceCityEntity(city.getId(), city.getName()));
        if (area != null)
            mAddressEntity.setArea(new BaseProvinceCityEntity(area.getId(), area.getName()));
        if (mDialogCallback != null)
            mDialogCallback.onResponse(mAddressEntity);
        //缓存数据
        int size = mCacheList.size();
        // With sCount 3 and three saved entries, index 2 is removed and the new choice goes to
        // index 0, leaving three, newest first.
        if (size >= sCount) {
            mCacheList.remove(size - 1);
        }
        // The same mAddressEntity object is both passed to the callback and stored in the history.
        mCacheList.add(0, mAddressEntity);
        CacheUtils.setCacheData(mCacheList, "user_select_city_cache_key");
    }

    /**
     * Previous steps back one level and clears both the selection and the address field of the
     * level being left. On the province level it changes nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_layout:
                if (mResetCallback != null) {
                    mResetCallback.onResponse(null);
                }
                dismiss();
                break;
            case R.id.previous_layout:
                ListAdapter tAdapter = mProvinceGridView.getAdapter();
                if (tAdapter == mCityAdapter) {
                    mProvinceGridView.setAdapter(mProvinceAdapter);
                    mCityAdapter.setSelectPosition(-1);
                    mAddressEntity.setCity(null);
                    mRadioGroup.check(R.id.province_radio_button);
                } else if (tAdapter == mAreaAdapter) {
                    mProvinceGridView.setAdapter(mCityAdapter);
                    mAreaAdapter.setSelectPosition(-1);
                    mAddressEntity.setArea(null);
                    mRadioGroup.check(R.id.city_radio_button);
                }
                updateState();
                break;
            case R.id.close_layout:
                dismiss();
                break;
        }
    }

    private void getDataFromNet() {
        // Success with status 1 caches the response and then shows it. An error or any other
        // status falls back to a cached tree with status 1, and shows nothing if there is none.
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                String cacheKey = "all_province_city_list";
                AllProvinceCityEntity provinceCityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, cacheKey);
                if (provinceCityEntity != null && provinceCityEntity.getStatus() == 1) {
                    setData(provinceCityEntity);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity response) {
                if (response != null && response.getStatus() == 1) {
                    String key = "all_province_city_list";
                    CacheUtils.setCacheData(response, key);
                    setData(response);
                } else {
                    String cacheKey = "all_province_city_list";
                    AllProvinceCityEntity provinceCityEntity = CacheUtils.getCacheData(AllProvinceCityEntity.class, cacheKey);
                    if (provinceCityEntity != null && provinceCityEntity.getStatus() == 1) {
                        setData(provinceCityEntity);
                    }
                }
            }
        });
    }

    private void setData(AllProvinceCityEntity response) {
        // Mutates the response's lists before filling the province adapter. For example, a
        // province with three cities gets "不限" in front, giving four, while a single-city list is
        // left as is.
        List<BaseProvinceCityEntity> list = response.getList();
        if (showNation) {
            BaseProvinceCityEntity entity = new BaseProvinceCityEntity();
            entity.setId("");
            entity.setName("全国");
            list.add(0, entity);
        }
        for (BaseProvinceCityEntity cityEntity : list) {
            List<BaseProvinceCityEntity> cities = cityEntity.getCity();
            if (cities != null && cities.size() > 1) {
                BaseProvinceCityEntity model = new BaseProvinceCityEntity();
                model.setId("");
                model.setName("不限");
                cities.add(0, model);
            }
        }
        mProvinceAdapter.clearAndAddAll(list);
    }

    public void setResetCallback(CommonDialogCallback<Object> resetCallback) {
        this.mResetCallback = resetCallback;
    }

    /**
     * 作用: 最近填写记录
     */
    public class UserCacheAddressAdapter extends BaseListAdapter<SelectAddressEntity> {
        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_user_cache_address_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, SelectAddressEntity userCity, int position) {
            // The label is the most specific level whose name and id are both non-empty. For a
            // saved city plus "不限" area, the area's id is empty, so the city name is shown. If no
            // level qualifies, the label is blank.
            String name;
            if (userCity.getArea() != null
                    && !TextUtils.isEmpty(userCity.getArea().getName())
                    && !TextUtils.isEmpty(userCity.getArea().getId())) {
                name = userCity.getArea().getName();
            } else if (userCity.getCity() != null
                    && !TextUtils.isEmpty(userCity.getCity().getName())
                    && !TextUtils.isEmpty(userCity.getCity().getId())) {
                name = userCity.getCity().getName();
            } else if (userCity.getProvince() != null
                    && !TextUtils.isEmpty(userCity.getProvince().getName())
                    && !TextUtils.isEmpty(userCity.getProvince().getId())) {
                name = userCity.getProvince().getName();
            } else {
                name = "";
            }
            holder.setText(R.id.province_city_name, name);
        }
    }
}
