/*
 * Builds a four-tab pager of member services: car trading, driver recruitment, cold machine repair
 * and freezer rental. A FragmentAdapter on the child fragment manager supplies the pages, a
 * CommonNavigator draws the tab titles, and ViewPagerHelper keeps the indicator in step with
 * paging.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;
import com.fentetia.refrigeration.ui.discover.function.BuySaleCarFragment;
import com.fentetia.refrigeration.ui.discover.function.ColdMachineMaintenanceFragment;
import com.fentetia.refrigeration.ui.discover.function.DriverRecruitmentFragment;
import com.fentetia.refrigeration.ui.discover.function.LoadCarBuySaleFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MemberServiceFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_service_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pages and titles are matched by position, so both lists need the same order and length;
        // for example, index 2 shows ColdMachineMaintenanceFragment under the title 冷机维修.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BuySaleCarFragment());
        fragmentList.add(new DriverRecruitmentFragment());
        fragmentList.add(new ColdMachineMaintenanceFragment());
        fragmentList.add(new LoadCarBuySaleFragment());

        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("车辆买卖");
        tabTitles.add("司机招聘");
        tabTitles.add("冷机维修");
        tabTitles.add("冷柜租赁");

        // Using the child fragment manager ties the pages' lifetime to this fragment rather than
        // to the activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count, here 4, keeps all four pages alive around whichever one
        // is current, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragmentList.size());

        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        // The pivot sets where across the navigator's width the selected tab scrolls to, here 0.65
        // of that width.
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(tabTitles, mViewPager));
        magicIndicator.setNavigator(mCommonNavigator);

        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
