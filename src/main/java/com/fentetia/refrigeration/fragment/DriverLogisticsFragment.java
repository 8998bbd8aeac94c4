/*
 * Builds a five-page tabbed screen: a ViewPager of child fragments driven by a MagicIndicator tab
 * strip. Pages and titles are created fresh in onViewCreated. A UnionPublishEvent from the event
 * bus sends the pager back to the first page. Bus registration spans onViewCreated to
 * onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;
import com.fentetia.refrigeration.ui.goodsmaster.MyCarFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

public class DriverLogisticsFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    public DriverLogisticsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_logistics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        // titleList and fragmentList are paired by index, so a page added to one must be added to
        // the other at the same position or tabs and pages fall out of step.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("当天货源");
        titleList.add("订阅路线");
        titleList.add("发车管理");
        titleList.add("运输单");
        titleList.add("保单");
        fragmentList.add(new LogisticsGoodsSourcesFragment());
        fragmentList.add(new NoticeRouteFragment());
        fragmentList.add(new MyCarFragment());
        fragmentList.add(InformationHallFragment.newInstance("运输单"));
        fragmentList.add(new MyInsuranceOrderFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // Using the page count as the off-screen limit keeps every page's fragment alive while
        // switching tabs instead of recreating it.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The pivot is a fraction of the navigator's width where the selected tab is kept when the
        // strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(titleList, mViewPager));
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection callbacks to the
        // indicator so the strip follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Subscribe
    public void onUnionPublishEvent(UnionPublishEvent event) {
        // The event is dropped when the pager is not bound.
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
