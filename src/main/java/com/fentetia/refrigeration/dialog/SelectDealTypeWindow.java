/*
 * Offers a grid of settlement methods in a popup and reports the chosen one. The constructor binds
 * the content, fills the adapter from the cached job attributes and preselects position 0. A grid
 * tap selects that item, passes it to the callback if one is set, and dismisses the popup.
 * Dismissal then releases the view binding.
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
import com.fenneren.api.bean.GetJobAttrResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonIdAndNameSelectAdapter;
import com.fentetia.refrigeration.utils.JobUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择结算方式的弹窗。
 */

public class SelectDealTypeWindow extends BasePopWindow implements PopupWindow.OnDismissListener {

    GridView mCountryGridView;

    private CommonIdAndNameSelectAdapter mDealTypeSelector;
    private CommonDataCallback<CommonIdAndNameEntity> mCallback;
    /**
     * When false, the first entry of the fetched list is left out of the grid. The constructor
     * argument always replaces this default.
     */
    private boolean mShowUnlimited = true;

    /**
     * The view binding must come before initDealTypeLayout, which uses mCountryGridView.
     * setSelectDealType(0) runs while mCallback is still null, so a callback set later hears only
     * taps, not this initial choice.
     */
    public SelectDealTypeWindow(Context context, boolean showUnlimited) {
        super(context);

        mShowUnlimited = showUnlimited;
        View contentView = LayoutInflater.from(context).inflate(R.layout.select_deal_type_window_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setOnDismissListener(this);

        initDealTypeLayout(context);
        setSelectDealType(0);
    }

    public void setCallback(CommonDataCallback<CommonIdAndNameEntity> callback) {
        mCallback = callback;
    }

    private void initDealTypeLayout(Context context) {
        mDealTypeSelector = new CommonIdAndNameSelectAdapter(context);
        // Position 0 is marked before any data arrives, so the first entry shows as selected once
        // it loads.
        mDealTypeSelector.setSelectPosition(0);
        mCountryGridView.setAdapter(mDealTypeSelector);
        mCountryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectDealType(position);
                dismiss();
            }
        });
        GetJobAttrResponse jobAttrResponse = JobUtils.get_job_attr();
        // If the attributes are not valid data or hold no settlement methods, setData is skipped
        // and the grid stays empty.
        if (HttpUtils.isRightData(jobAttrResponse) && ListUtils.notEmpty(jobAttrResponse.getSettlement_method())) {
            setData(jobAttrResponse.getSettlement_method());
        }
    }

    private void setData(List<CommonIdAndNameEntity> settlementMethod) {
        // Working on a copy keeps remove(0) from changing the list held in the job attributes. For
        // example, [A, B, C] with mShowUnlimited false shows [B, C], and position 0 then means B.
        List<CommonIdAndNameEntity> infoList = new ArrayList<>(settlementMethod);
        if (!mShowUnlimited) {
            infoList.remove(0);
        }
        mDealTypeSelector.clearAndAddAll(infoList);
    }

    private void setSelectDealType(int position) {
        mDealTypeSelector.setSelectPosition(position);
        // Reads back the adapter's entry at the newly selected position, which is what the
        // callback receives.
        CommonIdAndNameEntity selectData = mDealTypeSelector.getSelectData();

        if (mCallback != null) {
            mCallback.callback(selectData);
        }
    }

    @Override
    public void onDismiss() {
        ButterKnife.unbind(this);
    }

}
