/*
 * Draws each parent category of a two-level picker as a row of the left column. The row at the
 * base class's selected position gets a white background, a visible indicator bar and green title
 * text. Every other row gets a transparent background, a hidden bar and dark text.
 */
package com.fentetia.refrigeration.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseSingleSelectListAdapter;
import com.fentetia.refrigeration.R;

/**
 * Left column of a two-level category picker; the selected parent shows the indicator bar.
 */
public class MultiChildLeftAdapter extends BaseSingleSelectListAdapter<FrozenGoodsClassifyEntity> {

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_sheng_xian_more_classify_left_layout;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, FrozenGoodsClassifyEntity data, int position) {
        View rootLayout = holder.getView(R.id.root_layout);
        View indicatorView = holder.getView(R.id.indicator_view);
        TextView titleTv = holder.getView(R.id.title_tv);
        titleTv.setText(data.getName());
        // Both branches set the background, the bar and the text color, so no row keeps a look
        // from an earlier bind.
        if (position == getSelectPosition()) {
            rootLayout.setBackgroundColor(Color.WHITE);
            indicatorView.setVisibility(View.VISIBLE);
            titleTv.setTextColor(Color.parseColor("#22C87F"));
        } else {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            // INVISIBLE rather than GONE keeps the bar's space, so the title does not shift when
            // the selection moves.
            indicatorView.setVisibility(View.INVISIBLE);
            titleTv.setTextColor(Color.parseColor("#222222"));
        }
    }
}
