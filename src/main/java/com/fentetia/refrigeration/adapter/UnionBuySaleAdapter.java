/*
 * Binds freight-source GoodsEntity items into a card layout. showData builds the summary line,
 * poster name, time, goods details, distance and counts. initDetail draws the route with flag
 * icons between stops and wires the dial button. initPhotoAndChat loads the avatar and links it to
 * the poster's profile. Every listener is set again on each bind, so a recycled card always acts
 * on the item it currently shows.
 */
package com.fentetia.refrigeration.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.FormatUtils;
import com.fentetia.refrigeration.utils.MarketUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.TextUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;

public class UnionBuySaleAdapter extends CustomQuickRecyclerAdapter<GoodsEntity> {
    public UnionBuySaleAdapter() {
        super(R.layout.item_buy_sale_layout_new);
    }

    @Override
    public void showData(BaseViewHolder holder, GoodsEntity data, int position) {
        StringBuilder builder = new StringBuilder();
        String use_car_length = data.getUse_car_length();
        // There are four message formats. When the parsed use_car_length is not positive, the car
        // length is shown; otherwise the occupied-length label with use_car_length is shown.
        // Within each case, a positive value in either volume field gives a volume range with the
        // 方 unit, and otherwise a weight range with 吨. Example: use_car_length "0", goods_volume
        // "0", goods_volume2 "5" gives shipping type/car length米 car type/0-5方.
        if (ParseUtils.parseDouble(use_car_length) <= 0) {
            if (ParseUtils.parseDouble(data.getGoods_volume()) > 0 || ParseUtils.parseDouble(data.getGoods_volume2()) > 0) {
                builder.append(data.getShipping_type()).append("/").append(data.getCar_length()).append("米 ").append(data.getCar_type())
                        .append("/").append(data.getGoods_volume()).append("-").append(data.getGoods_volume2()).append("方");
                            holder.setText(R.id.message, builder.toString());
            } else {
                builder.append(data.getShipping_type()).append("/").append(data.getCar_length()).append("米 ").append(data.getCar_type())
                        .append("/").append(data.getGoods_weight()).append("-").append(data.getGoods_weight2()).append("吨");
                holder.setText(R.id.message, builder.toString());
            }
        } else {
            if (ParseUtils.parseDouble(data.getGoods_volume()) > 0 || ParseUtils.parseDouble(data.getGoods_volume2()) > 0) {
                builder.append(data.getShipping_type()).append("/占用车长:").append(use_car_length).append("米 ").append(data.getCar_type())
                        .append("/").append(data.getGoods_volume()).append("-").append(data.getGoods_volume2()).append("方");
                holder.setText(R.id.message, builder.toString());
            } else {
                builder.append(data.getShipping_type()).append("/占用车长:").append(use_car_length).append("米 ").append(data.getCar_type())
                        .append("/").append(data.getGoods_weight()).append("-").append(data.getGoods_weight2()).append("吨");
                holder.setText(R.id.message, builder.toString());
            }
        }

        holder.setText(R.id.user_name_tv, data.getName());
        holder.setText(R.id.time_ago, data.getAddtime());
        StringBuilder mid = new StringBuilder();
        // The loading text joins the shipping date from getShowTime, the time point and the
        // loading suffix with no spaces between them.
        mid.append(FaHuoUtils.getShowTime(data.getShipping_date())).append(data.getTime_point()).append("装");
        String midString = mid.toString();

        // Goods name, packing, loading text and stevedoring are joined by single spaces. A null
        // field is printed as "null".
        holder.setText(R.id.other_info_tv, String.format("%s %s %s %s", data.getGoods_name(), data.getGoods_pack(), midString, data.getGoods_stevedoring()));

        initDetail(holder, data, position);
        initPhotoAndChat(holder, data, position);

        UserUtils.showMember(data.getIs_member(), holder.getView(R.id.is_member_layout));

        // The distance goes through FormatUtils.format before it is placed in the
        // approximate-kilometres-to-loading text.
        holder.setText(R.id.address_distance_tv, String.format("约%s公里装货", FormatUtils.format(data.getMy_distance())));
        // The third count is the literal 0, not a field of the entity.
        holder.setText(R.id.order_count_tv, String.format("货源数%s条 交易%s条 评价%s条", data.getGoods_source_count(), data.getOrder_count(), 0));

    }

    /**
     * 初始化头像和聊天按钮
     */
    private void initPhotoAndChat(BaseViewHolder holder, final GoodsEntity data, int position) {
        ImageView userPhoto = holder.getView(R.id.user_photo);
        // The avatar address is the entity's photo_100 value appended to a fixed upload path, with
        // a placeholder shown until it loads.
        ImageHelper.display("http://img.host.example/uploads/pic/" + data.getPhoto_100(), userPhoto, R.mipmap.touxiang_placeholder);
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read from the captured entity when the user taps.
                UserUtils.toOtherUserInfo(data.getUid());
            }
        });
    }

    /**
     * 初始化详细信息
     */
    private void initDetail(BaseViewHolder holder, final GoodsEntity data, final int position) {
        // Route order is start, optional second start, end, optional second end. A flag image
        // follows each start stop and comes before the second end. The second stops appear only
        // when their city name is non-empty.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(data.getStart_city_name()).append(" ").append(data.getStart_area_name());
        builder.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
        if (!TextUtils.isEmpty(data.getStart_city_name2())) {
            builder.append(data.getStart_city_name2()).append(" ").append(data.getStart_area_name2());
            builder.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
        }
        builder.append(data.getEnd_city_name()).append(" ").append(data.getEnd_area_name());
        if (!TextUtils.isEmpty(data.getEnd_city_name2())) {
            builder.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
            builder.append(data.getEnd_city_name2()).append(" ").append(data.getEnd_area_name2());
        }
        holder.setText(R.id.start_address_tv, builder);

        View view = holder.getView(R.id.dial_layout);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing is skipped unless checkLogin passes. The mobile number is read from the
                // entity when the user taps.
                if (!UserUtils.checkLogin()) {
                    return;
                }
                Utils.dial(data.getMobile());
            }
        });
        // Visibility is set in both branches so a recycled card does not keep the other state.
        if (MarketUtils.isNeedGone()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
