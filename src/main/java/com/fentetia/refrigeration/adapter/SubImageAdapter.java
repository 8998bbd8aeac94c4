/*
 * Image-grid adapter that fills its list at construction. It loads each CommonImageEntity's
 * picture from a fixed image host and shows a placeholder until the image loads.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

import java.util.List;

public class SubImageAdapter extends BaseListAdapter<CommonImageEntity> {
    public SubImageAdapter(List<CommonImageEntity> data) {
        addAll(data);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_sub_img;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, CommonImageEntity data, int position) {
        // getPicture is appended directly after the host with no separator, so the value has to
        // start with its own leading slash.
        String img = "http://img.host.example" + data.getPicture();
        holder.setImage(R.id.sub_item_img, img, R.mipmap.icon_image_placeholder_big);
    }


}
