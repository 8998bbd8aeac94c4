/*
 * Builds a two-row screen on a ParentRecyclerView: a head row with an auto-scrolling ad banner and
 * shortcut tiles that open other screens, and a body row with a five-tab ViewPager of child
 * fragments under a search bar that appears on scroll. WuLiuIndexMultiTypeAdapter binds both rows
 * and keeps references to their views and to the selected tab's fragment, which the fragment reads
 * back. The scroll listener shows the floating search bar and pauses the banner once the body
 * reaches the top, and loadData refreshes the selected tab. Banner ads come from an in-memory
 * cache, a disk cache when offline, or the network, in that order. Banner auto-scroll is started
 * and stopped by scrolling and by the show, hide, pause and resume callbacks.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AdBean;
import com.fenneren.api.bean.GetIndexListResponse;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.base.FragmentViewPagerStateAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfiniteViewPager;
import com.fenneren.thirdpartlibrary.common.widget.indicator.CirclePageIndicator;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.MultiItemData;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.RecyclerViewType;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AdAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;
import com.fentetia.refrigeration.ui.CheLiangFuWuActivity;
import com.fentetia.refrigeration.ui.CheZhuZhaoHuoActivity;
import com.fentetia.refrigeration.ui.HuoDongActivity;
import com.fentetia.refrigeration.ui.SearchSourceActivity;
import com.fentetia.refrigeration.ui.WuLiuGongSiActivity;
import com.fentetia.refrigeration.ui.ZhuanXianCarActivity;
import com.fentetia.refrigeration.ui.aboutme.InvitePrizeActivity;
import com.fentetia.refrigeration.ui.aboutme.MyVipActivity;
import com.fentetia.refrigeration.ui.discover.function.DriverRecruitmentActivity;
import com.fentetia.refrigeration.ui.discover.function.ExposureListActivity;
import com.fentetia.refrigeration.ui.goodsmaster.MyCarFragment;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class WuLiuRecommendFragment extends BaseNewRefreshFragment {

    /**
     * Bound by ButterKnife in onCreateView and set to null in onDestroyView, so it is only usable
     * between those two calls.
     */
    @Bind(R.id.parent_recycler_view)
    ParentRecyclerView mParentRecyclerView;

    /**
     * Created in onViewCreated and null before it, which is why startTask and stopTask check it.
     */
    private WuLiuIndexMultiTypeAdapter mIndexMultiTypeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wu_liu_recommend, container, false);
        // Binding here, before onViewCreated runs, is what lets onViewCreated use
        // mParentRecyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list always holds exactly two entries, HEAD then BODY, so the parent list shows one
        // head row above one body row.
        List<MultiItemData> multiItemDataList = new ArrayList<>();
        multiItemDataList.add(new MultiItemData(RecyclerViewType.HEAD));
        multiItemDataList.add(new MultiItemData(RecyclerViewType.BODY));

        mIndexMultiTypeAdapter = new WuLiuIndexMultiTypeAdapter(multiItemDataList);
        mParentRecyclerView.setAdapter(mIndexMultiTypeAdapter);

        mParentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int[] mFloatLocation = new int[2];
            // The parent tab bar height, 45dp converted to pixels once when the listener is
            // created.
            private int parentTabBarHeight = DpUtils.dp2px(45);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View floatingSearchLayout = mIndexMultiTypeAdapter.floatingSearchLayout;
                // Null until convert has bound the BODY row, so early scroll events are ignored.
                if (floatingSearchLayout == null) {
                    return;
                }
                // getLocationOnScreen writes x and y into the reused two-element array, so no
                // array is allocated on each scroll event.
                floatingSearchLayout.getLocationOnScreen(mFloatLocation);
                // The threshold is the status bar height plus 15dp plus the 45dp tab bar; with a
                // 72px status bar at density 3 it is 72 + 45 + 135 = 252px, so a search bar whose
                // top is at y=250 is shown and the banner paused, while one at y=300 is hidden and
                // the banner resumed.
                if (mFloatLocation[1] <= BarUtils.getStatusBarHeight() + DpUtils.dp2px(15) + parentTabBarHeight) {
                    floatingSearchLayout.setVisibility(View.VISIBLE);
                    stopTask();
                } else {
                    floatingSearchLayout.setVisibility(View.GONE);
                    startTask();
                }
            }
        });
    }

    /**
     * Refreshes only the selected tab's fragment; if no BODY row has been bound yet, it returns
     * early and the refresh indicator is not dismissed here.
     */
    @Override
    protected void loadData() {
        if (mIndexMultiTypeAdapter.currentFragment == null) {
            return;
        }
        ((BaseNewRefreshFragment)mIndexMultiTypeAdapter.currentFragment).refreshUI();
        // The indicator is dismissed on a fixed one-second delay, not when the child's refreshUI
        // completes.
        mParentRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAndDismiss(true);
            }
        }, 1000);
    }

    /**
     * Wired to publish_layout by the ViewBinder; makes the same FaHuoUtils.fahuo() call as the
     * huo_zhu_fa_huo_layout tile.
     */
    @OnClick(R.id.publish_layout)
    public void onViewClicked() {
        FaHuoUtils.fahuo();
    }

    /**
     * Binds the HEAD and BODY rows to their layouts and keeps their views in the fields below, so
     * the enclosing fragment can reach the banner, the floating search bar and the selected tab.
     * It is also the click handler for every tile and search bar.
     */
    public class WuLiuIndexMultiTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemData, BaseViewHolder> implements View.OnClickListener {

        View headBannerLayout;
        InfiniteViewPager adViewPager;
        CirclePageIndicator adIndicator;
        MagicIndicator magicIndicator;
        ViewPager magicViewPager;
        /**
         * Read by the fragment's scroll listener and loadData; both stay null until the BODY row
         * is bound.
         */
        public View floatingSearchLayout;
        public Fragment currentFragment;

        /**
         * One pager adapter is reused; setAdData replaces its contents instead of creating a new
         * adapter.
         */
        AdAdapter mPagerAdapter = new AdAdapter();

        public WuLiuIndexMultiTypeAdapter(List<MultiItemData> data) {
            super(data);
            // Each item's type status selects the layout: HEAD items inflate the head layout and
            // BODY items the body layout.
            addItemType(RecyclerViewType.HEAD.status, R.layout.item_wu_liu_scroll_head);
            addItemType(RecyclerViewType.BODY.status, R.layout.item_wu_liu_scroll_body);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemData multiItemData) {

            // Both row layouts contain a search_layout, so it is wired for every row before the
            // type check.
            helper.getView(R.id.search_layout).setOnClickListener(this);

            if (helper.getItemViewType() == RecyclerViewType.HEAD.status) {
                this.headBannerLayout = helper.getView(R.id.head_banner_layout);
                this.adViewPager = helper.getView(R.id.ad_view_pager);
                this.adIndicator = helper.getView(R.id.ad_indicator);

                // The banner height is the screen width minus a 15dp margin on each side, divided
                // by 2.5; for a 1080px-wide screen at density 3 this is (1080 - 90) / 2.5 = 396px.
                int width = (int) ((ScreenUtils.getScreenWidth(getApplicationContext()) - DpUtils.dp2px(15, getContext()) * 2) / 2.5);
                ViewGroup.LayoutParams layoutParams = headBannerLayout.getLayoutParams();
                layoutParams.height = width;
                headBannerLayout.setLayoutParams(layoutParams);
                // Called only after the banner views are stored, because setAdData, possibly run
                // from a later network callback, uses those fields.
                getAdData();

                helper.getView(R.id.che_zhu_zhao_huo_layout).setOnClickListener(this);
                helper.getView(R.id.huo_zhu_fa_huo_layout).setOnClickListener(this);
                helper.getView(R.id.ban_che_zhuan_xian_layout).setOnClickListener(this);
                helper.getView(R.id.wu_liu_gong_si_layout).setOnClickListener(this);
                helper.getView(R.id.che_liang_fu_wu_layout).setOnClickListener(this);
                helper.getView(R.id.si_ji_zhao_pin_layout).setOnClickListener(this);
                helper.getView(R.id.index_chengxin_layout).setOnClickListener(this);
                helper.getView(R.id.yao_qing_you_jiang_layout).setOnClickListener(this);
                helper.getView(R.id.fen_xiang_you_jiang_icon).setOnClickListener(this);
                helper.getView(R.id.index_vip_layout).setOnClickListener(this);
            } else if (helper.getItemViewType() == RecyclerViewType.BODY.status) {

                this.floatingSearchLayout = helper.getView(R.id.search_layout);
                this.magicIndicator = helper.getView(R.id.magic_indicator);
                this.magicViewPager = helper.getView(R.id.magic_view_pager);

                // Five tab titles; their order must match the fragments list below and the
                // position cases in onPageSelected.
                final List<String> mStringList = new ArrayList<>(5);
                mStringList.add("当天货源");
                mStringList.add("订阅路线");
                mStringList.add("发车管理");
                mStringList.add("运输单");
                mStringList.add("保单");

                final List<Fragment> fragments = new ArrayList<>(mStringList.size());

                // The first tab is given the parent list view and arguments that hide its publish
                // control and show its search.
                UnionBuySaleFragment fragment = new UnionBuySaleFragment();
                fragment.setParentListView(mParentRecyclerView);
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_publish", false);
                bundle.putBoolean("show_search", true);
                fragment.setArguments(bundle);
                fragments.add(fragment);

                fragments.add(new NoticeRouteFragment());

                fragments.add(new MyCarFragment());

                fragments.add(InformationHallFragment.newInstance("运输单"));

                fragments.add(new MyInsuranceOrderFragment());

                FragmentViewPagerStateAdapter adapter = new FragmentViewPagerStateAdapter(getChildFragmentManager(), mStringList, fragments);

                magicViewPager.setAdapter(adapter);
                magicViewPager.setOffscreenPageLimit(mStringList.size()); //预加载fragment,以便获取到fragment

                CommonNavigator navigator = new CommonNavigator(getContext());
                navigator.setScrollPivotX(0.65f);

                navigator.setAdapter(new IndexShengXianNavigatorAdapter(mStringList, magicViewPager));
                magicIndicator.setNavigator(navigator);
                // ViewPagerHelper.bind forwards the pager's scroll and selection events to the
                // indicator, so the highlighted title follows swipes.
                ViewPagerHelper.bind(magicIndicator, magicViewPager);

                // The first tab counts as current until a page is selected, so loadData has a
                // target as soon as the row is bound.
                currentFragment = fragment;

                magicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (CommonUtils.isEmpty(fragments)) {
                            return;
                        }
                        // Each page switch updates currentFragment and hands the parent list that
                        // tab's child list view; position 1 has no case, so the parent receives
                        // null for that tab.
                        currentFragment = fragments.get(position);
                        ChildRecyclerView childRecyclerView = null;
                        switch (position) {
                            case 0:
                                childRecyclerView = ((UnionBuySaleFragment)currentFragment).mListView;
                                break;
                            case 2:
                                childRecyclerView = ((MyCarFragment) currentFragment).mListView;
                                break;
                            case 3:
                                childRecyclerView = ((InformationHallFragment) currentFragment).getChildRecyclerView();
                                break;
                            case 4:
                                childRecyclerView = ((MyInsuranceOrderFragment) currentFragment).mListView;
                                break;
                        }
                        mParentRecyclerView.setChildRecyclerView(childRecyclerView);
                    }
                });

            }
        }


        /**
         * 轮播广告
         */
        private void getAdData() {
            // Checks sources in order: ads already held in AppCache, then the disk cache when
            // there is no network, then a network request. The banner is hidden whenever no ads
            // are found.
            if (CommonUtils.notEmpty(AppCache.getAd_list())) {
                setAdData(AppCache.getAd_list());
                return;
            }
            if (!NetUtils.isNetworkConnected()) {
                String[] cachePaths = new String[1];
                cachePaths[0] = "c=index&m=get_index_list";
                // Reads the cached response under the same key that onResponse writes with
                // setCacheData.
                GetIndexListResponse response = CacheUtils.getCacheData(GetIndexListResponse.class, cachePaths);
                if (HttpUtils.isRightData(response)) {
                    setAdData(response.getAd());
                } else {
                    setAdData(null);
                }
                return;
            }
            HttpApiImpl.getApi().get_index_list(1, "", new OkHttpClientManager.ResultCallback<GetIndexListResponse>() {
                @Override
                public void onError(Request request, Exception e) {
                    setAdData(null);
                }

                @Override
                public void onResponse(GetIndexListResponse response) {
                    if (HttpUtils.isRightData(response)) {
                        setAdData(response.getAd());
                        // A good response fills both the disk cache for offline use and AppCache,
                        // so later binds skip the request.
                        CacheUtils.setCacheData(response, "c=index&m=get_index_list");
                        AppCache.setAd_list(response.getAd());
                    } else {
                        setAdData(null);
                    }
                }
            });
        }

        /**
         * Shows the banner, refills the shared adapter and starts auto-scroll when the list is
         * non-empty; a null or empty list hides the whole banner area. It relies on convert having
         * already set headBannerLayout, adViewPager and adIndicator.
         */
        private void setAdData(List<AdBean> ad_list) {
            if (AppCommonUtils.notEmpty(ad_list)) {
                headBannerLayout.setVisibility(View.VISIBLE);
                mPagerAdapter.clearAndAddAll(ad_list);
                // The adapter is assigned again after clearAndAddAll so the pager reads the
                // replaced list.
                adViewPager.setAdapter(mPagerAdapter);
                adViewPager.startAutoScroll();
                adIndicator.setViewPager(adViewPager);
            } else {
                headBannerLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Every tile and search tap is dropped unless UserUtils.checkLogin() returns true.
            if (!UserUtils.checkLogin()) {
                return;
            }
            // Any view id not listed below falls through with no action.
            switch (v.getId()) {
                case R.id.ban_che_zhuan_xian_layout:
                    startActivity(new Intent(getApplicationContext(), ZhuanXianCarActivity.class));
                    break;
                case R.id.che_liang_fu_wu_layout:
                    startActivity(new Intent(getApplicationContext(), CheLiangFuWuActivity.class));
                    break;
                case R.id.che_zhu_zhao_huo_layout:
                    startActivity(new Intent(getContext(), CheZhuZhaoHuoActivity.class));
                    break;
                case R.id.fen_xiang_you_jiang_icon:
                    startActivity(new Intent(getApplicationContext(), HuoDongActivity.class));
                    break;
                case R.id.huo_zhu_fa_huo_layout:
                    FaHuoUtils.fahuo();
                    break;
                case R.id.index_chengxin_layout:
                    startActivity(new Intent(getApplicationContext(), ExposureListActivity.class));
                    break;
                case R.id.index_vip_layout:
                    startActivity(new Intent(getApplicationContext(), MyVipActivity.class));
                    break;
                case R.id.search_layout:
                    startActivity(new Intent(getContext(), SearchSourceActivity.class));
                    break;
                case R.id.si_ji_zhao_pin_layout:
                    startActivity(new Intent(getApplicationContext(), DriverRecruitmentActivity.class));
                    break;
                case R.id.wu_liu_gong_si_layout:
                    startActivity(new Intent(getApplicationContext(), WuLiuGongSiActivity.class));
                    break;
                case R.id.yao_qing_you_jiang_layout:
                    startActivity(new Intent(getApplicationContext(), InvitePrizeActivity.class));
                    break;
            }
        }
    }

    /**
     * Starts banner auto-scroll only if it is not already running. It does nothing before the
     * adapter exists or before the HEAD row has bound adViewPager.
     */
    private void startTask() {
        if (mIndexMultiTypeAdapter == null) {
            return;
        }
        if (mIndexMultiTypeAdapter.adViewPager != null && !mIndexMultiTypeAdapter.adViewPager.isAutoScroll()) {
            mIndexMultiTypeAdapter.adViewPager.startAutoScroll();
        }
    }

    /**
     * Stops banner auto-scroll only while it is running, with the same null guards as startTask.
     */
    private void stopTask() {
        if (mIndexMultiTypeAdapter == null) {
            return;
        }
        if (mIndexMultiTypeAdapter.adViewPager != null && mIndexMultiTypeAdapter.adViewPager.isAutoScroll()) {
            mIndexMultiTypeAdapter.adViewPager.stopAutoScroll();
        }
    }

    /**
     * Pauses the banner when the base class reports the fragment hidden; onShow resumes it.
     */
    @Override
    protected void onHide() {
        super.onHide();

        stopTask();

    }

    @Override
    protected void onShow() {
        super.onShow();
        startTask();
    }

    /**
     * Pauses the banner with the lifecycle as well; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mParentRecyclerView is null, and loadData and the scroll listener both
        // use it.
        ButterKnife.unbind(this);
    }
}
