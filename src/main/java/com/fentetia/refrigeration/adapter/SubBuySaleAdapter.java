/*
 * Image-grid adapter over CommonImageEntity whose thumbnail addresses come from a per-user format
 * template. The list is filled at construction.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

import java.util.List;

public class SubBuySaleAdapter extends BaseListAdapter<CommonImageEntity> {
    private final String uid;
    private String imgUrl;

    /**
     * imgUrl is used as a String.format template with uid as its only argument, so it needs
     * exactly one %s placeholder.
     */
    public SubBuySaleAdapter(List<CommonImageEntity> data, String uid, String imgUrl) {
        this.uid = uid;
        this.imgUrl = imgUrl;
        addAll(data);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_sub_img;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, CommonImageEntity data, int position) {
        // Example: with the template "/pics/%s/" and uid "42", the prefix becomes "/pics/42/", and
        // the picture_135 file name is appended after it.
        String img = String.format(imgUrl, uid) + data.getPicture_135();
        holder.setImage(R.id.sub_item_img, img, R.mipmap.xianshidatu);
    }
}
