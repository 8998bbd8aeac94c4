/*
 * Shows one car listing requested with the string passed in the intent's "data" extra. onCreate
 * binds the views, then loadData shows a loading dialog and calls get_car_info. A callback that
 * still finds its views bound hands the entity to setData. setData stores the entity in mInfo,
 * shows either a video thumbnail or a swipeable image gallery, and fills the route, time, message
 * and owner fields. onClick later reads mInfo to dial, open the owner's profile or play the video,
 * and reads mVideoThumb, which setData sets.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetCarInfoResponseEntity;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ViewPagerAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CirclePageIndicator;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class ZhuanXianCarDetailActivity extends BaseActivity {

    /**
     * Package-private so the ViewBinder can assign them; they are null before bind and after
     * unbind.
     */
    TextView mStartAddressTv;
    TextView mEndAddressTv;
    TextView mTimeTv;
    TextView mStartTimeTv;
    TextView mMessageTv;
    ImageView mUserHeadIv;
    TextView mUserNameTv;
    TextView mUserOtherInfoTv;
    MyViewPager mViewPager;
    CirclePageIndicator mIndicator;
    RelativeLayout mVideoLayout;
    RelativeLayout mImageLayout;
    ImageView mHeadVideoIv;
    /**
     * Set only by setData, and still null until a valid response arrives.
     */
    private GetCarInfoResponseEntity.CarEntity mInfo;
    /**
     * Built only on the video branch of setData, so it stays null when the listing shows images;
     * it is passed to the video player as the preview path.
     */
    private String mVideoThumb;

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_xian_car_detail);
        // Must follow setContentView so the binder can find the views.
        ButterKnife.bind(this);
        AppCommonUtils.setTopBarY(findViewById(R.id.top_bar));
        // The request starts only after binding, because its callbacks write to the bound views.
        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        // The extra is passed unchanged to get_car_info; if it is absent, the value is null.
        String data = getIntent().getStringExtra("data");
        HttpApiImpl.getApi().get_car_info(data, new OkHttpClientManager.ResultCallback<GetCarInfoResponseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Views are unbound once the activity has been destroyed
                if (mStartAddressTv == null) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetCarInfoResponseEntity response) {
                if (mStartAddressTv == null) {
                    return;
                }
                // The dialog is dismissed before the validity check, so it closes for both
                // accepted and rejected responses.
                dismissLoadingDialog();
                // isRightData decides whether the payload counts as success; otherwise the whole
                // response goes to the toast helper.
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(GetCarInfoResponseEntity.CarEntity info) {
        // Assigned before the null check. With a null entity, mInfo stays null and onClick returns
        // early for every click but back.
        mInfo = info;
        if (mInfo == null) {
            return;
        }
        // A non-empty video wins, and images are hidden even if the listing has some. With no
        // video and no images, both the video and image areas are hidden.
        if (TextUtils.isEmpty(info.getVideo())) {
            mVideoLayout.setVisibility(View.GONE);
            List<CommonImageEntity> imgs = info.getImgs();
            if (imgs != null && imgs.size() > 0) {
                // The base folder depends on the owner's uid, and each picture name is appended to
                // it; uid 7 and a.jpg give a base ending in "/car/7/" and a full address ending in
                // "/car/7/a.jpg".
                final String imgUrl = String.format("http://files.coldchain.example/uploads/car/%s/", info.getUid());
                mImageLayout.setVisibility(View.VISIBLE);
                // Holds the bare picture names in pager order; the full-screen viewer receives the
                // base, this list and the tapped index as separate extras.
                final ArrayList<String> images = new ArrayList<>();
                ArrayList<View> views = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    String imagePath = imgs.get(i).getPicture();
                    images.add(imagePath);
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageHelper.display(imgUrl + imagePath, imageView);
                    views.add(imageView);
                    // A final copy of the loop index, so each page opens the viewer at its own
                    // position; the third image sends item 2.
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
                            intent.putExtra("head_part", imgUrl);
                            intent.putExtra("image_part", images);
                            intent.putExtra("item", finalI);
                            startActivity(intent);
                        }
                    });
                }
                ViewPagerAdapter adapter = new ViewPagerAdapter(views);
                mViewPager.setAdapter(adapter);
                mIndicator.setViewPager(mViewPager);
            } else {
                mImageLayout.setVisibility(View.GONE);
            }
        } else {
            mImageLayout.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.VISIBLE);
            // Thumbnail address is the uid-based video image folder plus the 400 thumbnail name,
            // kept for the player launched from onClick.
            mVideoThumb = KeyUrl.getVideoImagePath(mInfo.getUid()) + info.getVideo_thumb_400();
            ImageHelper.display(mVideoThumb, mHeadVideoIv);
        }

        // The route and owner fields are filled on both media branches.
        String start = AppCommonUtils.formatZhuanXianAddress(mInfo.getStart_province_name(), mInfo.getStart_city_name(), mInfo.getStart_area_name());
        mStartAddressTv.setText(start);
        String end = AppCommonUtils.formatZhuanXianAddress(mInfo.getEnd_province_name(), mInfo.getEnd_city_name(), mInfo.getEnd_area_name());
        // The end address gets a fixed suffix appended.
        mEndAddressTv.setText(end + "(方向)");
        mTimeTv.setText(mInfo.getAddtime());
        mStartTimeTv.setText(mInfo.getStarttime());
        mMessageTv.setText(mInfo.getMessage());
        ImageHelper.display("http://files.coldchain.example/uploads/pic/" + mInfo.getPhoto_100(), mUserHeadIv);
        mUserNameTv.setText(mInfo.getTruename());
        // Three values are joined with slashes: length "4.2m", type "box" and number "A1" show as
        // "4.2m/box/A1". A null part appears as the text "null".
        mUserOtherInfoTv.setText(mInfo.getLength_name() + "/" + mInfo.getType_name() + "/" + mInfo.getNumber());
        // is_member_layout is looked up directly rather than through the binder.
        UserUtils.showMember(mInfo.getIs_member(), findViewById(R.id.is_member_layout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields that a still-pending request's callbacks check before
        // touching any view.
        ButterKnife.unbind(this);
    }

    /**
     * Wired by the ViewBinder for four ids. Clicks other than back are ignored until setData has
     * stored a non-null entity.
     */
    public void onClick(View v) {
        if (mInfo == null && v.getId() != R.id.back_to_finish) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_to_finish:
                finish();
                break;
            case R.id.dial_layout:
                // mInfo is non-null here because of the guard above.
                Utils.dial(mInfo.getMobile());
                break;
            case R.id.user_info_layout:
                UserUtils.toOtherUserInfo(mInfo.getUid());
                break;
            case R.id.head_video_iv:
                if (mInfo == null) {
                    return;
                }
                // The video address is the uid-based video folder plus the file name; uid 7 and
                // clip.mp4 give an address ending in "/video/7/clip.mp4".
                String videoPath = String.format("http://files.coldchain.example/uploads/video/%s/", mInfo.getUid()) + mInfo.getVideo();
                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("video_image_path", mVideoThumb);
                // The player receives the video address, the thumbnail from setData and the
                // TYPE_NET type.
                intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                startActivity(intent);
                break;
        }
    }
}
