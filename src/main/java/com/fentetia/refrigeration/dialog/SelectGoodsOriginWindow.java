/*
 * Shows a popup with two single-choice grids, one for goods origin and one for merchant type, and
 * reports the chosen pair as a ResponseFilterEntity. Each grid click moves its adapter's selection
 * and copies the selected entry into the shared mFilterEntity, so that object holds the latest
 * picks. The reset action returns both grids to their first entries and reports to the reset
 * callback, the complete action reports to the main callback, and both then close the window.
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

public class SelectGoodsOriginWindow extends BasePopWindow implements
        PopupWindow.OnDismissListener {

    GridView mCountryGridView;
    GridView mMerchantGridView;

    /**
     * Used by the complete action; if it stays null, completing only closes the window.
     */
    public void setCallback(CommonDataCallback<ResponseFilterEntity> mCallback) {
        this.mCallback = mCallback;
    }

    private CommonDataCallback<ResponseFilterEntity> mCallback;

    /**
     * Used by the reset action, after both selections have gone back to index 0.
     */
    public void setResetCallback(CommonDataCallback<ResponseFilterEntity> mResetCallback) {
        this.mResetCallback = mResetCallback;
    }

    private CommonDataCallback<ResponseFilterEntity> mResetCallback;

    public SelectGoodsOriginWindow(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.select_goods_origin_window_layout, null);
        // Binding has to come before the init methods below, which use the two grid fields.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        setOnDismissListener(this);

        // Must exist before the setSelect calls below, which write into it.
        mFilterEntity = new ResponseFilterEntity();
        initOriginLayout(context);
        initMerchantTypeLayout(context);

        // Selecting the first entry of each grid here means a callback fired before any click
        // still gets both filter fields set.
        setSelectOrigin(0);
        setSelectMerchantType(0);
    }


    private CommonIdAndNameSelectAdapter mCountrySelector, mMerchantSelector;

    private void initOriginLayout(Context context) {
        mCountrySelector = new CommonIdAndNameSelectAdapter(context);
        mCountrySelector.setSelectPosition(0);
        mCountryGridView.setAdapter(mCountrySelector);
        mCountryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectOrigin(position);
            }
        });

        // Each grid holds three fixed entries; index 0 is the one chosen at start and on reset.
        ArrayList<CommonIdAndNameEntity> list = new ArrayList<>();
        list.add(new CommonIdAndNameEntity("", "不限"));  //全部
        list.add(new CommonIdAndNameEntity("1", "国产"));
        list.add(new CommonIdAndNameEntity("2", "进口"));
        mCountrySelector.addAll(list);
    }

    /**
     * The entry is read back through the adapter rather than from the list, so the filter holds
     * whatever the adapter reports as selected.
     */
    private void setSelectOrigin(int position) {
        mCountrySelector.setSelectPosition(position);
        CommonIdAndNameEntity countryData = mCountrySelector.getSelectData();
        mFilterEntity.setOriginData(countryData);
    }

    private void initMerchantTypeLayout(Context context) {
        mMerchantSelector = new CommonIdAndNameSelectAdapter(context);
        mMerchantSelector.setSelectPosition(0);
        mMerchantGridView.setAdapter(mMerchantSelector);
        mMerchantGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectMerchantType(position);
            }
        });

        ArrayList<CommonIdAndNameEntity> list = new ArrayList<>();
        list.add(new CommonIdAndNameEntity("", "不限"));  //全部
        list.add(new CommonIdAndNameEntity("1", "产地/厂家"));  //产地
        list.add(new CommonIdAndNameEntity("2", "批发经销商"));  //商家
        mMerchantSelector.addAll(list);
    }

    private void setSelectMerchantType(int position) {
        mMerchantSelector.setSelectPosition(position);
        mFilterEntity.setMerchantData(mMerchantSelector.getSelectData());
    }

    @Override
    public void onDismiss() {
        // Clears the bound grid fields once the popup closes; the adapters and mFilterEntity keep
        // their state.
        ButterKnife.unbind(this);
    }

    /**
     * One instance for the window's life; both callbacks receive this same object, so a later pick
     * changes what an earlier receiver holds.
     */
    private ResponseFilterEntity mFilterEntity;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_all_tv:
                setSelectOrigin(0);
                setSelectMerchantType(0);
                if (mResetCallback != null) mResetCallback.callback(mFilterEntity);
                break;
            case R.id.complete_tv:
                if (mCallback != null) mCallback.callback(mFilterEntity);
                break;
        }
        // Reached for both actions, so either one closes the popup.
        dismiss();
    }

    /**
     * Holds the origin and merchant-type entries last selected in the window.
     */
    public static class ResponseFilterEntity {

        public CommonIdAndNameEntity getOriginData() {
            return mOriginData;
        }

        public void setOriginData(CommonIdAndNameEntity mOriginData) {
            this.mOriginData = mOriginData;
        }

        public CommonIdAndNameEntity getMerchantData() {
            return mMerchantData;
        }

        public void setMerchantData(CommonIdAndNameEntity mMerchantData) {
            this.mMerchantData = mMerchantData;
        }

        private CommonIdAndNameEntity mOriginData, mMerchantData;


    }


}
