/*
 * Shows a three-tab video screen: a ViewPager of three child fragments paired with a
 * MagicIndicator title strip, plus a progress bar animated by event-bus events. onCreateView binds
 * the views. onViewCreated registers for events and builds the pages, the navigator and the
 * indicator-to-pager link. onDestroyView releases players, unregisters and unbinds. Visibility,
 * whether from hide/show or from the user-visible hint, is passed to the pager's current page
 * through ViewPagerUtils. A show-progress event starts a Timer that advances the bar in random
 * steps each second until it passes 100, and a refresh event stops that Timer and resets the bar,
 * both through the shared mTimer field.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.fenneren.api.bean.eventbus.RefreshXianVideoListEvent;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.ext.titles.ScaleTransitionPagerTitleView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.entity.ChangeToRecommendVideoEvent;
import com.fentetia.refrigeration.entity.event.ShowVideoProgressBarEvent;
import com.fentetia.refrigeration.ui.SearchShengXianVideoActivity;
import com.fentetia.refrigeration.utils.ViewPagerUtils;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页生鲜视频第一层界面
 */
public class XianVideoIndexFragment extends BaseFragment {

    private static final String TAG = "XianVideoIndexFragment";
    /**
     * Set by the view binder and cleared on unbind, so the event handlers below check them for
     * null.
     */
    MagicIndicator magicIndicator;
    ViewPager mViewPager;
    RelativeLayout mTopBarLayout;
    ProgressBar mProgressBar;

    /**
     * The one running progress animation; each show event replaces it and the refresh event
     * cancels it.
     */
    private Timer mTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_xian_video_index_list, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        // Title order must match the fragment order below, because title index i switches the
        // pager to page i.
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("推荐");
        mTitleList.add("频道");
        mTitleList.add("关注");

        List<Fragment> fragments = new ArrayList<>();

        // 推荐
        XianVideoListFragment mXianVideoListFragment = new XianVideoListFragment();
        Bundle mBundle = new Bundle();
        // The list fragment reads this key and hides its back button when it is false.
        mBundle.putBoolean("show_back_btn", false);
        mXianVideoListFragment.setArguments(mBundle);
        fragments.add(mXianVideoListFragment);

        // 频道
        VideoChannelFragment mCircleFragment = new VideoChannelFragment();
        fragments.add(mCircleFragment);

        // 关注
        XianVideoStaggeredListFragment mXianVideoStaggeredListFragment = new XianVideoStaggeredListFragment();
        fragments.add(mXianVideoStaggeredListFragment);


        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mFragmentAdapter);
        // A limit equal to the page count keeps all three pages alive instead of recreating them
        // on swipes.
        mViewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(mTitleList, mViewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Pager swipes drive the indicator here, while title clicks drive the pager through the
        // navigator adapter's listener.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        setUserVisibleHint(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding through a transaction does not change the visible hint on its own, so it is
        // mapped here.
        setUserVisibleHint(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ViewPagerUtils.setCurrentFragmentVisible(mViewPager, isVisibleToUser);
    }

    @Subscribe
    public void onChangeToRecommendVideoEvent(ChangeToRecommendVideoEvent mChangeToRecommendVideoEvent) {
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onShowVideoProgressBarEvent(ShowVideoProgressBarEvent mShowVideoProgressBarEvent) {
        if (mProgressBar == null) {
            return;
        }
        // 显示进度条
        mProgressBar.setVisibility(View.VISIBLE);
        // 展示虚拟进度
        if (mTimer != null) {
            // Cancelling first keeps a single task writing to the bar when show events arrive
            // close together.
            mTimer.cancel();
        }
        // The task captures this local Timer, so it cancels its own timer even after mTimer points
        // to a newer one.
        final Timer timer = new Timer();
        mTimer = timer;
        timer.scheduleAtFixedRate(new TimerTask() {

            private int progress = 0;

            @Override
            public void run() {
                // Adds 0 to just under 25, truncated to int by the compound assignment; from 90, a
                // draw of 0.5 gives 102, which ends the run. Because four ticks stay under 100,
                // the bar needs at least five one-second ticks to finish.
                progress += Math.random() * 25;
                if (progress >= 100) {
                    timer.cancel();
                    // Timer tasks run off the main thread, so view changes are posted to it and
                    // recheck the bar, which may have been unbound by then.
                    runOnUiThread(() -> {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        progress = 0;
                    });
                } else {
                    runOnUiThread(() -> {
                        if (mProgressBar != null) {
                            mProgressBar.setProgress(progress);
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    @Subscribe
    public void onRefreshXianVideoListEvent(RefreshXianVideoListEvent mRefreshXianVideoListEvent) {
        // The timer is stopped before the view check so the animation ends even when the views are
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        // Both ids are the areas the view binder attaches this handler to.
        switch (view.getId()) {
            case R.id.search_layout:
                startActivity(new Intent(getContext(), SearchShengXianVideoActivity.class));
                break;
            case R.id.back_to_finish_layout:
                finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JZVideoPlayer.releaseAllVideos();
        // Unregistering before unbinding stops event delivery before the view fields are cleared.
        EventUtils.unregister(this);
        MediaUtils.releaseMediaPlayer();
        ButterKnife.unbind(this);
    }

    /**
     * 生鲜视频导航栏Adapter
     */
    public static class IndexShengXianNavigatorAdapter extends CommonNavigatorAdapter {

        /**
         * The adapter keeps the pager so each title view can switch it to its own page.
         */
        private final List<String> titleList;
        private final ViewPager viewPager;

        public IndexShengXianNavigatorAdapter(List<String> titleList, ViewPager mViewPager) {
            this.titleList = titleList;
            this.viewPager = mViewPager;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {

            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
            simplePagerTitleView.setText(titleList.get(index));
            simplePagerTitleView.setTextSize(19);
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
            simplePagerTitleView.setSelectedColor(Color.WHITE);
            // index is captured per title, so a click selects that title's page.
            simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
            int dp2px = DpUtils.dp2px(15);
            simplePagerTitleView.setPadding(dp2px, 0, dp2px, 0);
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // With MODE_EXACTLY the line width is used as given, and zero width and height draw no
            // underline, so selection shows only through the title colours.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(0);
            indicator.setLineWidth(0);
            return indicator;
        }


    }

}
