/*
 * A popup grid of salary ranges taken from the job attributes that JobUtils returns, allowing a
 * single choice. initView binds the view, registers the window as its own dismiss listener, builds
 * the adapter and then selects position 0. Because this runs inside the constructor, mCallback is
 * still null and that first selection is not reported. Each grid tap reports the chosen entry to
 * the callback and dismisses. When mShowUnlimited is false, the first entry of the salary list is
 * left out.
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
 * @Description 选择月薪
 */
public class SelectRecruitSalaryRangeWindow extends BasePopWindow implements PopupWindow.OnDismissListener {
    GridView mCountryGridView;
    private CommonIdAndNameSelectAdapter mSalarySelector;
    private CommonDataCallback<CommonIdAndNameEntity> mCallback;
    /**
     * When false, setData removes index 0 of the salary list before showing it.
     */
    private boolean mShowUnlimited = true;//默认显示不限

    public SelectRecruitSalaryRangeWindow(Context context) {
        super(context);
        initView(context);
    }

    public SelectRecruitSalaryRangeWindow(Context context, boolean showUnlimited) {
        super(context);
        // This must be assigned before initView, because setData reads it while the window is
        // being built.
        mShowUnlimited = showUnlimited;
        initView(context);
    }

    public void setCallback(CommonDataCallback<CommonIdAndNameEntity> callback) {
        this.mCallback = callback;
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.select_recruit_salary_range_window_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // With this listener, ButterKnife.unbind runs on every dismiss.
        setOnDismissListener(this);
        initSalaryLayout(context);
        // Only sets the highlight: setCallback cannot have been called yet, so nothing is
        // reported.
        setSelectSalary(0);
    }

    private void initSalaryLayout(Context context) {
        mSalarySelector = new CommonIdAndNameSelectAdapter(context);
        mSalarySelector.setSelectPosition(0);
        mCountryGridView.setAdapter(mSalarySelector);
        mCountryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectSalary(position);
                dismiss();
            }
        });
        GetJobAttrResponse attrResponse = JobUtils.get_job_attr();
        // The grid stays empty unless the job attributes pass isRightData and contain a non-empty
        // salary list.
        if (HttpUtils.isRightData(attrResponse)) {
            if (ListUtils.notEmpty(attrResponse.getSalary())) {
                setData(attrResponse.getSalary());
            }
        }
    }

    private void setData(List<CommonIdAndNameEntity> salary) {
        // The list is copied so that removing index 0 leaves the list obtained from JobUtils
        // unchanged.
        List<CommonIdAndNameEntity> list = new ArrayList<>(salary);
        if (!mShowUnlimited) {
            list.remove(0);
        }
        mSalarySelector.clearAndAddAll(list);
    }

    private void setSelectSalary(int position) {
        mSalarySelector.setSelectPosition(position);
        // The reported value is the adapter's entry at the newly set position.
        CommonIdAndNameEntity value = mSalarySelector.getSelectData();
        if (mCallback != null) {
            mCallback.callback(value);
        }
    }

    /**
     * Clears mCountryGridView. Later clicks go through mSalarySelector, not this field.
     */
    @Override
    public void onDismiss() {
        ButterKnife.unbind(this);
    }
}
