package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.ProvinceListEntity;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fentetia.refrigeration.R;

/**
 * Province, city or county list with one selected row. The selection starts at the first row and
 * is kept by position when the rows are replaced.
 */
public class ProvinceCityAdapter extends AbsAdapter<ProvinceListEntity.ListEntity> {

    private int mSelectItem = 0;

    public ProvinceCityAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
        notifyDataSetChanged();
    }

    /**
     * Null when the selected position has no row.
     */
    public ProvinceListEntity.ListEntity getSelectData() {
        return getData(mSelectItem);
    }

    @Override
    public void showData(ViewHolder holder, ProvinceListEntity.ListEntity data, int position) {
        View root = holder.getView(R.id.item_province_root);
        TextView nameView = holder.getView(R.id.province_city_name);
        nameView.setText(data.getName());
        if (position == mSelectItem) {
            root.setBackgroundResource(R.drawable.select_address_select_shape);
            nameView.setTextColor(ContextHolder.getColor(R.color.sub2_color));
        } else {
            root.setBackgroundResource(R.drawable.select_address_unselect_shape);
            nameView.setTextColor(ContextHolder.getColor(R.color.color_333));
        }
    }
}
