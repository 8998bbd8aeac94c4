/*
 * A filter popup with three fixed supply types. The "不限" option has an empty id, and the other two
 * have ids "1" and "2". The constructor inflates and binds the layout, then fills the grid with
 * position 0 preselected. A tap stores the chosen entry in a ResponseFilterEntity, passes that to
 * the callback, and closes the window. Dismissing the window unbinds the grid.
 */
package com.fentetia.refrigeration.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonIdAndNameSelectAdapter;
import com.fentetia.refrigeration.widget.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选时选择供求信息类型的弹窗
 */

public class SelectGoodsGongQiuWindow extends BasePopWindow implements PopupWindow.OnDismissListener {
    /**
     * Receives the filter after each tap. When it is null, a tap only updates the selection and
     * closes the window.
     */
    private CommonDataCallback<ResponseFilterEntity> mCallback;

    public void setCallback(CommonDataCallback<ResponseFilterEntity> callback) {
        mCallback = callback;
    }

    GridView mGridView;
    private CommonIdAndNameSelectAdapter mSupplyStatusSelector;
    /**
     * Created once per window and reused across taps, so every callback receives this same object
     * with its supply entry overwritten.
     */
    private ResponseFilterEntity mFilterEntity;

    public SelectGoodsGongQiuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_goods_gong_qiu_window_layout,
                null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setOnDismissListener(this);

        mFilterEntity = new ResponseFilterEntity();
        initSupplyStatusLayout(context);
    }

    private void initSupplyStatusLayout(Context context) {
        mSupplyStatusSelector = new CommonIdAndNameSelectAdapter(context);
        // Position 0 is the "不限" entry added below, so it is highlighted before the user taps
        // anything.
        mSupplyStatusSelector.setSelectPosition(0);
        mGridView.setAdapter(mSupplyStatusSelector);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectSupplyStatus(position);
            }
        });

        List<CommonIdAndNameEntity> supplyStatusList = new ArrayList<>();
        supplyStatusList.add(new CommonIdAndNameEntity("", "不限"));
        supplyStatusList.add(new CommonIdAndNameEntity("1", "供应信息"));
        supplyStatusList.add(new CommonIdAndNameEntity("2", "求购信息"));
        mSupplyStatusSelector.addAll(supplyStatusList);
    }

    /**
     * Updates the selection before reading it back, because getSelectData returns the entry at the
     * selected position.
     */
    private void setSelectSupplyStatus(int position) {
        mSupplyStatusSelector.setSelectPosition(position);
        CommonIdAndNameEntity entity = mSupplyStatusSelector.getSelectData();
        mFilterEntity.setSupplyStatusData(entity);
        if (null != mCallback) {
            mCallback.callback(mFilterEntity);
        }
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Releases the bound grid field. After dismissal mGridView is null.
        ButterKnife.unbind(this);
    }

    /**
     * Carries the filter result to the callback. It holds only the chosen supply type entry, which
     * is null until the first tap.
     */
    public static class ResponseFilterEntity {

        private CommonIdAndNameEntity mSupplyStatusData;

        public CommonIdAndNameEntity getSupplyStatusData() {
            return mSupplyStatusData;
        }

        public void setSupplyStatusData(CommonIdAndNameEntity supplyData) {
            mSupplyStatusData = supplyData;
        }
    }
}
