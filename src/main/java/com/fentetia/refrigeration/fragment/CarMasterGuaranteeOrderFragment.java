/*
 * Hosts three pages of guarantee orders behind a sliding tab bar. After ButterKnife fills the two
 * view fields, onViewCreated creates one GuaranteeOrderTransportingFragment per status code 1, 2
 * and 3, wraps them in an adapter over the child fragment manager and links the pager to the tabs.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;

import java.util.ArrayList;

public class CarMasterGuaranteeOrderFragment extends BaseFragment {


    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_master_guarantee_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         ArrayList<Fragment> fragments = new ArrayList<>();
        // Page order and the titles array line up by index, so codes 1, 2 and 3 get the first,
        // second and third title.
        fragments.add(GuaranteeOrderTransportingFragment.newInstance(1));
        fragments.add(GuaranteeOrderTransportingFragment.newInstance(2));
        fragments.add(GuaranteeOrderTransportingFragment.newInstance(3));
        String[] titles = new String[]{"运输中", "已完成", "已取消"};
        // The child fragment manager keeps the pages nested in this fragment's lifecycle.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        //给ViewPager设置适配器
        mViewPager.setAdapter(fragmentAdapter);
        // The adapter is set first because the tab layout builds its tabs from the pager, one
        // title per page.
        mTabLayout.setViewPager(mViewPager, titles);
        // A limit of 3 covers the up to 2 pages on either side of any page, so all three pages
        // stay created while swiping.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
