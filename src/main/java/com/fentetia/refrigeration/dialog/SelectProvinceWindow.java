/*
 * A popup that picks one province or city, either from the full list or from a short history of
 * recent picks. The constructor inflates the layout and fills the history grid from a JSON list
 * stored by CacheDoubleUtils under "history_select_province_key". It fills the main grid from the
 * cached "all_province_city_list" entry, or from the network when the cache fails the check. A
 * pick in the main grid is appended to the stored history, which is capped at three entries. A
 * pick in either grid shows its name, calls mDialogCallback and dismisses. setDialogCallback must
 * be called before any pick, because setResultData calls the callback without a null check.
 */
package com.fentetia.refrigeration.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.widget.BasePopWindow;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceWindow extends BasePopWindow {
    /**
     * The label that shows the most recent pick as "选择：name".
     */
    private final TextView mSelectAddressTv;
    private CommonDialogCallback<BaseProvinceCityEntity> mDialogCallback;
    private AllProvinceCityAdapter mProvinceCityAdapter;
    /**
     * Each grid has its own adapter, and a pick in one clears the highlight in the other, so at
     * most one item is highlighted.
     */
    private AllProvinceCityAdapter mHistoryProvinceCityAdapter;

    public SelectProvinceWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_select_province_layout, null);
        setContentView(contentView);
        // ColorDrawable(0) is a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        mSelectAddressTv = (TextView) contentView.findViewById(R.id.select_address_tv);
        mProvinceCityAdapter = new AllProvinceCityAdapter(context);
        mHistoryProvinceCityAdapter = new AllProvinceCityAdapter(context);
        GridView historyAddressGridView = (GridView) contentView.findViewById(R.id.history_address_grid_view);
        historyAddressGridView.setAdapter(mHistoryProvinceCityAdapter);
        // History is read once, at construction, so picks saved later appear only in a newly
        // created window.
        initHistoryData();
        GridView addressGridView = (GridView) contentView.findViewById(R.id.address_grid_view);
        addressGridView.setAdapter(mProvinceCityAdapter);
        /**
         * 有缓存则显示缓存数据，否则请求数据
         */
        AllProvinceCityEntity data = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
        // HttpUtils.isRightData decides whether the cached list is usable; if it is not, the list
        // is requested.
        if (HttpUtils.isRightData(data)) {
            setData(data);
        } else {
            getDataFromNet();
        }
        historyAddressGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseProvinceCityEntity data = mHistoryProvinceCityAdapter.getData(position);
                mHistoryProvinceCityAdapter.setSelectPosition(position);
                // A pick from history clears the main grid's highlight and does not change the
                // stored history.
                mProvinceCityAdapter.setSelectPosition(-1);
                setResultData(data);
            }
        });
        addressGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mHistoryProvinceCityAdapter.setSelectPosition(-1);
                mProvinceCityAdapter.setSelectPosition(position);
                //保存当前选项
                String historyAddress = CacheDoubleUtils.getInstance().getString("history_select_province_key");
                // The stored history is read again on each click rather than taken from the
                // history adapter. A null parse result starts a new empty list.
                List<BaseProvinceCityEntity> list = GsonUtils.parseArray(historyAddress, BaseProvinceCityEntity.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                final BaseProvinceCityEntity data = mProvinceCityAdapter.getData(position);
                // The cap keeps the newest three entries: with [A, B, C] stored, picking D removes
                // A and saves [B, C, D]. A pick already in history is appended again; for example,
                // picking B gives [B, C, B].
                if (list.size() >= 3) {
                    list.remove(0);
                }
                list.add(data);
                CacheDoubleUtils.getInstance().put("history_select_province_key", GsonUtils.toJson(list));
                setResultData(data);
            }
        });
    }

    private void setResultData(BaseProvinceCityEntity data) {
        // The label is updated before the callback runs and before the window is dismissed.
        mSelectAddressTv.setText(String.format("选择：%s", data.getName()));
        mDialogCallback.onResponse(data);
        dismiss();
    }

    private void initHistoryData() {
        String historyAddress = CacheDoubleUtils.getInstance().getString("history_select_province_key");
        List<BaseProvinceCityEntity> list = GsonUtils.parseArray(historyAddress, BaseProvinceCityEntity.class);
        // When parseArray returns null, the history grid is left empty.
        if (list == null) {
            return;
        }
        mHistoryProvinceCityAdapter.clearAndAddAll(list);
    }

    public void setDialogCallback(CommonDialogCallback<BaseProvinceCityEntity> clickListener) {
        this.mDialogCallback = clickListener;
    }

    private void setData(AllProvinceCityEntity response) {
        List<BaseProvinceCityEntity> list = response.getList();
        mProvinceCityAdapter.clearAndAddAll(list);
    }

    private void getDataFromNet() {
        HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error, the cached list is shown only if it exists and has status 1.
                AllProvinceCityEntity data = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                if (data != null && data.getStatus() == 1) {
                    setData(data);
                }
            }

            @Override
            public void onResponse(AllProvinceCityEntity response) {
                // A response with status 1 is cached under the same key before it is shown. Any
                // other response falls back to the cached copy if isRightData accepts it.
                if (response != null && response.getStatus() == 1) {
                    CacheUtils.setCacheData(response, "all_province_city_list");
                    setData(response);
                } else {
                    AllProvinceCityEntity data = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
                    if (HttpUtils.isRightData(data)) {
                        setData(data);
                    }
                }
            }
        });
    }

    public class AllProvinceCityAdapter extends BaseSingleSelectAdapter<BaseProvinceCityEntity> {

        public AllProvinceCityAdapter(Context context) {
            super(context, R.layout.item_dialog_province);
            // Neither grid highlights an item until the user picks one.
            setSelectPosition(-1);
        }

        @Override
        public void showData(AbsAdapter<BaseProvinceCityEntity>.ViewHolder holder, BaseProvinceCityEntity data, int position) {
            View root = holder.getView(R.id.item_province_root);
            TextView cityName = holder.getView(R.id.province_city_name);
            cityName.setText(data.getName());
            // The selected item uses the select shape and the sub5 text color; every other item
            // gets the unselected shape and the 333 color, so recycled views are always reset.
            if (position == getSelectPosition()) {
                root.setBackgroundResource(R.drawable.select_address_select_shape);
                cityName.setTextColor(ContextHolder.getColor(R.color.sub5_color));
            } else {
                root.setBackgroundResource(R.drawable.select_address_unselect_shape);
                cityName.setTextColor(getContext().getResources().getColor(R.color.color_333));
            }
        }
    }
}
