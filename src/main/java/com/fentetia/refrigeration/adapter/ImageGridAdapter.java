package com.fentetia.refrigeration.adapter;

import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

/**
 * Grid of images given by path. An ImageConvert, when set, turns each stored path into the address
 * to load, e.g. a relative upload path into a full URL.
 */
public class ImageGridAdapter extends BaseListAdapter<String> {

    public interface ImageConvert {
        String convert(String imagePath);
    }

    private ImageConvert mImageConvert;

    public void setImageConvert(ImageConvert imageConvert) {
        mImageConvert = imageConvert;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_sub_img;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, String data, int position) {
        String url = mImageConvert != null ? mImageConvert.convert(data) : data;
        holder.setImage(R.id.sub_item_img, url, R.mipmap.icon_image_placeholder_big);
    }
}
