/*
 * Shows two child fragments in a pager, switched by a two-segment tab bar. onViewCreated builds
 * the pages, attaches the adapter, links the tab layout to the pager and then sets the tab titles.
 * setUserVisibleHint passes this fragment's own visibility on to the page currently shown in the
 * pager.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.utils.ViewPagerUtils;

import java.util.ArrayList;

public class CheZhuZhaoHuoFragment extends BaseFragment {
    SegmentTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_che_zhu_zhao_huo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new UnionBuySaleFragment());
        fragments.add(new NoticeRouteFragment());
        // Titles pair with pages by position, so this array must list as many entries as there are
        // fragments.
        String[] ends = {"跨城货源","跨城配货"};
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(),fragments);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit equal to the page count (2) keeps both pages alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setTabData(ends);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ViewPagerUtils.setCurrentFragmentVisible(mViewPager,isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
