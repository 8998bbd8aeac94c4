/*
 * Shows shipping orders in four tabs under a sliding tab strip bound to a ViewPager. Each tab is
 * an item fragment created with a different filter string. The fragment has no event-bus
 * registration; it only passes its visibility hint on to the pager helper.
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
import com.fentetia.refrigeration.utils.ViewPagerUtils;

import java.util.ArrayList;

public class FaHuoOrderFragment extends BaseFragment {

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transport_order, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Argument strings and titles are paired by index: the empty string goes with the first
        // tab and "1" to "3" with the next three, so both lists must change together.
        fragments.add(FaHuoOrderItemFragment.newInstance(""));
        fragments.add(FaHuoOrderItemFragment.newInstance("1"));
        fragments.add(FaHuoOrderItemFragment.newInstance("2"));
        fragments.add(FaHuoOrderItemFragment.newInstance("3"));
        String[] titles = new String[]{"全部", "待支付", "待确认", "运输中"};
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, titles);
        // The page count as the off-screen limit keeps all four order lists alive across tab
        // switches.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, when mViewPager is still null; the value is passed to
        // ViewPagerUtils unchanged.
        ViewPagerUtils.setCurrentFragmentVisible(mViewPager, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
