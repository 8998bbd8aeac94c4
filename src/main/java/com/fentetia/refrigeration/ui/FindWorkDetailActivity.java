/*
 * Shows one job posting on a refreshable screen. The posting id comes from the "data" intent extra
 * in onCreate or onNewIntent; initIntent stores it and calls the base class's refreshUI. loadData
 * fetches the job info for that id and passes it to setData, which fills either an image pager or
 * a video thumbnail, the content text, the poster's card, the pay fields and the welfare tags. The
 * fetched entity is kept in mInfo, and onClick reads it to open the poster's page, their user info
 * or the video player. Until a posting has loaded, those clicks do nothing.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetJobInfoResponse;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.FlowLayout;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagAdapter;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ShopGoodsAddressAdapter;
import com.fentetia.refrigeration.adapter.ViewPagerAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CirclePageIndicator;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class FindWorkDetailActivity extends BaseRefreshActivity {

    /**
     * Package-private so that the view binder can assign these fields in bind and null them in
     * unbind.
     */
    MyViewPager mViewPager;
    CirclePageIndicator mIndicator;
    RelativeLayout mImageLayout;
    RelativeLayout mVideoLayout;
    TextView mContentTv;
    LinearLayout mUserShopLayout;
    ImageView mUserHeadIv;
    TextView mUserNameTv;
    TextView mCompanyNameTv;
    TextView mGoodsCountTv;
    ImageView mHeadVideoIv;

    TopBar mTopBar;

    TagFlowLayout mTagLayout;
    TextView mSalaryTv;
    TextView mDealTypeTv;
    TextView mEducationTv;


    /**
     * Posting id read from the "data" extra. If it is null or empty, loadData ends without sending
     * a request.
     */
    private String mGoodsId;

    /**
     * Resolved thumbnail URL. It is set only when the posting has a video, and is then passed to
     * the player as its preview image.
     */
    private String mVideoThumb;
    /**
     * Raw picture paths in pager order. An index into this list equals the position of the
     * matching pager page.
     */
    private ArrayList<String> mImagesBig;

    private ShopGoodsAddressAdapter mAddressAdapter;
    private WelfareAdapter mWelfareSelector;

    /**
     * Most recent entity from setData. It is null before any load and after a response without
     * info, and every onClick case checks it.
     */
    private GetJobInfoResponse.JobInfoEntity mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_work_detail);

        // Must run after setContentView has inflated the layout and before mTopBar or mTagLayout
        // are used, because the binder assigns them here.
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);
        AppCommonUtils.setTopBarY(mTopBar, findViewById(R.id.back_to_finish));
        setBackFinishId(R.id.back_to_finish);

        mAddressAdapter = new ShopGoodsAddressAdapter();
        // The adapters are created before initIntent, so setData can fill them once a response
        // arrives.
        mWelfareSelector = new WelfareAdapter();
        mTagLayout.setAdapter(mWelfareSelector);

        initIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for another posting: the new intent's id replaces mGoodsId and the
        // screen refreshes.
        initIntent(intent);
    }

    private void initIntent(Intent intent) {
        mGoodsId = intent.getStringExtra("data");
        refreshUI();
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void loadData() {
        // A null or empty id finishes the refresh as unsuccessful without calling the API.
        if (TextUtils.isEmpty(mGoodsId)) {
            stopAndDismiss(false);
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().get_job_info(mGoodsId, new OkHttpClientManager.ResultCallback<GetJobInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetJobInfoResponse response) {
                // The request completed, so the refresh ends as successful even when isRightData
                // rejects the payload; that case shows a toast instead of data.
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(GetJobInfoResponse.JobInfoEntity jobEntity) {
        mInfo = jobEntity;
        // A null entity leaves the earlier views as they were. mInfo is now null, though, so the
        // click actions are disabled.
        if (mInfo == null) {
            return;
        }
        UserUtils.initChatOneChat(findViewById(R.id.chat_layout), mInfo.getUid(), "");
        UserUtils.showMember(jobEntity.getIs_member(), findViewById(R.id.is_member_layout));
        // An empty or null video field chooses the image pager; otherwise the image area is hidden
        // and only the video thumbnail is shown.
        if (TextUtils.isEmpty(jobEntity.getVideo())) {
            showImage(jobEntity);
        } else {
            mImageLayout.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.VISIBLE);

            mVideoThumb = KeyUrl.getRealUrl(mInfo.getVideo_thumb());
            ImageHelper.display(mVideoThumb, mHeadVideoIv);
        }
        // Builds the spanned content from the text and the poster's uid. The custom movement
        // method is what lets clickable spans in the TextView respond to taps.
        SpannableString content = SpannableStringUtils.getTelSpan2(jobEntity.getContent(), jobEntity.getUid());
        mContentTv.setText(content);
        mContentTv.setMovementMethod(CustomLinkMovementMethod.getInstance());

        mAddressAdapter.clearAndAddAll(jobEntity.getCompany_address());

        mUserShopLayout.setVisibility(View.VISIBLE);
        ImageHelper.display(KeyUrl.getRealUrl(mInfo.getPhoto_50()), mUserHeadIv);
        mUserNameTv.setText(jobEntity.getTruename());
        mCompanyNameTv.setText(jobEntity.getCompany_name());
        // Prefixes the posting count with a label; for example, a count of 3 shows "招聘信息：3".
        mGoodsCountTv.setText("招聘信息："+jobEntity.getJob_count());

        mSalaryTv.setText(jobEntity.getSalary());
        mDealTypeTv.setText(jobEntity.getSettlement_method());
        mEducationTv.setText(jobEntity.getEducation());

        // Replaces the tags from any earlier posting with this posting's welfare list.
        mWelfareSelector.clearAndAddAll(jobEntity.getWelfare());
    }

    private void showImage(GetJobInfoResponse.JobInfoEntity info) {
        mVideoLayout.setVisibility(View.GONE);
        final List<CommonImageEntity> list = info.getImgs();
        // A null or empty list hides the image area and returns. In that case mImagesBig keeps
        // whatever an earlier call stored.
        if (list == null || list.size() <= 0) {
            mImageLayout.setVisibility(View.GONE);
            return;
        }
        mImageLayout.setVisibility(View.VISIBLE);
        // A new list on every call keeps the tap indexes in step with the pages built below.
        mImagesBig = new ArrayList<>();
        ArrayList<View> viewList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so the listener can capture it; the loop counter itself
            // cannot be captured.
            final int finalI = i;
            String imageUrl = list.get(i).getPicture();
            // The raw path is kept for the full-screen viewer, while the view loads the URL
            // resolved by KeyUrl.getRealUrl.
            mImagesBig.add(imageUrl);
            final ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageHelper.display(KeyUrl.getRealUrl(imageUrl), image);
            viewList.add(image);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole list and the tapped position. Tapping the third page, for
                    // example, opens the viewer at item 2.
                    showBigImage(mImagesBig, finalI, image);
                }
            });
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        mViewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, and the pager is then reset to the
        // first page for the new posting.
        mIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    private void showBigImage(ArrayList<String> imagesBig, int item, ImageView image) {
        // Does nothing if no image paths are stored.
        if (AppCommonUtils.isEmpty(imagesBig)) {
            return;
        }
        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
        intent.putExtra("head_part", "http://img.example");
        intent.putExtra("image_part", imagesBig);
        intent.putExtra("item", item);
        // The tapped ImageView goes along with the intent to AppCommonUtils.startActivity.
        AppCommonUtils.startActivity(intent, image, this);
    }

    @Override
    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * Called by the three debounced listeners the binder attached. Each case returns early while
     * no posting is loaded.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.into_shop_layout:
                if (mInfo == null) return;
                // The intent variable declared in this case is assigned again in the head_video_iv
                // case. Both cases share the switch's single scope, and each assigns the variable
                // before using it.
                Intent intent = new Intent(getContext(), UserZhaoPinIndexActivity.class);
                intent.putExtra("uid", mInfo.getUid());
                startActivity(intent);
                break;
            case R.id.dial_master_tv:
                if (mInfo == null) return;
                UserUtils.toOtherUserInfo(mInfo.getUid());
                break;
            case R.id.head_video_iv:
                if (mInfo == null) return;
                intent = new Intent(getContext(), VideoPlayerActivity.class);
                // The stored video path is resolved to a full URL here. The thumbnail reuses the
                // URL that setData resolved earlier.
                intent.putExtra("video_path", KeyUrl.getRealUrl(mInfo.getVideo()));
                intent.putExtra("video_image_path", mVideoThumb);
                intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                startActivity(intent);
                break;
        }
    }

    /**
     * Static, so it keeps no reference to the activity. It renders each welfare string as one tag
     * view.
     */
    public static class WelfareAdapter extends TagAdapter<String> {

        @Override
        public View getView(FlowLayout parent, int position, String entity) {
            // Inflated with parent false, so the parent only supplies layout parameters; the view
            // is returned unattached.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare_list_layout, parent, false);
            TextView content = (TextView) view.findViewById(R.id.content_tv);
            content.setText(entity);
            return view;
        }
    }

}
