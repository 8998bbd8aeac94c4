/*
 * Popup window with a multi-select grid of id-and-name entries taken from the welfare list of
 * JobUtils.get_job_attr, which hands the selected entries to a CommonDataCallback on confirm. The
 * constructor inflates the layout, binds the grid, wires the confirm view and fills the grid, so
 * the window is ready as soon as it is built. Tapping a cell passes its position to the adapter's
 * putNegative, and setSelectWelfare reads the adapter's selection map when confirm is tapped.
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
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonIdAndNameMultiSelectAdapter;
import com.fentetia.refrigeration.utils.JobUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectWelfareWindow extends BasePopWindow implements PopupWindow.OnDismissListener {

    GridView mCountryGridView;

    private CommonIdAndNameMultiSelectAdapter mWelfareSelector;

    public void setCallback(CommonDataCallback<List<CommonIdAndNameEntity>> callback) {
        mCallback = callback;
    }

    private CommonDataCallback<List<CommonIdAndNameEntity>> mCallback;

    public SelectWelfareWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_welfare_type_window_layout, null);
        // Binding must come before initWelfareLayout, which uses mCountryGridView.
        ButterKnife.bind(this, view);
        setContentView(view);
        // The window is its own dismiss listener, and that listener unbinds the grid field.
        setOnDismissListener(this);
        // The confirm view is looked up directly rather than through the binder; it reports the
        // selection before dismissing, so the callback runs while the grid field is still bound.
        view.findViewById(R.id.select_ok_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectWelfare();
                dismiss();
            }
        });
        initWelfareLayout(context);
    }

    private void initWelfareLayout(Context context) {
        mWelfareSelector = new CommonIdAndNameMultiSelectAdapter(context);
        mCountryGridView.setAdapter(mWelfareSelector);
        mCountryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWelfareSelector.putNegative(position);
            }
        });
        GetJobAttrResponse attrResponse = JobUtils.get_job_attr();
        // With no job attributes or an empty welfare list, the grid stays empty.
        if (attrResponse != null && ListUtils.notEmpty(attrResponse.getWelfare())) {
            setData(attrResponse.getWelfare());
        }
    }

    private void setData(List<CommonIdAndNameEntity> data) {
        // Copying first leaves the list from getWelfare unchanged when its first entry is dropped;
        // e.g. entries [a, b, c] show as [b, c]. The caller's notEmpty check keeps remove(0) in
        // range.
        List<CommonIdAndNameEntity> datas = new ArrayList<>(data);
        datas.remove(0);
        mWelfareSelector.clearAndAddAll(datas);
    }

    private void setSelectWelfare() {
        // The selection is the values of the adapter's select map copied into a new list, in that
        // map's iteration order; with no callback set it is discarded.
        Collection<CommonIdAndNameEntity> select = mWelfareSelector.getSelectMaps().values();
        if(mCallback!=null)
            mCallback.callback(new ArrayList<>(select));
    }

    @Override
    public void onDismiss() {
        ButterKnife.unbind(this);
    }
}
