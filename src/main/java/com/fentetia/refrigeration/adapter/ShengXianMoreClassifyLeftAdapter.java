/*
 * Left-hand category list for FrozenGoodsClassifyEntity items in which one row is highlighted.
 * setSelectPosition stores the index and redraws every row. showData then styles each row as
 * selected or unselected by comparing its position with that index.
 */
package com.fentetia.refrigeration.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fentetia.refrigeration.R;

public class ShengXianMoreClassifyLeftAdapter extends CustomQuickRecyclerAdapter<FrozenGoodsClassifyEntity> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made. An index outside
     * the list highlights no row.
     */
    private int selectPosition = 0;

    public ShengXianMoreClassifyLeftAdapter() {
        super(R.layout.item_sheng_xian_more_classify_left_layout);
    }

    @Override
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // A full refresh is needed because both the previously selected row and the new one must
        // restyle.
        notifyDataSetChanged();
    }

    @Override
    protected void showData(BaseViewHolder holder, FrozenGoodsClassifyEntity data, int position) {
        View rootLayout = holder.getView(R.id.root_layout);
        View indicatorView = holder.getView(R.id.indicator_view);
        TextView titleTv = holder.getView(R.id.title_tv);
        titleTv.setText(data.getName());
        // A selected row gets a white background, a visible indicator and the highlight text
        // color. The else branch resets all three so recycled views drop the old styling.
        if (selectPosition == position) {
            rootLayout.setBackgroundColor(Color.WHITE);
            indicatorView.setVisibility(View.VISIBLE);
            titleTv.setTextColor(Color.parseColor("#22C87F"));
        } else {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            indicatorView.setVisibility(View.INVISIBLE);
            titleTv.setTextColor(Color.parseColor("#222222"));
        }
    }
}
