/*
 * Home screen with an ad carousel and a grid of entry points to other screens. Once the view
 * exists, it sets the banner height from the screen width and calls refreshUI. loadData shows
 * cached index data when offline, or fetches it from the server, shows it and caches the first
 * page. The carousel auto-scrolls only while the fragment is shown and resumed. Server callbacks
 * check mViewPager for null so they skip work after the view is unbound.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AdBean;
import com.fenneren.api.bean.GetIndexListResponse;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfiniteViewPager;
import com.fenneren.thirdpartlibrary.common.widget.indicator.CirclePageIndicator;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AdAdapter;
import com.fentetia.refrigeration.ui.XianVideoListActivity;
import com.fentetia.refrigeration.ui.aboutme.MyVipActivity;
import com.fentetia.refrigeration.ui.caishicahng.CaiShiChangIndexActivity;
import com.fentetia.refrigeration.ui.caishicahng.WanQunTongActivity;
import com.fentetia.refrigeration.ui.discover.function.ExposureListActivity;
import com.fentetia.refrigeration.ui.discover.function.NearbyRefrigerationHouseActivity;
import com.fentetia.refrigeration.ui.index.LianYingShangChengActivity;
import com.fentetia.refrigeration.ui.news.ShengXianTouTiaoActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 首页轮播和其他入口
 */
public class AppIndexFragment extends BaseNewRefreshFragment {

    /**
     * Filled by the view binder during onCreateView and set to null again by ButterKnife.unbind in
     * onDestroyView.
     */
    InfiniteViewPager mViewPager;
    CirclePageIndicator mIndicator;
    RelativeLayout mHeadBannerLayout;

    /**
     * Returning false tells the base refresh fragment that this screen has no load-more.
     */
    @Override
    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * Created once with the fragment and refilled by setData on every successful load, so the same
     * adapter instance survives across refreshes.
     */
    AdAdapter mPagerAdapter = new AdAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_app_index, container, false);
        ButterKnife.bind(this, fragmentLayout);
        return fragmentLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //处理轮播图的高度
        int imgRight = (int) (ScreenUtils.getScreenWidth(getApplicationContext()) / 3.84);
        // mHeadBannerLayout is only non-null here because onCreateView already bound the views.
        ViewGroup.LayoutParams layoutParams = mHeadBannerLayout.getLayoutParams();
        layoutParams.height = imgRight;
        mHeadBannerLayout.setLayoutParams(layoutParams);

        refreshUI();
    }

    /**
     * The null check covers calls after the view is unbound. The isAutoScroll check keeps repeated
     * onShow and onResume calls from restarting a running carousel.
     */
    private void startTask() {
        if (mViewPager != null && !mViewPager.isAutoScroll()) {
            mViewPager.startAutoScroll();
        }
    }

    private void stopTask() {
        if (mViewPager != null && mViewPager.isAutoScroll()) {
            mViewPager.stopAutoScroll();
        }
    }

    /**
     * onHide/onShow and onPause/onResume both toggle the carousel, so it stops whether the
     * fragment is hidden in place or the whole screen is paused.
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

    /**
     * 跳转
     */
    public void onClick(View view) {
        // Each entry layout's click arrives here through the binder. Three entries open their
        // screen directly, and five first require UserUtils.checkLogin to return true.
        switch (view.getId()) {
            case R.id.direct_join_shop_layout:
                startActivity(new Intent(getApplicationContext(), LianYingShangChengActivity.class));
                break;
            case R.id.supply_and_demand_layout://供求
                startActivity(new Intent(getApplicationContext(), CaiShiChangIndexActivity.class));

                break;
            case R.id.wan_qun_tong_layout:
                // When checkLogin is false the method returns without starting any activity.
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getApplicationContext(), WanQunTongActivity.class));
                break;
            case R.id.vip_layout:
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getApplicationContext(), MyVipActivity.class));
                break;
            case R.id.xian_shi_pin_layout:
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getApplicationContext(), XianVideoListActivity.class));
                break;
            case R.id.credit_exposure_layout://失信曝光
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getApplicationContext(), ExposureListActivity.class));
                break;
            case R.id.leng_ku_gong_xiang_layout://冷库共享 ---》冷库
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getApplicationContext(), NearbyRefrigerationHouseActivity.class));
                break;
            case R.id.shegn_xian_tou_tiao_layout://生鲜头条
                startActivity(new Intent(getApplicationContext(), ShengXianTouTiaoActivity.class));
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // Offline path: it never touches the network and ends the loading state right away.
        if (!NetUtils.isNetworkConnected()) {
            // The same key is written at the caching step below, so this read finds the last
            // refreshed response.
            String cacheKey = "c=index&m=get_index_list";
            GetIndexListResponse serverBean = CacheUtils.getCacheData(GetIndexListResponse.class, cacheKey);
            if (HttpUtils.isRightData(serverBean)) {
                // Cached data is applied only on a refresh. Invalid or missing cache leaves the
                // current UI as it is.
                if (isRefresh()) setData(serverBean);
            }
            stopAndDismiss();
            return;
        }
        // The request uses the base class's current page index. Both callbacks run with the
        // fragment possibly already unbound.
        HttpApiImpl.getApi().get_index_list(getPageIndex(), "",
                new OkHttpClientManager.ResultCallback<GetIndexListResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A null mViewPager means onDestroyView has unbound the views, so no UI
                        // call is made.
                        if (mViewPager == null) return;
                        stopAndDismiss(false);
                    }

                    @Override
                    public void onResponse(GetIndexListResponse serverBean) {
                        if (mViewPager == null) return;
                        // Stops the loading state with true before checking validity, while
                        // onError passes false.
                        stopAndDismiss(true);
                        if (HttpUtils.isRightData(serverBean)) {
                            setData(serverBean);
                            // Only refresh responses are cached, so the offline path always
                            // restores the first page.
                            if (isRefresh()) {
                                String cacheKey = "c=index&m=get_index_list";
                                CacheUtils.setCacheData(serverBean, cacheKey);
                            }
                        } else {
                            // Invalid data is shown to the user as a toast built from the response
                            // instead of updating the banner.
                            ToastUtils.showToast(serverBean);
                        }
                    }
                });
    }

    /**
     * Banner visibility follows the ad list. An empty ad list hides the pager; otherwise the
     * adapter is refilled and reattached, and auto-scroll starts.
     */
    private void setData(GetIndexListResponse serverBean) {
        List<AdBean> adBeanList = serverBean.getAd();
        if (AppCommonUtils.notEmpty(adBeanList)) {
            mViewPager.setVisibility(View.VISIBLE);
            mPagerAdapter.clearAndAddAll(adBeanList);
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.startAutoScroll();
            // Indicator is attached after setAdapter so it reads the pager's new page count.
            mIndicator.setViewPager(mViewPager);
        } else {
            mViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that the network callbacks and startTask/stopTask test
        // before touching views.
        ButterKnife.unbind(this);
    }
}
