/*
 * Shows a tabbed list of video categories. Once the view exists and the fragment is visible, it
 * fetches the category list from the server and creates one XianVideoListFragment per category
 * inside a ViewPager. A scrolling title strip sits above the pager, following it and driving it.
 * The fetch is attempted from both onViewCreated and setUserVisibleHint, because either can come
 * first, and it stops repeating after mFragments has been filled. The pages, the title adapter and
 * the click handlers all use the same category order, so tab index i shows category i.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetFrozenGoodsVideoTypeResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.ext.titles.ScaleTransitionPagerTitleView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.ViewPagerUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VideoChannelFragment extends BaseFragment {
    /**
     * Pages built from the category list, one per category in server order; when non-empty, the
     * tabs are already built and no further fetch is made.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_channel, container, false);
        // Fills mMagicIndicator and mViewPager through the generated binder; they stay null until
        // this runs and become null again after onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load attempt; it does nothing while the fragment is not visible, and
        // setUserVisibleHint tries again later.
        frozen_goods_video_type();
    }

    /**
     * 获取视频分类
     */
    private void frozen_goods_video_type() {
        // Both conditions are needed: setData touches the bound views, and the request should only
        // start for a fragment the user can see.
        if (!isHasCreateView() || !getUserVisibleHint()) {
            return;
        }
        if (ListUtils.notEmpty(mFragments)) {
            return;
        }
        HttpApiImpl.getApi().frozen_goods_video_type(new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoTypeResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast("视频类型获取失败");
            }

            @Override
            public void onResponse(GetFrozenGoodsVideoTypeResponse response) {
                // The response can arrive after onDestroyView has unbound the views, in which case
                // mMagicIndicator is null and the result is dropped; an empty list also leaves the
                // screen untouched.
                if (mMagicIndicator != null
                        && !CommonUtils.isEmpty(response.getList())) {
                    setData(response.getList());
                }
            }
        });

    }

    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;

    private void setData(List<CommonIdAndNameEntity> entityList) {
        if (CommonUtils.isEmpty(entityList)) {
            return;
        }
        // Example: a response with three categories yields three pages whose types are those
        // categories' ids, each with show_back_btn and is_my_video set to false.
        mFragments = new ArrayList<>(entityList.size());
        for (CommonIdAndNameEntity entity : entityList) {
            XianVideoListFragment videoListFragment = new XianVideoListFragment();
            videoListFragment.setType(entity.getId());
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_back_btn", false);
            bundle.putBoolean("is_my_video", false);
            videoListFragment.setArguments(bundle);
            mFragments.add(videoListFragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // Keeping every page alive means switching tabs never recreates a category list, at the
        // cost of holding all of them in memory.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        // The title adapter gets the same list as the pages, so title index and page index match.
        commonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(entityList));
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Calling the override with false re-enters frozen_goods_video_type, which now returns at
        // once because the hint is false, and passes false to
        // ViewPagerUtils.setCurrentFragmentVisible for the current page.
        setUserVisibleHint(false);
    }

    /**
     * Builds one title per category, and a click on title i selects page i in mViewPager.
     */
    public class IndexShengXianNavigatorAdapter extends CommonNavigatorAdapter {

        private List<CommonIdAndNameEntity> titleList;

        public IndexShengXianNavigatorAdapter(List<CommonIdAndNameEntity> titles) {
            this.titleList = titles;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
            simplePagerTitleView.setText(titleList.get(index).getName());
            simplePagerTitleView.setTextSize(15);
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
            simplePagerTitleView.setSelectedColor(Color.WHITE);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is captured separately for each title, so each listener selects its
                    // own page.
                    mViewPager.setCurrentItem(index);
                }
            });
            int padding = DpUtils.dp2px(15);
            simplePagerTitleView.setPadding(padding, 0, padding, 0);
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            // With zero line height and width the indicator draws no visible line, leaving the
            // selection shown by the title colors.
            indicator.setLineHeight(0.f);
            indicator.setLineWidth(0.f);
            return indicator;
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call comes first so that getUserVisibleHint inside frozen_goods_video_type
        // already sees the new value.
        super.setUserVisibleHint(isVisibleToUser);
        frozen_goods_video_type();
        ViewPagerUtils.setCurrentFragmentVisible(mViewPager, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is what the null check in onResponse relies on.
        ButterKnife.unbind(this);
    }
}
