/*
 * Shows one frozen-goods listing, whose id comes from the intent's "data" extra, and lets the user
 * act on it. onCreate binds the views and sets up the thumbnail list, then initIntent stores the
 * id before calling refreshUI. loadData requests the listing and passes a good response to
 * setData. setData fills either an image carousel with thumbnails or a video preview, then the
 * text and the seller's shop details, and keeps the result in mInfo. The click handlers read mInfo
 * and do nothing until it is set. mImgUrl and mImagesBig are shared by carousel pages and list
 * rows, so either one can open the full-screen viewer at the same index.
 */
package com.fentetia.refrigeration.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetFrozenGoodsInfoResponse;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ListImageAdapter;
import com.fentetia.refrigeration.adapter.ViewPagerAdapter;
import com.fentetia.refrigeration.dialog.DanBaoDingHuoDialog;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.PlatformDanBaoRuleActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.MarketUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CirclePageIndicator;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrozenGoodsDetailActivity extends BaseRefreshActivity {

    /**
     * Package-private so the generated binder in this package can assign these fields directly.
     */
    MyViewPager mViewPager;
    CirclePageIndicator mIndicator;
    RelativeLayout mImageLayout;
    RelativeLayout mVideoLayout;
    TextView mContentTv;
    ImageView mUserHeadIv;
    TextView mUserNameTv;
    TextView mCompanyNameTv;
    TextView mGoodsCountTv;
    ImageView mHeadVideoIv;
    TextView mDanBaoDingHuoTv;
    TopBar mTopBar;
    RelativeLayout mXianShiDanBaoLayout;
    MyListView mImageListView;
    TextView chatLayout;
    TextView dialMasterTv;

    /**
     * Null when the extra is absent; loadData then ends the refresh without making a request.
     */
    private String mGoodsId;
    private String mImgUrl;
    /**
     * Holds bare picture names without the mImgUrl prefix. The viewer receives the prefix and the
     * names as separate extras.
     */
    private ArrayList<String> mImagesBig;
    /**
     * Full thumbnail URL, kept so the video player can show it as the preview image.
     */
    private String mVideoThumb;
    private ListImageAdapter mListImageAdapter;
    /**
     * Stays null until a response arrives with info, and each click branch except the
     * guarantee-rules one checks it first.
     */
    private GetFrozenGoodsInfoResponse.FrozenGoodsInfo mInfo;
    LinearLayout mUserShopLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_goods_detail);
        // Must follow setContentView, because binding looks up views in the layout it inflates.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        AppCommonUtils.setTopBarY(mTopBar, findViewById(R.id.back_to_finish));
        setBackFinishId(R.id.back_to_finish);
        mListImageAdapter = new ListImageAdapter();
        mImageListView.setAdapter(mListImageAdapter);
        // The row position indexes mImagesBig, which setData fills in the same order as the list
        // rows.
        mImageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showBigImage(mImgUrl, mImagesBig, position);
            }
        });
        // Runs after the adapter is attached, because loading the listing ends in setData filling
        // mListImageAdapter.
        initIntent(getIntent());
        // When isNeedGone is false, dialMasterTv is made visible and chatLayout keeps its layout
        // visibility.
        if (MarketUtils.isNeedGone()) {
            chatLayout.setVisibility(View.GONE);
            dialMasterTv.setVisibility(View.GONE);
        } else {
            dialMasterTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the current screen for a new listing id. Old content stays until setData replaces
        // it.
        initIntent(intent);
    }

    private void initIntent(Intent intent) {
        mGoodsId = intent.getStringExtra("data");
        refreshUI();
    }

    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(mGoodsId)) {
            // false marks the refresh as failed. The success path below passes true.
            stopAndDismiss(false);
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().get_frozen_goods_info(mGoodsId, new OkHttpClientManager.ResultCallback<GetFrozenGoodsInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetFrozenGoodsInfoResponse response) {
                // Called before the data check, so the loading state ends even when the server
                // returns an error payload, which is then shown as a toast.
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(GetFrozenGoodsInfoResponse.FrozenGoodsInfo info) {
        this.mInfo = info;
        // With null info only mInfo changes, so earlier content stays on screen while the click
        // handlers stop acting.
        if (this.mInfo == null) {
            return;
        }

        UserUtils.initChatOneChat(findViewById(R.id.chat_layout), mInfo.getUid(), "");
        GetFrozenGoodsInfoResponse.FrozenGoodsInfo.UserShopInfo shopInfo = info.getShop();
        UserUtils.showMember(shopInfo.getIs_member(), findViewById(R.id.is_member_layout));
        // A non-empty video wins: the video preview is shown and the image carousel is hidden.
        // Images are used only when there is no video.
        if (TextUtils.isEmpty(info.getVideo())) {
            mVideoLayout.setVisibility(View.GONE);
            // 有图片，则设置图片轮播
            List<CommonImageEntity> imgs = info.getImgs();
            if (imgs != null && imgs.size() > 0) {
                // Pictures are stored under a directory per user id, so every image URL is this
                // prefix plus the picture name.
                mImgUrl = String.format("http://media.frozen-market.example/uploads/frozen_goods/%s/", info.getUid());
                mImageLayout.setVisibility(View.VISIBLE);
                mImagesBig = new ArrayList<>();
                ArrayList<String> imagesSmall = new ArrayList<>();
                ArrayList<View> views = new ArrayList<>();
                // Builds three lists in the same order: names, full URLs and page views. For
                // example, pictures a and b give mImagesBig [a, b] and list rows [prefix+a,
                // prefix+b], and tapping the second page or second row opens the viewer at index
                // 1.
                for (int i = 0; i < imgs.size(); i++) {
                    String img = imgs.get(i).getPicture();
                    mImagesBig.add(img);
                    ImageView imgView = new ImageView(getContext());
                    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageHelper.display(mImgUrl + img, imgView);
                    imagesSmall.add(mImgUrl + img);
                    views.add(imgView);
                    // The anonymous listener can capture only an effectively final local, so each
                    // page gets its own copy of the index.
                    final int finalI = i;
                    imgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showBigImage(mImgUrl, mImagesBig, finalI);
                        }
                    });
                }

                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
                mViewPager.setAdapter(viewPagerAdapter);
                // Attached after the adapter is set, so the indicator reads a pager that already
                // has its pages.
                mIndicator.setViewPager(mViewPager);
                mViewPager.setCurrentItem(0);
                // Replaces earlier rows, so a reload or a new intent does not append thumbnails to
                // those of a previous listing.
                mListImageAdapter.clearAndAddAll(imagesSmall);
            } else {
                mImageLayout.setVisibility(View.GONE);
            }
        } else {
            mImageLayout.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.VISIBLE);
            mVideoThumb = KeyUrl.getVideoImagePath(mInfo.getUid()) + info.getVideo_thumb_400();
            ImageHelper.display(mVideoThumb, mHeadVideoIv);
        }
        // getTelSpan2 builds spans from the content and the user id. The custom movement method is
        // what makes those spans respond to taps.
        SpannableString span = SpannableStringUtils.getTelSpan2(info.getContent(), info.getUid());
        mContentTv.setText(span);
        mContentTv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        mUserNameTv.setText(shopInfo.getTruename());
        mCompanyNameTv.setText(shopInfo.getCompany_name());
        // A fixed Locale.CHINA keeps the number formatting the same whatever the device locale is.
        mGoodsCountTv.setText(String.format(Locale.CHINA, "动态：%d", shopInfo.getCount()));
        ImageHelper.display("http://media.frozen-market.example/uploads/pic/" + shopInfo.getPhoto_100(), mUserHeadIv);
        if (AppCommonUtils.isSupply(info.getSupply_status())) {
            mDanBaoDingHuoTv.setVisibility(View.VISIBLE);
            mXianShiDanBaoLayout.setVisibility(View.VISIBLE);
        } else {
            mDanBaoDingHuoTv.setVisibility(View.GONE);
            mXianShiDanBaoLayout.setVisibility(View.GONE);
        }
        // Always shown, regardless of the supply status above
        mDanBaoDingHuoTv.setVisibility(View.VISIBLE);
        mXianShiDanBaoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for an empty list. Otherwise it passes the path prefix, the bare names and the
     * starting position, and the viewer joins prefix and name.
     */
    private void showBigImage(String path, ArrayList<String> images, int position) {
        if (AppCommonUtils.isEmpty(images)) {
            return;
        }
        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
        intent.putExtra("head_part", path);
        intent.putExtra("image_part", images);
        intent.putExtra("item", position);
        startActivity(intent);
    }

    @Override
    protected boolean hasLoadMore() {
        return false;
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    /**
     * Reached only through the binder's debouncing listeners, and it branches on the id of the
     * clicked view.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_video_iv:
                if (mInfo == null) {
                    return;
                }
                // The video sits in a directory per user id, like the images, and the saved
                // thumbnail URL goes along as the preview.
                String videoPath = String.format("http://media.frozen-market.example/uploads/video/%s/", mInfo.getUid()) + mInfo.getVideo();
                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("video_image_path", mVideoThumb);
                // TYPE_NET tells the player the path is a network address, not a local file.
                intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                startActivity(intent);
                break;
            case R.id.xian_shi_dan_bao_layout:
                startActivity(new Intent(getContext(), PlatformDanBaoRuleActivity.class));
                break;
            case R.id.dan_bao_ding_huo_tv:
                if (mInfo == null) {
                    return;
                }
                DanBaoDingHuoDialog danBaoDingHuoDialog = new DanBaoDingHuoDialog(this);
                // The dialog receives the whole loaded listing, which is why this branch needs
                // mInfo.
                danBaoDingHuoDialog.setInfo(mInfo);
                danBaoDingHuoDialog.show();
                break;
            case R.id.dial_master_tv:
                if (mInfo == null) {
                    return;
                }
                // Dials the listing's mobile number through the shared helper.
                Utils.dial(mInfo.getMobile());
                break;
            case R.id.into_shop_layout:
                if (mInfo == null) {
                    return;
                }
                Intent intent1 = new Intent(getContext(), UserShopDetailActivity.class);
                // The shop screen is opened by the seller's user id, the same id used to build the
                // media paths above.
                intent1.putExtra("uid", mInfo.getUid());
                startActivity(intent1);
                break;
        }
    }
}
