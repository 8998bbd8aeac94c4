/*
 * A dialog offering the goods shipping types that AppCache holds as a grid, led by an "全部" entry
 * with id "0". Tapping an entry marks it selected, hands it to the callback, and closes the
 * dialog.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SelectGoodsCarTypeAdapter;
import com.fentetia.refrigeration.utils.AppCache;

import java.util.List;

/**
 * 选择货物对应能运输的车辆类型的弹窗
 */

public class SelectGoodsCarTypeDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    GridView   mGridView;
    private SelectGoodsCarTypeAdapter mTypeAdapter;
    private CommonDialogCallback<CommonIdAndNameEntity> mDialogCallback;

    public SelectGoodsCarTypeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_goods_car_type_layout);
        ButterKnife.bind(this);
        mTypeAdapter = new SelectGoodsCarTypeAdapter(getContext());
        // The "全部" entry below is added straight into the list object that AppCache returned, not
        // into a copy.
        List<CommonIdAndNameEntity> list = AppCache.getGoodsShippingTypeList();
        // 运输类型，全部 就是所有类型
        list.add(0, new CommonIdAndNameEntity("0", "全部"));
        mTypeAdapter.addAll(list);
        mGridView.setAdapter(mTypeAdapter);
        mGridView.setOnItemClickListener(this);
    }

    public void setDialogCallback(CommonDialogCallback<CommonIdAndNameEntity> callback) {
        mDialogCallback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sets the selection so the adapter can mark it. The returned entity is taken directly by
        // position.
        mTypeAdapter.setSelectPosition(position);
        CommonIdAndNameEntity entity = mTypeAdapter.getData(position);
        if (null != mDialogCallback) {
            mDialogCallback.onResponse(entity);
        }
        dismiss();
    }
}
