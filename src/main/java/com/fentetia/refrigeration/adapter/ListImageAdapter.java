/*
 * Shows each string in the list as an image, sized by the screen-width helper, with one layout for
 * every row.
 */
package com.fentetia.refrigeration.adapter;

import android.widget.ImageView;

import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;

public class ListImageAdapter extends BaseListAdapter<String> {
    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, String item, int position) {
        ImageView imageView = holder.getView(R.id.image_iv);
        // The item string goes straight to the loader as the image location.
        ImageHelper.displayScreenWidthAndScale(item,imageView,0);
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_list_image_layout;
    }
}
