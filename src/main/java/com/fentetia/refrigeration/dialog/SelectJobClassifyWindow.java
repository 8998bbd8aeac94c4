/*
 * A popup that lists job categories in a grid, reports the tapped category through a callback and
 * closes after each tap. The constructor inflates and binds the layout, fills the grid from cached
 * job attributes and selects position 0. The callback can only be set after the constructor
 * returns, so that first selection reaches no callback. The constructor flag decides whether a
 * leading entry with id "0" is removed. Dismissing the popup unbinds its views.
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
import com.fentetia.refrigeration.utils.TextUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择招聘分类 窗口弹窗
 */
public class SelectJobClassifyWindow extends BasePopWindow implements PopupWindow.OnDismissListener {
    /**
     * Bound in the constructor and set back to null by the unbind in onDismiss.
     */
    GridView mCountryGridView;
    private CommonIdAndNameSelectAdapter mClassifySelector;

    /**
     * Receives the selected entity each time setSelectClassify runs while a callback is set.
     */
    private CommonDataCallback<CommonIdAndNameEntity> mCallback;
    /**
     * 是否显示 上方的  "不限" 选项
     */
    private boolean mShowUnlimited = true;

    public void setCallback(CommonDataCallback<CommonIdAndNameEntity> callback) {
        mCallback = callback;
    }

    public SelectJobClassifyWindow(Context context, boolean showUnlimited) {
        super(context);
        mShowUnlimited = showUnlimited;
        View view = LayoutInflater.from(context).inflate(R.layout.select_recruit_classify_window_layout, null);
        // Views are bound from the inflated view before it becomes the popup content, because
        // initClassifyLayout needs the grid field.
        ButterKnife.bind(this, view);
        setContentView(view);
        setOnDismissListener(this);
        initClassifyLayout(context);
        // This runs inside the constructor, before any setCallback, so the default selection is
        // never reported; callers see only later taps.
        setSelectClassify(0);
    }


    private void initClassifyLayout(Context context) {
        mClassifySelector = new CommonIdAndNameSelectAdapter(context);
        mClassifySelector.setSelectPosition(0);
        mCountryGridView.setAdapter(mClassifySelector);
        mCountryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback gets the tapped entity first, and only then does dismiss unbind the
                // grid.
                setSelectClassify(position);
                dismiss();
            }
        });
        // Categories come from JobUtils rather than a request here; if the data is not valid or
        // has no types, the grid stays empty.
        GetJobAttrResponse getJobAttrResponse = JobUtils.get_job_attr();
        if (!HttpUtils.isRightData(getJobAttrResponse) || !ListUtils.notEmpty(getJobAttrResponse.getType())) {
            return;
        }
        setData(getJobAttrResponse.getType());
    }

    private void setData(List<CommonIdAndNameEntity> data) {
        // The list is copied so that removing an entry does not change the list held by the
        // response. For example, ids "0", "3", "5" with the flag false show "3" and "5"; with the
        // flag true all three are shown. Only the first entry is checked, and the id match ignores
        // case.
        List<CommonIdAndNameEntity> list = new ArrayList<>();
        list.addAll(data);
        if (!mShowUnlimited) {
            // 不显示 "不限"
            if (TextUtils.equalsIgnoreCase(list.get(0).getId(), "0")) {
                list.remove(0);
            }
        }
        mClassifySelector.clearAndAddAll(list);
    }

    private void setSelectClassify(int position) {
        mClassifySelector.setSelectPosition(position);
        CommonIdAndNameEntity data = mClassifySelector.getSelectData();
        if(mCallback != null){
            mCallback.callback(data);
        }
    }

    @Override
    public void onDismiss() {
        // Releases the view bindings when the popup closes.
        ButterKnife.unbind(this);
    }
}
