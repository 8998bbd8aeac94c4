/*
 * Binds each frozen-goods listing in a recycler list: showData fills the poster header, the
 * message text with phone links and search highlights, and either a video cover or an image grid,
 * then wires the phone icon and member badge. Taps on the row, the content area or blank grid
 * space all go through toInfo, which opens the detail screen only for a logged-in user. Image and
 * video taps open the full-screen pager or the video player. Search terms given through
 * setSearchContent are kept in a field and read on every later bind. Activities are always started
 * from the current foreground activity, looked up at click time.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.ui.shop.FrozenGoodsDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.MarketUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexFrozenGoodsStoreAdapter extends CustomQuickRecyclerAdapter<GetFrozenGoodsListEntity.FrozenGoodsEntity> {

    /**
     * Format pattern with one %s slot for the poster uid; it goes unformatted to SubBuySaleAdapter
     * and is formatted in showBig to build the head part of each picture path.
     */
    private String imgUrl = "http://files.coldchain.example/uploads/frozen_goods/%s/";


    /**
     * Search terms to highlight in the message; null or empty means no highlighting. It is read on
     * each bind, so it only affects rows bound after it is set.
     */
    private List<String> mSearchContent;


    public IndexFrozenGoodsStoreAdapter() {
        super(R.layout.item_index_frozen_goods_stores_layout);
    }

    @Override
    public void setSearchContent(List<String> searchContent) {
        this.mSearchContent = searchContent;
    }


    /**
     * A non-empty video name wins: the cover is shown and the grid hidden even if images exist.
     * Only without a video does the grid appear, and only when the image list is non-null and
     * non-empty.
     */
    private void initGoodsImages(BaseViewHolder holder, GetFrozenGoodsListEntity.FrozenGoodsEntity data) {

        ImageView videoImageView = holder.getView(R.id.video_image_iv);
        View videoImageLayout = holder.getView(R.id.video_image_layout);
        MyGridView gridView = holder.getView(R.id.grid_view);

        if (!TextUtils.isEmpty(data.getVideo())) {
            videoImageLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            // Cover URL is the uid's video image folder plus the 400 thumbnail name; the same URL
            // is passed to the player as its preview image.
            String imageUrl = KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb_400();
            ImageHelper.display(imageUrl, videoImageView);
            videoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The playable path is the uid's video folder followed by the video file name.
                    String videoPath = String.format("http://files.coldchain.example/uploads/video/%s/", data.getUid())
                            + data.getVideo();
                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("video_path", videoPath);
                    intent.putExtra("video_image_path", imageUrl);
                    intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                    getContext().startActivity(intent);

                }
            });
        } else {
            videoImageLayout.setVisibility(View.GONE);
            final List<CommonImageEntity> photo_arr = data.getImgs();
            if (photo_arr != null && photo_arr.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                // A fresh grid adapter is set on each bind because the row view is recycled for
                // other listings.
                gridView.setAdapter(new SubBuySaleAdapter(photo_arr, data.getUid(), imgUrl));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // photo_arr is captured per row, so position indexes into this listing's
                        // own images.
                        showBig(position, photo_arr, data.getUid(), imgUrl, view);
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }
        }

        // Attached outside the branches, so it is set even when the grid is hidden; a touch on
        // grid space with no cell behaves like a row tap.
        gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {

            @Override
            public void onTouchBlank(MotionEvent event) {
                toInfo(data);
            }

        });
    }

    /**
     * Collects only the picture names, in list order, and sends them with the head path and start
     * index. The head path is imgUrl with prefixId put into its %s slot, so each image uses the
     * same folder for that uid.
     */
    public void showBig(int item, List<CommonImageEntity> photo_arr, String prefixId, String imgUrl, View view) {

        ArrayList<String> image_part = new ArrayList<>();
        for (CommonImageEntity commonImageEntity : photo_arr) {
            image_part.add(commonImageEntity.getPicture());
        }
        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
        intent.putStringArrayListExtra("image_part", image_part);
        intent.putExtra("head_part", String.format(imgUrl, prefixId));
        intent.putExtra("item", item);
        CustomActivityManager.getScreenManager().currentActivity().startActivity(intent);

    }


    /**
     * Fills the avatar (with a placeholder), name, time and company; tapping the avatar opens that
     * poster's profile by uid. The supply status then picks the label colour, the type label and
     * the action label.
     */
    private void initBasicData(BaseViewHolder holder, GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
        ImageView userPhotoView = holder.getView(R.id.user_photo);
        ImageHelper.display("http://files.coldchain.example/uploads/pic/" + data.getPhoto(), userPhotoView, R.mipmap.touxiang_placeholder);
        holder.setOnClickListener(R.id.user_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtils.toOtherUserInfo(data.getUid());
            }
        });
        holder.setText(R.id.user_name, data.getUsername());

        holder.setText(R.id.publish_time, data.getAddtime());
        holder.setText(R.id.company_name_tv, data.getCompany_name());

        TextView typeTextView = holder.getView(R.id.gong_qiu_tv);

        // Supply rows get the sub5 colour and the guaranteed-trade action text; every other status
        // is shown as a purchase request with a view-details action.
        if (AppCommonUtils.isSupply(data.getSupply_status())) {
            typeTextView.setTextColor(getContext().getResources().getColor(R.color.sub5_color));
            typeTextView.setText("货源");
            holder.setText(R.id.qu_ding_huo_tv, "担保交易");
        } else {
            typeTextView.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            typeTextView.setText("求购");
            holder.setText(R.id.qu_ding_huo_tv, "查看详情");
        }
    }

    private void initDetail(BaseViewHolder holder, GetFrozenGoodsListEntity.FrozenGoodsEntity data) {

        TextView messageTv = holder.getView(R.id.message);
        String content = data.getContent();
        // The base span marks phone numbers in the content as blue links for this uid; search
        // highlights are then added to the same span object.
        SpannableString spannableStringBuilder = SpannableStringUtils.getTelSpanVip(content, data.getUid(), Color.BLUE);

        if (AppCommonUtils.notEmpty(mSearchContent)) {
            for (String searchContent : mSearchContent) {
                if (!TextUtils.isEmpty(searchContent)) {
                    // The return value is not used, so any highlight must land on
                    // spannableStringBuilder itself; each non-empty term adds its marks in turn,
                    // searched against the raw content.
                    SpannableStringUtils.getSpannableStringBuilder(spannableStringBuilder, searchContent, content);
                }
            }
        }

        messageTv.setText(spannableStringBuilder);
        // Without a movement method, clickable spans in a TextView do not react to taps, so the
        // phone links would be dead.
        messageTv.setMovementMethod(CustomLinkMovementMethod.getInstance());


        // One listener serves both the root and the content layout so either area opens the
        // detail.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toInfo(data);
            }
        };
        holder.setOnClickListener(R.id.root_layout, onClickListener);
        holder.setOnClickListener(R.id.content_layout, onClickListener);

    }


    /**
     * Returns without navigating when checkLogin fails; the detail screen receives only the
     * listing id, under the key "data".
     */
    private void toInfo(GetFrozenGoodsListEntity.FrozenGoodsEntity data) {

        if (!UserUtils.checkLogin()) {
            return;
        }
        Intent intent = new Intent(getContext(), FrozenGoodsDetailActivity.class);
        intent.putExtra("data", data.getId());
        getContext().startActivity(intent);

    }


    /**
     * Every launch in this adapter uses this, so it depends on a current activity being registered
     * with the screen manager.
     */
    public Context getContext() {
        return CustomActivityManager.getScreenManager().currentActivity();
    }

    /**
     * Header, message and media are bound first; the phone icon and member badge follow.
     */
    @Override
    protected void showData(final BaseViewHolder holder, GetFrozenGoodsListEntity.FrozenGoodsEntity data, int position) {

        initBasicData(holder, data);
        initDetail(holder, data);
        initGoodsImages(holder, data);

        View rightIconView = holder.getView(R.id.right_icon_iv);
        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the mobile number and the poster uid to the shared call helper.
                SpannableStringUtils.clickTelephone(data.getMobile(), data.getUid());
            }
        });

        // Both branches set visibility because a recycled row may still carry the state of the
        // previous listing.
        if (MarketUtils.isNeedGone()) {
            rightIconView.setVisibility(View.GONE);
        } else {
            rightIconView.setVisibility(View.VISIBLE);
        }

        View isMemberLayout = holder.getView(R.id.is_member_layout);
        // The member flag value and the badge view go to the shared helper, which decides how the
        // badge looks.
        UserUtils.showMember(data.getIs_member(), isMemberLayout);

    }


}
