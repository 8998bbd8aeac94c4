package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fentetia.refrigeration.R;

/**
 * Filter grid whose cells are outlined; picked cells get the highlighted outline. Works as a single
 * choice (selectPosition) or a capped multiple choice (putNegative with setMaxSelectCount).
 */
public class CommonStrokeSelectAdapter extends BaseMultiSelectListAdapter<CommonIdAndNameEntity> {

    public CommonStrokeSelectAdapter(Context context) {
        super(context, R.layout.item_common_id_and_name_select_layout);
    }

    @Override
    public void showData(ViewHolder holder, CommonIdAndNameEntity data, int position) {
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(data.getName());
        if (mSelectMap.get(position) != null) {
            contentTv.setBackgroundResource(R.drawable.select_address_select_shape);
            contentTv.setTextColor(ContextHolder.getColor(R.color.sub2_color));
        } else {
            contentTv.setBackgroundResource(R.drawable.select_address_unselect_shape);
            contentTv.setTextColor(ContextHolder.getColor(R.color.color_333));
        }
    }
}
