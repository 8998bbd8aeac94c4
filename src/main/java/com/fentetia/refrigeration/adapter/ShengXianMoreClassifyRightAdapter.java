/*
 * Right-hand category list that inflates one fixed row layout per FrozenGoodsClassifyEntity and
 * shows only its name in the title view. Unlike the left-hand list, it keeps no selection state.
 */
package com.fentetia.refrigeration.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fentetia.refrigeration.R;

public class ShengXianMoreClassifyRightAdapter extends CustomQuickRecyclerAdapter<FrozenGoodsClassifyEntity> {
    public ShengXianMoreClassifyRightAdapter() {
        super(R.layout.item_sheng_xian_more_classify_right_layout);
    }

    @Override
    protected void showData(BaseViewHolder holder, FrozenGoodsClassifyEntity data, int position) {
        TextView titleTv=holder.getView(R.id.title_tv);
        titleTv.setText(data.getName());
    }
}
