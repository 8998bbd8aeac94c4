/*
 * Binds each frozen goods category name into a grid cell and styles it as chosen or not, reading
 * the selection state that the multi-select base class keeps per position.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

/**
 * Multi-select grid of frozen goods categories for route notices; each tap toggles a category.
 */
public class NoticeFrozenAdapter extends BaseMultiSelectListAdapter<FrozenGoodsClassifyEntity> {

    public NoticeFrozenAdapter(Context context) {
        super(context, R.layout.item_common_id_and_name_select_layout);
    }

    @Override
    public void showData(ViewHolder holder, FrozenGoodsClassifyEntity data, int position) {
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(data.getName());
        // A row counts as selected when mSelectMap returns a non-null value for its position; an
        // absent key or a stored null both draw it unselected.
        if (mSelectMap.get(position) != null) {
            contentTv.setBackgroundResource(R.drawable.goods_type_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.main_color));
        } else {
            contentTv.setBackgroundResource(R.drawable.goods_type_un_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
        }
    }
}
