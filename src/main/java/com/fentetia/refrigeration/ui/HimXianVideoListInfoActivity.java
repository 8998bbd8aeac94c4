/*
 * Pages vertically through a list of videos passed in the "data_list" extra, one XianVideoFragment
 * per page, starting at the "position" extra. loadData reads the list, builds the adapter and
 * jumps to the start page. After that, each page change preloads the video that follows the
 * current one, wrapping from the last video to the first.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.VerticalViewPagerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.VerticalViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.XianVideoFragment;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;

public class HimXianVideoListInfoActivity extends BaseActivity   {

    RelativeLayout mTopBarLayout;
    VerticalViewPager mViewPager;
    private VideoVerticalViewPagerAdapter mPagerAdapter;
    private ArrayList<XianVideoEntity> mVideoEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_him_xian_video_list_info);
        ButterKnife.bind(this);
        AppCommonUtils.setTopBarY(mTopBarLayout);
        setBackFinishId(R.id.back_to_finish);
        // loadData runs before the page listener is attached, so the initial jump to the start
        // page does not reach preLoad.
        loadData();
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                preLoad();
            }
        });
    }

    private void preLoad() {
        if (mViewPager == null) {
            return;
        }
        if (ListUtils.isEmpty(mVideoEntities)) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        // The modulo wraps to the start: with 5 videos and page 4 (the last) showing, (4 + 1) % 5
        // = 0 preloads the first video.
        XianVideoEntity entity = mVideoEntities.get((currentItem + 1) % mVideoEntities.size());
        MediaUtils.preLoadVideo(KeyUrl.getVideoPath(entity.getUid()) + entity.getVideo());
    }

    protected void loadData() {
        mVideoEntities = (ArrayList<XianVideoEntity>) getIntent().getSerializableExtra("data_list");
        // With no list, a toast is shown and no adapter is set, so the pager stays empty and
        // preLoad returns at its own empty check.
        if (ListUtils.isEmpty(mVideoEntities)) {
            ToastUtils.showToast("视频列表为空");
            return;
        }

        mPagerAdapter = new VideoVerticalViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setDataList(mVideoEntities);
        // A limit of 1 keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPagerAdapter);
        //滚到要看的视频
        int position =  getIntent().getIntExtra("position", 0);
        // ViewPager clamps a position beyond the list to the last page.
        mViewPager.setCurrentItem(position);
    }


    @Override
    protected void onDestroy() {
        EventUtils.unregister(this);
        super.onDestroy();
    }


    private class VideoVerticalViewPagerAdapter extends VerticalViewPagerAdapter<XianVideoEntity> {

        public VideoVerticalViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A list that was never set counts as zero pages.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Fragment newFragment(int position) {
            Fragment fragment = new XianVideoFragment();
            if (ListUtils.notEmpty(mDataList)) {
                Bundle arguments = new Bundle();
                // The modulo keeps the index in range; with 3 videos, position 4 maps to index 1.
                // show_publish is set to false for each page.
                arguments.putSerializable("data", mDataList.get(position % mDataList.size()));
                arguments.putBoolean("show_publish", false);
                fragment.setArguments(arguments);
            }
            return fragment;
        }
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }
}
