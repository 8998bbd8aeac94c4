/*
 * Grid of CommonIdAndNameEntity cells in which the cell whose position equals mSelectItem is
 * highlighted. setType switches between names with the length unit and plain names. Both setters
 * redraw the grid.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

/**
 * Single-select grid of car base info: car lengths (type 1, shown with "米") or car types (type 2).
 */
public class CarBaseInfoAdapter extends AbsAdapter<CommonIdAndNameEntity> {

    /**
     * setType(1): car lengths; setType(2): car types.
     */
    private static final int TYPE_CAR_LENGTH = 1;

    /**
     * Any type other than 1 shows the names without the unit.
     */
    private int mType = TYPE_CAR_LENGTH;
    /**
     * Selected row; -1 means none.
     */
    private int mSelectItem = 0;

    public CarBaseInfoAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return mSelectItem;
    }

    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
        notifyDataSetChanged();
    }

    /**
     * Null when nothing is selected.
     */
    public CommonIdAndNameEntity getSelectData() {
        // The stored index is used as it is, so after a data change it may point to a different
        // item.
        return getData(mSelectItem);
    }

    @Override
    public void showData(ViewHolder holder, CommonIdAndNameEntity data, int position) {
        TextView contentTv = holder.getView(R.id.content);
        View rootLayout = holder.getView(R.id.root_layout);
        // Id "0" is "不限" and gets no unit.
        if (mType == TYPE_CAR_LENGTH && !TextUtils.equals(data.getId(), "0")) {
            contentTv.setText(data.getName() + "米");
        } else {
            contentTv.setText(data.getName());
        }
        // Both branches set the background and the text colour, so a recycled cell never keeps
        // another cell's look.
        if (position == mSelectItem) {
            rootLayout.setBackgroundResource(R.drawable.main_color_round_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
        } else {
            rootLayout.setBackgroundResource(R.drawable.line_color_round_shape);
            contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
        }
    }
}
