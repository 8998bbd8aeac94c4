/*
 * Renders each frozen goods listing as a card with the poster's avatar and name, a supply or
 * purchase badge, content text with phone links and search highlights, and either a video
 * thumbnail or a photo grid. showData fills the card in three passes (basic data, detail text,
 * media) and then wires the phone icon and the member badge. Clicks on the card, its content area
 * or blank grid space open the detail screen, but only for a logged-in user. Media clicks open a
 * video player or a full-screen image pager. Activities are started from the activity that the
 * screen manager reports as current, not from a stored context.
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
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class FrozenGoodsStoreAdapter extends CustomQuickRecyclerAdapter<GetFrozenGoodsListEntity.FrozenGoodsEntity> {
    /**
     * Format pattern whose %s takes the poster's uid. Both the photo grid adapter and showBig
     * resolve image names against it.
     */
    private String imgUrl = "http://files.example/uploads/frozen_goods/%s/";

    /**
     * Terms to highlight in the content text. When this is null or empty, no highlighting is done.
     */
    private List<String> mSearchContent;

    @Override
    public void setSearchContent(List<String> searchContent) {
        mSearchContent = searchContent;
    }

    public FrozenGoodsStoreAdapter() {
        super(R.layout.item_frozen_goods_stores_layout);
    }

    private void initGoodsImages(BaseViewHolder helper, final GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
        ImageView videoImageIv = helper.getView(R.id.video_image_iv);
        View video_image_layout = helper.getView(R.id.video_image_layout);
        MyGridView gridView = helper.getView(R.id.grid_view);

        // A video takes precedence over photos. When the video name is non-empty the grid is
        // hidden and only the thumbnail shows, even if photos exist.
        if (!TextUtils.isEmpty(data.getVideo())) {
            video_image_layout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);

            final String videoImagePath = KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb_400();
            ImageHelper.display(videoImagePath, videoImageIv);
            videoImageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player gets a video URL made from the uid folder plus the file name,
                    // along with the thumbnail path already built above.
                    String videoPath = String.format("http://files.example/uploads/video/%s/", data.getUid()) + data.getVideo();

                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("video_path", videoPath);
                    intent.putExtra("video_image_path", videoImagePath);
                    intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                    getContext().startActivity(intent);
                }
            });
        } else {
            video_image_layout.setVisibility(View.GONE);

            // 设置gridView
            final List<CommonImageEntity> photos = data.getImgs();
            // The grid appears only when there is at least one photo. A null or empty list hides
            // it.
            if (photos != null && photos.size() > 0) {
                gridView.setVisibility(View.VISIBLE);

                SubBuySaleAdapter subBuySaleAdapter = new SubBuySaleAdapter(photos, data.getUid(), imgUrl);
                gridView.setAdapter(subBuySaleAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        showBig(position, photos, data.getUid(), imgUrl, view);
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }
        }

        // This is registered in both branches, so a touch on empty grid space opens the detail
        // screen just as a card click does.
        gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {

            @Override
            public void onTouchBlank(MotionEvent event) {
                toInfo(data);
            }
        });
    }

    // 查看大图
    public void showBig(int position, List<CommonImageEntity> photos, String uid, String imgUrl, View view) {
        // Only the picture names are collected here. The viewer receives the uid-specific URL
        // prefix separately as head_part, and the tapped index as item to open on.
        ArrayList<String> datas = new ArrayList<>();
        for (CommonImageEntity photo : photos) {
            datas.add(photo.getPicture());
        }

        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
        intent.putStringArrayListExtra("image_part", datas);
        intent.putExtra("head_part", String.format(imgUrl, uid));
        intent.putExtra("item", position);
        CustomActivityManager.getScreenManager().currentActivity().startActivity(intent);
    }

    private void initBasicData(BaseViewHolder helper, final GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
        ImageView userPhotoIv = helper.getView(R.id.user_photo);
        ImageHelper.display("http://files.example/uploads/pic/" + data.getPhoto(), userPhotoIv, R.mipmap.touxiang_placeholder);
        helper.setOnClickListener(R.id.user_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtils.toOtherUserInfo(data.getUid());
            }
        });

        helper.setText(R.id.user_name, data.getUsername());
        helper.setText(R.id.publish_time, data.getAddtime());


        helper.setText(R.id.company_name_tv, data.getCompany_name());

        // 求购/供应
        TextView gongQiuTv = helper.getView(R.id.gong_qiu_tv);
        // Supply and purchase postings differ in badge background, text colour, badge text and the
        // wording of the action label.
        if (AppCommonUtils.isSupply(data.getSupply_status())) {
            gongQiuTv.setBackgroundResource(R.drawable.sheng_xian_gong_ying_bg_shape);
            gongQiuTv.setTextColor(getContext().getResources().getColor(R.color.sub5_color));
            gongQiuTv.setText("货源");
            helper.setText(R.id.qu_ding_huo_tv, "担保交易");

        } else {
            gongQiuTv.setBackgroundResource(R.drawable.sheng_xian_qiu_gou_bg_shape);
            gongQiuTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            gongQiuTv.setText("求购");
            helper.setText(R.id.qu_ding_huo_tv, "查看详情");
        }
    }

    private void initDetail(BaseViewHolder holder, final GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
        TextView message = holder.getView(R.id.message);
        String content = data.getContent();
        // Phone numbers in the content become tappable spans first. Each non-blank search term is
        // then applied to that same spannable, so the highlights are layered over the link spans.
        SpannableString spannableString = SpannableStringUtils.getTelSpanVip(content, data.getUid(), Color.BLUE);
        if (AppCommonUtils.notEmpty(mSearchContent)) {
            for (String s : mSearchContent) {
                if (!TextUtils.isEmpty(s)) {
                    SpannableStringUtils.getSpannableStringBuilder(spannableString, s, content);
                }
            }
        }

        message.setText(spannableString);
        // The custom movement method is what lets the phone spans inside the text receive taps.
        message.setMovementMethod(CustomLinkMovementMethod.getInstance());

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toInfo(data);
            }
        };
        // The same listener serves both the whole card and its content area.
        holder.setOnClickListener(R.id.root_layout, onClickListener);
        holder.setOnClickListener(R.id.content_layout, onClickListener);
    }

    private void toInfo(GetFrozenGoodsListEntity.FrozenGoodsEntity entity) {
        // When the login check fails, nothing is opened.
        if (!UserUtils.checkLogin()) {
            return;
        }

        Intent intent = new Intent(getContext(), FrozenGoodsDetailActivity.class);
        // Only the listing id is sent, under the key data.
        intent.putExtra("data", entity.getId());
        getContext().startActivity(intent);
    }

    /**
     * Returns the current foreground activity rather than a context held by the adapter. Every
     * intent and resource lookup here goes through it.
     */
    public Context getContext() {
        return CustomActivityManager.getScreenManager().currentActivity();
    }

    @Override
    protected void showData(BaseViewHolder helper, final GetFrozenGoodsListEntity.FrozenGoodsEntity data, int position) {
        initBasicData(helper, data);
        initDetail(helper, data);
        initGoodsImages(helper, data);


        View rightIconIv = helper.getView(R.id.right_icon_iv);
        rightIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the right icon hands the listing's mobile number and uid to the phone
                // helper.
                SpannableStringUtils.clickTelephone(data.getMobile(), data.getUid());
            }
        });

        View isMemberLayout = helper.getView(R.id.is_member_layout);
        int flag = data.getIs_member();
        // The member flag is passed on unchanged to decide how the member badge is shown.
        UserUtils.showMember(flag, isMemberLayout);
    }
}
