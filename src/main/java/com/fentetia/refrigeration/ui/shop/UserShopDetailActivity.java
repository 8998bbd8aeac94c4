/*
 * Shows one user's shop: a header with name, company, licence image and avatar, above a paged list
 * of that user's goods posts. The uid comes from the launching intent and is read again on
 * onNewIntent. loadData requests the page at the base class's current index, and setShopData fills
 * the adapter, moves the page forward and fills the header from the returned info. updateState
 * then shows either the goods layout or the empty layout, depending on the adapter count. Rows
 * open a video player, a picture viewer or the goods detail screen, while header clicks only act
 * once info has loaded.
 */
package com.fentetia.refrigeration.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetShopInfoResponse;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubBuySaleAdapter;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.MarketUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.ContactsAddTextView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class UserShopDetailActivity extends BaseRefreshActivity {


    TopBar mTopBar;
    ImageView mUserHeadIv;
    MyListView mGoodsListView;
    LinearLayout mHasGoodsLayout;
    LinearLayout mNoGoodsLayout;
    TextView mGoodsCountTv;
    ContactsAddTextView mIsAddTv;
    TextView mCompanyNameTv;
    /**
     * Shop owner info from the latest successful response that carried info. It stays null until
     * such a response arrives, and onViewClicked ignores clicks while it is null.
     */
    private GetShopInfoResponse.ShopInfo mInfo;
    ImageView mHeadImageLayout;
    LinearLayout bottomLayout;


    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    /**
     * Created once in onCreate and kept for the activity's life. Its rows are the list in
     * mGoodsListView, and its count decides which layout updateState shows.
     */
    private FrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;

    /**
     * Shop owner id from the intent's "uid" extra. It is sent with every shop request and reused
     * for the chat, the add-contact view and the avatar click handling.
     */
    private String mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_shop_detail);
        // Binding must follow setContentView so the views exist, and must precede every use of
        // mTopBar and the other bound fields below.
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        mTopBar.setTopBarClickListener(this);
        AppCommonUtils.setTopBarY(mTopBar, findViewById(R.id.back_to_finish));

        // The adapter is attached before the intent is read, so any data arriving afterwards
        // already has a list to go into.
        mFrozenGoodsStoreAdapter = new FrozenGoodsStoreAdapter();

        mGoodsListView.setAdapter(mFrozenGoodsStoreAdapter);

        initIntent(getIntent());

        // MarketUtils decides whether the bottom layout is hidden; only its visibility changes
        // here.
        if (MarketUtils.isNeedGone()) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null. The callbacks in loadData check mTopBar for that
        // and return without touching views.
        ButterKnife.unbind(this);
    }

    private void initIntent(Intent intent) {
        // A missing extra leaves mUid null, and that null is passed as is to the shop request.
        mUid = intent.getStringExtra("uid");

        refreshUI();
    }

    /**
     * The activity is reused for a new intent: mUid is replaced before refreshUI runs again, so
     * loads from then on ask for the new shop.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The page index is sent as text. It moves forward only in setShopData, and only when a
        // page returns items.
        HttpApiImpl.getApi().get_shop_info(mUid, getPageIndex() + "", new OkHttpClientManager.ResultCallback<GetShopInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null mTopBar means unbind has run, so no view may be touched.
                if (mTopBar == null) {
                    return;
                }

                // On failure the list keeps its rows. updateState still runs, so a first load that
                // fails shows the empty layout, and stopAndDismiss(false) then reports the failure
                // to the base class.
                updateState();

                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetShopInfoResponse response) {
                if (mTopBar == null) {
                    return;
                }

                // Only data that passes HttpUtils.isRightData is applied. Otherwise the response
                // itself goes to ToastUtils and the list stays as it was.
                if (HttpUtils.isRightData(response)) {
                    setShopData(response);
                } else {
                    ToastUtils.showToast(response);
                }

                // Here updateState runs after stopAndDismiss, the reverse of onError. In both
                // cases it reads the adapter count after any new rows were added.
                stopAndDismiss(true);
                updateState();
            }
        });
    }


    private void setShopData(GetShopInfoResponse response) {
        // A refresh empties the list first, so the new first page replaces the old rows. A
        // load-more keeps the rows and appends.
        if (isRefresh()) {
            mFrozenGoodsStoreAdapter.clear();
        }

        List<GetShopInfoResponse.ShopGoodsEntity> list = response.getList();

        // The index advances only for a non-empty page. If the index is 1 and ten items come back,
        // the next load asks for page 2. If page 2 then comes back empty, the index stays at 2 and
        // the same page is asked for again.
        mFrozenGoodsStoreAdapter.addAll(list);
        if (AppCommonUtils.notEmpty(list)) {
            addPageIndex();
        }

        setPages(response.getPages());


        // The number shown is the server's total, not the number of rows loaded so far.
        mGoodsCountTv.setText(String.format("全部动态（%s）", response.getTotals()));
        mInfo = response.getInfo();
        // Header, chat and add-contact setup only happen when info is present; without it the
        // header keeps its previous contents.
        if (mInfo != null) {
            UserUtils.initChatOneChat(findViewById(R.id.chat_layout), mUid, "");
            mIsAddTv.setUid(mUid);
            // is_friend is turned into a string before the add-contact view receives it.
            mIsAddTv.setIsAdd(mInfo.getIs_friend() + "");
            mTopBar.setTitle(mInfo.getTruename() + "的动态");
            mCompanyNameTv.setText(mInfo.getCompany_name());

            // The licence path puts the info's own uid into the folder placeholder and then
            // appends the file name, and a placeholder drawable is passed for it. The avatar below
            // uses a fixed folder plus the photo name, with no placeholder.
            ImageHelper.display(String.format("http://res.example/uploads/role/%s/", mInfo.getUid()) + mInfo.getBusiness_license(),
                    mHeadImageLayout, R.drawable.user_detail_head_placeholder);

            ImageHelper.display("http://res.example/uploads/pic/" + mInfo.getPhoto(), mUserHeadIv);
        }
    }

    private void updateState() {
        // Exactly one of the two layouts is visible: the goods layout when the adapter holds at
        // least one row, the empty layout otherwise.
        if (mFrozenGoodsStoreAdapter.getCount() > 0) {
            mHasGoodsLayout.setVisibility(View.VISIBLE);
            mNoGoodsLayout.setVisibility(View.GONE);
        } else {
            mHasGoodsLayout.setVisibility(View.GONE);
            mNoGoodsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared handler for the dial layout and head image clicks wired by the view binder. Both
     * actions need mInfo, so taps before info has loaded do nothing, and any other id falls
     * through the switch unhandled.
     */
    public void onViewClicked(View view) {
        if (mInfo == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.dial_layout:
                Utils.dial(mInfo.getMobile());
                break;
            case R.id.user_head_iv:
                UserUtils.toOtherUserInfo(mInfo.getUid());
                break;
        }
    }


    /**
     * Row adapter for the shop's goods posts. Each row shows the time and category, then the text
     * block, then either a video thumbnail or a photo grid, and taps on most of the row open the
     * goods detail.
     */
    public class FrozenGoodsStoreAdapter extends BaseListAdapter<GetShopInfoResponse.ShopGoodsEntity> {


        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, GetShopInfoResponse.ShopGoodsEntity entity, int position) {
            holder.setText(R.id.publish_time, entity.getAddtime());

            holder.setText(R.id.classify_name_tv, entity.getClassifyname());

            initDetail(holder, entity);
            initGoodsImages(holder, entity);
        }

        /**
         * 商品
         *
         * @param holder
         */
        private void initGoodsImages(BaseListFunctionAdapter.ViewHolder holder, GetShopInfoResponse.ShopGoodsEntity data) {
            // Row views are reused, so each branch below sets the visibility of both the video
            // layout and the grid rather than relying on what a previous row left.
            ImageView videoImageIv = holder.getView(R.id.video_image_iv);
            View videoImageLayout = holder.getView(R.id.video_image_layout);

            MyGridView gridView = holder.getView(R.id.grid_view);

            // A non-empty video name takes priority, so the photo grid is hidden even if the post
            // also has images.
            if (!TextUtils.isEmpty(data.getVideo())) {
                videoImageLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                // The thumbnail path is final so the click listener can hand the player the same
                // path as its preview image.
                final String imageUrl = KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb_400();
                ImageHelper.display(imageUrl, videoImageIv);
                videoImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video path puts the post's uid into the video folder placeholder and
                        // appends the file name. TYPE_NET is passed as the type.
                        String videoUrl = String.format("http://res.example/uploads/video/%s/", data.getUid()) + data.getVideo();
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_path", videoUrl);
                        intent.putExtra("video_image_path", imageUrl);
                        intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        UserShopDetailActivity.this.startActivity(intent);
                    }
                });
            } else {
                videoImageLayout.setVisibility(View.GONE);
                // Final so the item listener opens the viewer with the same list the grid was
                // built from.
                final List<CommonImageEntity> photos = data.getImgs();
                if (photos != null && photos.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new SubBuySaleAdapter(photos, data.getUid(), imgUrl));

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
            // This is set for every row whatever the branch, so a touch on blank grid space opens
            // the goods detail like the rest of the row.
            gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {
                @Override
                public void onTouchBlank(MotionEvent event) {
                    toInfo(data);
                }
            });
        }

        /**
         * Folder template with one %s for the post owner's uid. It is passed to SubBuySaleAdapter
         * and to showBig, which fills it with String.format.
         */
        private String imgUrl = "http://res.example/uploads/frozen_goods/%s/";

        /**
         * Sends only the picture names plus one folder prefix. For uid "42" the template becomes a
         * prefix ending in "42/", and position marks which picture opens first. The tapped view is
         * handed on to AppCommonUtils.startActivity.
         */
        public void showBig(int position, List<CommonImageEntity> imgs, String uid, String imgPath, View view) {
            ArrayList<String> imageList = new ArrayList<>();
            for (CommonImageEntity img : imgs) {
                imageList.add(img.getPicture());
            }

            Intent intent = new Intent(UserShopDetailActivity.this.getActivity(), CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", imageList);
            intent.putExtra("head_part", String.format(imgPath, uid));
            intent.putExtra("item", position);
            AppCommonUtils.startActivity(intent, view, UserShopDetailActivity.this.getActivity());
        }

        /**
         * 商品描述
         *
         * @param holder
         */
        private void initDetail(BaseListFunctionAdapter.ViewHolder holder, GetShopInfoResponse.ShopGoodsEntity data) {
            // The content becomes spanned text for this uid, and CustomLinkMovementMethod is set
            // so those spans receive taps.
            TextView messageTv = holder.getView(R.id.message);
            messageTv.setText(SpannableStringUtils.getTelSpan2(data.getContent(), data.getUid()));
            messageTv.setMovementMethod(CustomLinkMovementMethod.getInstance());

            // One listener serves both the root and content layouts, so a tap anywhere in the row
            // body opens the detail.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toInfo(data);
                }
            };

            holder.setOnClickListener(R.id.root_layout, listener);
            holder.setOnClickListener(R.id.content_layout, listener);

            TextView gongQiuTv = holder.getView(R.id.gong_qiu_tv);
            // Supply status picks one of two styles. Each branch sets the tag's background, text
            // colour and label, plus the action label text, so a reused row never keeps the other
            // style.
            if (AppCommonUtils.isSupply(data.getSupply_status())) {
                gongQiuTv.setBackgroundResource(R.drawable.sheng_xian_gong_ying_bg_shape);
                gongQiuTv.setTextColor(getContext().getResources().getColor(R.color.sub5_color));

                gongQiuTv.setText("货源");

                holder.setText(R.id.qu_ding_huo_tv, "担保交易");
            } else {
                gongQiuTv.setBackgroundResource(R.drawable.sheng_xian_qiu_gou_bg_shape);
                gongQiuTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));

                gongQiuTv.setText("求购");

                holder.setText(R.id.qu_ding_huo_tv, "查看详情");
            }
        }


        private void toInfo(GetShopInfoResponse.ShopGoodsEntity data) {
            Intent intent = new Intent(getContext(), FrozenGoodsDetailActivity.class);
            // Only the post id is passed, under the "data" key.
            intent.putExtra("data", data.getId());
            UserShopDetailActivity.this.startActivity(intent);
        }


        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_shop_frozen_goods_stores_layout;
        }
    }



}
