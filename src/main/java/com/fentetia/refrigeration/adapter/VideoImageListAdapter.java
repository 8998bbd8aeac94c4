/*
 * Feeds an endless pager with image paths, binding each page by loading its path as a local file
 * into the page's image view.
 */
package com.fentetia.refrigeration.adapter;

import android.widget.ImageView;

import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfinitePagerAdapter;
import com.fentetia.refrigeration.R;

import java.io.File;

/**
 * Endless pager over the local images picked for a picture video.
 */
public class VideoImageListAdapter extends InfinitePagerAdapter<String> {

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.app_index_open_vip_view;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, String path, int position) {
        ImageView imageView = holder.getView(R.id.image_layout);
        // The path is wrapped in a File, so each entry must name a file on the device, not a URL.
        ImageHelper.display(new File(path), imageView);
    }
}
