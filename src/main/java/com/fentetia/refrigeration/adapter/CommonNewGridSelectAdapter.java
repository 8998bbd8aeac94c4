/*
 * Grid cell that shows the name and is highlighted when its position is a key of mSelectMap. The
 * selection rules, single or capped multiple, live in BaseMultiSelectListAdapter, and this class
 * only draws.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

/**
 * Grid of named options that can be picked one at a time (selectPosition) or several at a time
 * (putNegative, up to setMaxSelectCount).
 */
public class CommonNewGridSelectAdapter extends BaseMultiSelectListAdapter<CommonIdAndNameEntity> {

    public CommonNewGridSelectAdapter(Context context) {
        super(context, R.layout.item_common_id_and_name_select_layout);
    }

    @Override
    public void showData(ViewHolder holder, CommonIdAndNameEntity data, int position) {
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(data.getName());
        // mSelectMap.get is null for any position that is not picked, so such cells take the
        // unselected branch.
        if (mSelectMap.get(position) != null) {
            contentTv.setBackgroundResource(R.drawable.goods_type_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.main_color));
        } else {
            contentTv.setBackgroundResource(R.drawable.goods_type_un_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
        }
    }
}
