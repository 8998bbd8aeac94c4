/*
 * Single-select list adapter for province or city names. The selected row gets a different
 * background and text colour from the rest.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fentetia.refrigeration.R;

public class AllProvinceCityAdapter extends BaseSingleSelectAdapter<BaseProvinceCityEntity>{

    public AllProvinceCityAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
        // -1 matches no row, so nothing is highlighted until a selection is made.
        setSelectPosition(-1);
    }

    @Override
    public void showData(ViewHolder holder, BaseProvinceCityEntity data, int position) {
        View root = holder.getView(R.id.item_province_root);
        TextView nameView = holder.getView(R.id.province_city_name);
        nameView.setText(data.getName());
        // Every bind sets both background and colour, so recycled rows never keep the previous
        // row's styling.
        if (position == getSelectPosition()) {
            root.setBackgroundResource(R.drawable.select_address_select_shape);
            nameView.setTextColor(ContextHolder.getColor(R.color.sub2_color));
        } else {
            root.setBackgroundResource(R.drawable.select_address_unselect_shape);
            nameView.setTextColor(ContextHolder.getColor(R.color.color_333));
        }
    }
}
