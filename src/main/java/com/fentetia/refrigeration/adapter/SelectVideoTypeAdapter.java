/*
 * Renders a single-select list of id-and-name entries: each row shows the entry's name and one of
 * two images, chosen by whether the row's position matches the selection kept in the base adapter.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseSingleSelectListAdapter;
import com.fentetia.refrigeration.R;

public class SelectVideoTypeAdapter extends BaseSingleSelectListAdapter<CommonIdAndNameEntity> {
    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_select_video_type_layout;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, CommonIdAndNameEntity data, int position) {
        holder.setText(R.id.text_view, data.getName());
        // The selection index lives in the base class and is read through getSelectPosition, so
        // this method only reflects it. The else branch resets the image so a recycled row never
        // keeps the selected look.
        if (getSelectPosition() == position) {
            holder.setImage(R.id.select_image_view, R.mipmap.xuanze_s);
        } else {
            holder.setImage(R.id.select_image_view, R.mipmap.xuanze_d);
        }

    }
}
