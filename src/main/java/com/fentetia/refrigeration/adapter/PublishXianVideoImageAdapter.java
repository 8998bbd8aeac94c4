/*
 * Shows local image file paths as center-cropped thumbnails in the image-select layout, with the
 * delete control hidden on every row so the list is view-only.
 */
package com.fentetia.refrigeration.adapter;

import android.view.View;
import android.widget.ImageView;

import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;

import java.io.File;

public class PublishXianVideoImageAdapter extends BaseListAdapter<String> {
    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, String item, int position) {

        ImageView itemImg = holder.getView(R.id.item_img);
        View deleteImageTv = holder.getView(R.id.delete_image_tv);
        itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each item must be a path to a local file.
        ImageHelper.display(new File(item), itemImg);
        // Hidden on each bind because the shared layout includes a delete control.
        deleteImageTv.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_img_select;
    }
}
