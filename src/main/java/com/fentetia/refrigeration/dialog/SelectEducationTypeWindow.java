/*
 * Lets the user pick an education level from a grid in a popup. Construction binds the layout,
 * loads the education list from the cached job attributes into the adapter, and selects position
 * 0. Each tap selects that item, hands it to the callback when one is set, and dismisses the
 * popup. Dismissal unbinds the views.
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
 * description: 选择学历的弹窗。
 */

public class SelectEducationTypeWindow extends BasePopWindow implements PopupWindow.OnDismissListener {

    GridView mCountryGridView;

    private CommonIdAndNameSelectAdapter mEducationSelector;
    private CommonDataCallback<CommonIdAndNameEntity> mCallback;

    public void setCallback(CommonDataCallback<CommonIdAndNameEntity> callback) {
        mCallback = callback;
    }

    /**
     * The content view is bound before initEducationLayout uses the grid. The callback cannot be set
     * before the constructor returns, so the initial setSelectEducation(0) never reaches it.
     */
    public SelectEducationTypeWindow(Context context) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.select_education_type_window_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setOnDismissListener(this);

        initEducationLayout(context);
        setSelectEducation(0);
    }

    private void initEducationLayout(Context context) {
        mEducationSelector = new CommonIdAndNameSelectAdapter(context);
        // The first slot is marked selected up front, so whichever entry loads there appears
        // chosen without a tap.
        mEducationSelector.setSelectPosition(0);
        mCountryGridView.setAdapter(mEducationSelector);
        mCountryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectEducation(position);
                dismiss();
            }
        });
        GetJobAttrResponse jobAttrResponse = JobUtils.get_job_attr();
        // Invalid data or an empty education list leaves the adapter with no items.
        if (HttpUtils.isRightData(jobAttrResponse) && ListUtils.notEmpty(jobAttrResponse.getEducation())) {
            setData(jobAttrResponse.getEducation());
        }
    }

    private void setData(List<CommonIdAndNameEntity> educationList) {
        // The copy takes the remove(0), leaving the cached list intact. The first entry is always
        // dropped: [A, B, C] becomes [B, C], and a one-entry list leaves the grid empty.
        List<CommonIdAndNameEntity> infoList = new ArrayList<>(educationList);
        infoList.remove(0);
        mEducationSelector.clearAndAddAll(infoList);
    }

    private void setSelectEducation(int position) {
        mEducationSelector.setSelectPosition(position);
        // The callback gets the adapter's entry at this position, counted after the first entry
        // was dropped.
        CommonIdAndNameEntity selectData = mEducationSelector.getSelectData();

        if (mCallback != null) {
            mCallback.callback(selectData);
        }
    }

    @Override
    public void onDismiss() {
        // After this mCountryGridView is null, so the grid must not be touched once the popup has
        // been dismissed.
        ButterKnife.unbind(this);
    }

}
