/*
 * Pages vertically through a list of videos handed over in the intent, starting at the given
 * index, with one XianVideoFragment per entry. The is_my_video flag hides the avatar button and is
 * passed on to every fragment. Each time a page is selected the following video is preloaded,
 * wrapping round to the first after the last. Back presses go to the video player first, and all
 * players are released when the activity is destroyed.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.VerticalViewPagerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.widget.VerticalViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.XianVideoFragment;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.werb.mediautilsdemo.MediaUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyXianVideoListInfoActivity extends BaseActivity {


    RelativeLayout mTopBarLayout;
    private ArrayList<XianVideoEntity> mVideoEntities;
    private VideoVerticalViewPagerAdapter mPagerAdapter;
    VerticalViewPager mViewPager;
    CircleImageView mAboutMeLayout;
    private boolean mIsMyVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_xian_video_list_info);
        ButterKnife.bind(this);

        // Read before loadData so the adapter's fragments pick up the right flag.
        mIsMyVideo = getIntent().getBooleanExtra("is_my_video", false);
        AppCommonUtils.setTopBarY(mTopBarLayout);
        setBackFinishId(R.id.back_to_finish);

        // Must run before the first preLoad, which reads mVideoEntities and the pager's current
        // item.
        loadData();

        if (mIsMyVideo) {
            mAboutMeLayout.setVisibility(View.GONE);
        } else {
            UserInfo userInfo = UserUtils.getCacheUserInfo();
            if (userInfo != null) {
                ImageHelper.display("http://images.example/uploads/pic/" + userInfo.getPhoto_100(), mAboutMeLayout);
            }
        }

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                preLoad();
            }
        });
        // The listener fires only on later page changes, so the starting page is preloaded here by
        // hand.
        preLoad();
    }

    // Preloads the video following the current page, wrapping around at the end
    private void preLoad() {
        if (mViewPager == null) {
            return;
        }
        if (ListUtils.isEmpty(mVideoEntities)) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        // Adding one and taking the remainder by size wraps round: with 3 videos on page 2, index
        // 0 is preloaded.
        XianVideoEntity data = mVideoEntities.get((currentItem + 1) % mVideoEntities.size());
        MediaUtils.preLoadVideo(KeyUrl.getVideoPath(data.getUid()) + data.getVideo());
    }

    protected void loadData() {
        // An absent or empty list returns early, leaving the pager without an adapter; preLoad
        // then returns at its empty check.
        mVideoEntities = (ArrayList<XianVideoEntity>) getIntent().getSerializableExtra("data_list");
        if (ListUtils.isEmpty(mVideoEntities)) {
            return;
        }
        mPagerAdapter = new VideoVerticalViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setDataList(mVideoEntities);
        // Keeps one page on either side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPagerAdapter);

        int position = getIntent().getIntExtra("position", 0);
        // Falls back to the first page when no position extra is given.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when the player does not
        // take it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_me_layout:
                startActivity(new Intent(getContext(), MyShengXianVideoActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases every player so playback does not outlive the screen.
        JZVideoPlayer.releaseAllVideos();
        EventUtils.unregister(this);
        super.onDestroy();
    }

    private class VideoVerticalViewPagerAdapter extends VerticalViewPagerAdapter<XianVideoEntity> {

        public VideoVerticalViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Fragment newFragment(int position) {
            XianVideoFragment xianVideoFragment = new XianVideoFragment();
            // With an empty list the fragment gets no arguments; the remainder keeps the index in
            // range otherwise.
            if (ListUtils.notEmpty(mDataList)) {
                Bundle args = new Bundle();
                args.putSerializable("data", mDataList.get(position % mDataList.size()));
                args.putBoolean("is_my_video", mIsMyVideo);
                args.putBoolean("show_publish", false);
                xianVideoFragment.setArguments(args);
            }
            return xianVideoFragment;
        }
    }
}
