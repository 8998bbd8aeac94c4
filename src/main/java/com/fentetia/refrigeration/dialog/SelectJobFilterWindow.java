/*
 * A drop-down popup for job filters: settlement type and education are single-choice, and welfare
 * allows several choices. The constructor builds the three adapters, fills them from cached job
 * attributes and records the first settlement and education items in one ResponseFilterEntity that
 * lasts as long as the window. Taps on the single-choice grids update that entity at once. Welfare
 * taps change only the adapter's selection map, which is copied into the entity on confirm. Reset
 * and confirm both pass the same entity to the callback and close the window. showAsDropDown sizes
 * the window to fill the screen below the anchor.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetJobAttrResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonIdAndNameMultiSelectAdapter;
import com.fentetia.refrigeration.adapter.CommonIdAndNameSelectAdapter;
import com.fentetia.refrigeration.utils.JobUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择 招聘筛选条件
 */
public class SelectJobFilterWindow extends BasePopWindow implements PopupWindow.OnDismissListener {
    GridView mDealTypeGridView;
    GridView mWelfareGridView;
    GridView mEducationGridView;

    private CommonIdAndNameSelectAdapter mDealTypeSelector;
    /**
     * The multi-select adapter keeps the welfare choices in a map that onClick reads.
     */
    private CommonIdAndNameMultiSelectAdapter mWelfareSelector;
    private CommonIdAndNameSelectAdapter mEducationSelector;

    private CommonDataCallback<ResponseFilterEntity> mCallback;
    /**
     * A single instance is reused, so the callback gets the same object every time, and a caller
     * that keeps it will see later selections written into it.
     */
    private ResponseFilterEntity mFilterEntity;

    public void setCallback(CommonDataCallback<ResponseFilterEntity> callback) {
        mCallback = callback;
    }

    public SelectJobFilterWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_job_filter_window_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setOnDismissListener(this);
        mFilterEntity = new ResponseFilterEntity();
        // The init methods must run before setData and the default selections, because they create
        // the adapters those steps write to.
        initDealTypeLayout(context);
        initWelfareTypeLayout(context);
        initEducationTypeLayout(context);
        GetJobAttrResponse getJobAttrResponse = JobUtils.get_job_attr();
        if (HttpUtils.isRightData(getJobAttrResponse)) {
            setData(getJobAttrResponse);
        }
        // These defaults run after setData fills the adapters, so they record the first item
        // that each grid shows as picked (nothing when a grid stays empty).
        setSelectDealType(0);
        setSelectEducation(0);
    }

    /**
     * Each list is copied and loaded only if it is non-empty; an empty or missing list leaves its
     * grid untouched, which during construction means empty.
     */
    private void setData(GetJobAttrResponse getJobAttrResponse) {
        List<CommonIdAndNameEntity> settlement_method = getJobAttrResponse.getSettlement_method();
        if (ListUtils.notEmpty(settlement_method)) {
            List<CommonIdAndNameEntity> list = new ArrayList<>();
            list.addAll(settlement_method);
            mDealTypeSelector.clearAndAddAll(list);
        }
        List<CommonIdAndNameEntity> welfare = getJobAttrResponse.getWelfare();
        if (ListUtils.notEmpty(welfare)) {
            List<CommonIdAndNameEntity> list = new ArrayList<>();
            list.addAll(welfare);
            mWelfareSelector.clearAndAddAll(list);
        }
        List<CommonIdAndNameEntity> education = getJobAttrResponse.getEducation();
        if (ListUtils.notEmpty(education)) {
            List<CommonIdAndNameEntity> list = new ArrayList<>();
            list.addAll(education);
            mEducationSelector.clearAndAddAll(list);
        }
    }

    private void initDealTypeLayout(Context context) {
        mDealTypeSelector = new CommonIdAndNameSelectAdapter(context);
        mDealTypeSelector.setSelectPosition(0);
        mDealTypeGridView.setAdapter(mDealTypeSelector);
        mDealTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectDealType(position);
            }
        });
    }

    /**
     * The adapter's selected item is written into the entity right away, so the entity follows the
     * latest tap on this grid.
     */
    private void setSelectDealType(int position) {
        mDealTypeSelector.setSelectPosition(position);
        CommonIdAndNameEntity data = mDealTypeSelector.getSelectData();
        mFilterEntity.setDealTypeData(data);
    }

    private void initWelfareTypeLayout(Context context) {
        mWelfareSelector = new CommonIdAndNameMultiSelectAdapter(context);
        mWelfareGridView.setAdapter(mWelfareSelector);
        mWelfareGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Welfare taps change only the adapter; the entity's welfare list is refreshed
                // from the adapter's map only when confirm is clicked.
                mWelfareSelector.putNegative(position);
            }
        });
    }

    private void initEducationTypeLayout(Context context) {
        mEducationSelector = new CommonIdAndNameSelectAdapter(context);
        mEducationSelector.setSelectPosition(0);
        mEducationGridView.setAdapter(mEducationSelector);
        mEducationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectEducation(position);
            }
        });
    }

    private void setSelectEducation(int position) {
        mEducationSelector.setSelectPosition(position);
        CommonIdAndNameEntity data = mEducationSelector.getSelectData();
        mFilterEntity.setEducationData(data);
    }

    @Override
    public void onDismiss() {
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        // With no callback set, onClick returns before dismiss, so neither button closes the
        // window.
        if (mCallback == null)
            return;
        switch (view.getId()) {
            case R.id.reset_all_tv:
                // Reset sets both single choices back to the first item, empties the welfare map
                // in place and gives the entity a new empty list, then reports this reset state
                // before closing.
                setSelectDealType(0);
                mWelfareSelector.getSelectMaps().clear();
                mFilterEntity.setWelfareDataList(new ArrayList<CommonIdAndNameEntity>());
                setSelectEducation(0);
                mCallback.callback(mFilterEntity);
                break;
            case R.id.complete_tv:
                Map<String, CommonIdAndNameEntity> selectMaps = mWelfareSelector.getSelectMaps();
                // The map values are copied into a new list, so later changes to the adapter's map
                // do not change the list already delivered; the order is the map's iteration
                // order.
                mFilterEntity.setWelfareDataList(new ArrayList<>(selectMaps.values()));
                mCallback.callback(mFilterEntity);
                break;
            default:
                break;
        }
        // Reached after either button, so both reset and confirm close the window once the
        // callback has run.
        dismiss();
    }

    /**
     * 设置PopupWindow的高度
     */
    @Override
    public void showAsDropDown(View anchor) {
        // The height is the screen height minus the status bar, the top bar dimension, the anchor
        // height and, when visible, the navigation bar. For example, 1920 - 60 - 120 - 100 - 130
        // gives 1510. The float result is truncated to an int, and the window opens directly below
        // the anchor with no offset.
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        int heightOffset = 0;
        // The navigation bar height is subtracted only when the current activity shows one;
        // otherwise the offset stays 0.
        if (BarUtils.isNavBarVisible(activity)) {
            heightOffset = BarUtils.getNavBarHeight();
        }
        float heightTopBar = ContextHolder.getDimension(R.dimen.height_top_bar);
        setHeight((int) (ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - heightTopBar - anchor.getHeight() - heightOffset));
        super.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Holds the current filter state for the callback. The welfare list stays null until the first
     * reset or confirm sets it.
     */
    public static class ResponseFilterEntity {
        private CommonIdAndNameEntity mDealTypeData;
        private List<CommonIdAndNameEntity> mWelfareDataList;
        private CommonIdAndNameEntity mEducationData;

        public List<CommonIdAndNameEntity> getWelfareDataList() {
            return mWelfareDataList;
        }

        public CommonIdAndNameEntity getDealTypeData() {
            return mDealTypeData;
        }

        public void setDealTypeData(CommonIdAndNameEntity dealTypeData) {
            mDealTypeData = dealTypeData;
        }

        public CommonIdAndNameEntity getEducationData() {
            return mEducationData;
        }

        public void setEducationData(CommonIdAndNameEntity educationData) {
            mEducationData = educationData;
        }

        public void setWelfareDataList(List<CommonIdAndNameEntity> welfareDataList) {
            mWelfareDataList = welfareDataList;
        }
    }
}
