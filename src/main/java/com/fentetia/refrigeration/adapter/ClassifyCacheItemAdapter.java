/*
 * Shows the name of each recently used category in a plain grid cell with no selection state,
 * using the same cell layout as the selectable category grid.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

/**
 * Grid of the recently used frozen goods categories.
 */
public class ClassifyCacheItemAdapter extends BaseListAdapter<FrozenGoodsClassifyEntity> {

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_common_id_and_name_select_layout;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, FrozenGoodsClassifyEntity data, int position) {
        holder.setText(R.id.content_tv, data.getName());
    }
}
