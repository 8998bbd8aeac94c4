/*
 * Logistics screen with two tab pages, driver and goods, in a view pager under a sliding tab bar.
 * It opens on the first tab. While its view exists it is subscribed to the event bus, and a
 * ToAccuratePublishEvent switches it to the second tab.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.ToAccuratePublishEvent;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AppLogisticsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_app_logistics, container, false);
        ButterKnife.bind(this, fragmentLayout);
        return fragmentLayout;
    }

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("车主");
        titleList.add("货主");
        fragmentList.add(new DriverLogisticsFragment());
        fragmentList.add(new GoodsLogisticsFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // titleList is passed alongside the pager and must match fragmentList by index: "车主" names
        // DriverLogisticsFragment and "货主" names GoodsLogisticsFragment.
        mTabLayout.setViewPager(mViewPager, titleList);
        // Two pages with a limit of 2 keeps both pages alive while switching.
        mViewPager.setOffscreenPageLimit(fragmentList.size());

        mTabLayout.setCurrentTab(0);

        // Registration happens after the views are bound, so the handler can find mTabLayout.
        // onDestroyView unregisters before unbinding.
        EventUtils.register(this);
    }

    @Subscribe
    public void onToAccuratePublishEventt(ToAccuratePublishEvent event) {
        // The event may arrive after the view is unbound, when mTabLayout is null.
        if (mTabLayout == null) return;
        // Index 1 is the GoodsLogisticsFragment page.
        mTabLayout.setCurrentTab(1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

}
