/*
 * List adapter for NewsBean.ListBean items: each row shows a thumbnail image, a title and a
 * date-line string taken straight from the item.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.NewsBean;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

public class ShengXianTouTiaoAdapter extends BaseListAdapter<NewsBean.ListBean> {

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, NewsBean.ListBean data, int position) {
        // The image address is the item's thumb value appended to a fixed image-host path, so
        // getThumb has to hold a name relative to that path.
        holder.setImage(R.id.image_iv,"http://img.host.example/uploads/news/"+data.getThumb());
        holder.setText(R.id.title_tv,data.getTitle());
        holder.setText(R.id.time_tv,data.getDateline());
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_sheng_xian_tou_tiao_layout;
    }
}
