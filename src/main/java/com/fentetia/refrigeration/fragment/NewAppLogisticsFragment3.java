/*
 * Shows two child pages under a scrolling title indicator. onCreateView inflates the layout and
 * binds the indicator and pager fields, which onViewCreated then reads. It sets up the fake status
 * bar, the pager adapter and a CommonNavigator whose adapter receives the titles and the pager.
 * ViewPagerHelper.bind then ties the indicator to the pager, and onDestroyView unbinds the fields.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewAppLogisticsFragment3 extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_app_logistics_fragment3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonUtils.setFakeStatusBarView(view.findViewById(R.id.fake_status_bar_view));
        // Page order sets which title each page gets: index 0 is WuLiuRecommendFragment and index
        // 1 is NoFunctionFragment.
        ArrayList<Fragment> indexFragmentArrayList = new ArrayList<>();
        indexFragmentArrayList.add(new WuLiuRecommendFragment());
        indexFragmentArrayList.add(new NoFunctionFragment());
        // The capacity comes from the page count, but the titles are still added by hand and must
        // stay equal to the pages in number and order.
        ArrayList<String> mTitleDataList = new ArrayList<>(indexFragmentArrayList.size());
        mTitleDataList.add("跨城快运");
        mTitleDataList.add("同城配送");

        FragmentAdapter pagerAdapter = new FragmentAdapter(getChildFragmentManager(), indexFragmentArrayList);
        magicViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps the hidden page alive, so switching titles does not
        // rebuild it.
        magicViewPager.setOffscreenPageLimit(indexFragmentArrayList.size());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        IndexShengXianNavigatorAdapter adapter = new IndexShengXianNavigatorAdapter(mTitleDataList, magicViewPager);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow swipes and page changes on the
        // pager.
        ViewPagerHelper.bind(magicIndicator, magicViewPager);


    }


    /**
     * These fields are declared below the methods but are filled by ButterKnife.bind in
     * onCreateView, before onViewCreated reads them. Both are null again after onDestroyView.
     */
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.magic_view_pager)
    ViewPager magicViewPager;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
