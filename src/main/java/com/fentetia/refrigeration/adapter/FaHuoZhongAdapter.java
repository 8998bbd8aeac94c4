/*
 * Binds each goods posting in a list row: a route line of cities and areas separated by a truck
 * icon, the goods and vehicle detail, and a cargo line with the loading time. Its four action
 * buttons each pass the posting's id to the goods or shipping helpers, except sharing, which
 * passes the whole posting.
 */
package com.fentetia.refrigeration.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.GoodsUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.TextUtils;

public class FaHuoZhongAdapter extends CustomQuickRecyclerAdapter<GoodsEntity> {
    public FaHuoZhongAdapter() {
        super(R.layout.item_fa_huo_zhong_layout);
    }

    @Override
    protected void showData(BaseViewHolder helper, final GoodsEntity data, int position) {

        // The route is built as one spannable so that the icon images can sit inline between the
        // text parts. With only the first stops filled, start city A area a and end city B area b
        // give "A a", icon, "B b".
        SpannableStringBuilder addressBuilder = new SpannableStringBuilder();

        addressBuilder.append(data.getStart_city_name()).append(" ").append(data.getStart_area_name());
        addressBuilder.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));

        // A second start point is added only when its city name is non-empty. It also gets a
        // trailing icon, which keeps it apart from the end point that follows.
        if (!TextUtils.isEmpty(data.getStart_city_name2())) {
            addressBuilder.append(data.getStart_city_name2()).append(" ").append(data.getStart_area_name2());
            addressBuilder.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
        }

        addressBuilder.append(data.getEnd_city_name()).append(" ").append(data.getEnd_area_name());

        // Here the icon goes before the second end point, because the first end point has no
        // trailing icon.
        if (!TextUtils.isEmpty(data.getEnd_city_name2())) {
            addressBuilder.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
            addressBuilder.append(data.getEnd_city_name2()).append(" ").append(data.getEnd_area_name2());
        }

        helper.setText(R.id.start_address_tv, addressBuilder);
        helper.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsUtils.deleteGoods(data.getId());
            }
        });

        helper.setOnClickListener(R.id.edit_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing goes back through the shipping helper with the posting id and a true
                // flag.
                FaHuoUtils.fahuo(data.getId(), true);
            }
        });

        helper.setOnClickListener(R.id.refresh_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsUtils.refreshGoods(data.getId());
            }
        });

        helper.setOnClickListener(R.id.send_to_wx_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsUtils.showShareDialog(data);
            }
        });

        helper.setText(R.id.goods_info_tv, GoodsUtils.getGoodsCarDetail(data));

        // The loading time is the formatted shipping date followed directly by the time point and
        // then the loading character. It becomes the third of four space-separated fields in the
        // info line.
        String shippingTime = FaHuoUtils.getShowTime(data.getShipping_date()) + data.getTime_point() + "装";
        helper.setText(R.id.other_info_tv, String.format("%s %s %s %s", data.getGoods_name(), data.getGoods_pack(), shippingTime, data.getGoods_stevedoring()));
    }
}
