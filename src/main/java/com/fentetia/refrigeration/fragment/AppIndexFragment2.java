/*
 * Second home screen that puts four child fragments into a view pager driven by a segment tab bar.
 * The pages and their titles are built in onViewCreated after ButterKnife has bound the views.
 * Title positions line up with fragment positions.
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
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.ui.discover.function.NearbyRefrigerationHouseFragment;

import java.util.ArrayList;

/**
 * 首页-2
 */
public class AppIndexFragment2 extends BaseFragment {

    ViewPager mViewPager;
    SegmentTabLayout mTabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_app_index_fragment2, container, false);
        ButterKnife.bind(this, fragmentLayout);
        return fragmentLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFakeStatusView(R.id.fake_status_bar_view);
        // Fragment order fixes page positions, and the strings array below must list titles in the
        // same order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShengXianQuanFragment());
        fragments.add(new WanQunTongFragment());
        fragments.add(new LianYingShangChengFragment());
        fragments.add(new NearbyRefrigerationHouseFragment());
        String[] strings = {"生鲜圈", "万群通", "联营商城", "冷库"};
        // The child fragment manager scopes the pages to this fragment's lifecycle.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        //设置缓存页数
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Tab titles are set after setViewPager, and tab index i selects pager page i.
        mTabLayout.setTabData(strings);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
