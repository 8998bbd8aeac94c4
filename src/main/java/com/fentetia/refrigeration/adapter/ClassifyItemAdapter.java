/*
 * Category grid built on BaseSingleSelectListAdapter. The cell whose position equals
 * getSelectPosition gets the selected shape and main-colour text. Every other cell gets the
 * unselected shape and grey text.
 */
package com.fentetia.refrigeration.adapter;

import android.widget.TextView;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseSingleSelectListAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

/**
 * Grid of frozen goods categories; the selected one is highlighted.
 */
public class ClassifyItemAdapter extends BaseSingleSelectListAdapter<FrozenGoodsClassifyEntity> {

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_common_id_and_name_select_layout;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, FrozenGoodsClassifyEntity data, int position) {
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(data.getName());
        // The highlight goes on the TextView itself and not on a root layout, unlike the car
        // grids.
        if (position == getSelectPosition()) {
            contentTv.setBackgroundResource(R.drawable.goods_type_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.main_color));
        } else {
            contentTv.setBackgroundResource(R.drawable.goods_type_un_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
        }
    }
}
