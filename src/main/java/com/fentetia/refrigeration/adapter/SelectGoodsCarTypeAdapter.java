/*
 * Shows each shipping type in a single-select grid. The cell at getSelectPosition() gets the
 * filled main-color shape with white text, and every other cell gets the outlined shape with grey
 * text.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

/**
 * Single-select grid of shipping types (整车 / 零担 ...).
 */
public class SelectGoodsCarTypeAdapter extends BaseSingleSelectAdapter<CommonIdAndNameEntity> {

    public SelectGoodsCarTypeAdapter(Context context) {
        super(context, R.layout.item_select_car_type_length);
    }

    @Override
    public void showData(ViewHolder holder, CommonIdAndNameEntity data, int position) {
        TextView contentTv = holder.getView(R.id.content);
        View rootLayout = holder.getView(R.id.root_layout);
        contentTv.setText(data.getName());
        // Both branches set the background and the text color, so a cell never keeps the look of a
        // previous bind.
        if (position == getSelectPosition()) {
            rootLayout.setBackgroundResource(R.drawable.main_color_round_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
        } else {
            rootLayout.setBackgroundResource(R.drawable.line_color_round_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
        }
    }
}
