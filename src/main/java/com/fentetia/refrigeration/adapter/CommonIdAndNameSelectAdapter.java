package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

/**
 * Single-select grid of named options; the selected cell is filled, the others outlined.
 */
public class CommonIdAndNameSelectAdapter extends BaseSingleSelectAdapter<CommonIdAndNameEntity> {

    public CommonIdAndNameSelectAdapter(Context context) {
        super(context, R.layout.item_common_id_and_name_select_layout);
    }

    @Override
    public void showData(ViewHolder holder, CommonIdAndNameEntity data, int position) {
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(data.getName());
        // Both branches set background and colour, so recycled cells never keep the old look.
        if (position == getSelectPosition()) {
            contentTv.setBackgroundResource(R.drawable.goods_type_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
        } else {
            contentTv.setBackgroundResource(R.drawable.goods_type_un_select_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
        }
    }
}
