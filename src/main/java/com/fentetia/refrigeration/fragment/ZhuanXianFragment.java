/*
 * Builds a two-tab screen in which a ViewPager holds a car source page and a departure management
 * page, and a MagicIndicator tab bar shows their titles. onViewCreated creates the page fragments
 * and titles in matching order, gives the pages to a FragmentAdapter, builds a CommonNavigator
 * from the titles, and then binds the indicator to the pager. The views come from ButterKnife in
 * onCreateView and are released in onDestroyView.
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
import com.fentetia.refrigeration.ui.goodsmaster.MyCarFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 专线主界面
 */
public class ZhuanXianFragment extends BaseFragment {


    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuan_xian,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Titles are matched to pages by index, so the title at index i labels the fragment at
        // index i; both lists must keep the same order and length.
        titles.add("专线车源");
        titles.add("发车管理");
        mFragments.add(new ZhuanXianCarFragment());
        mFragments.add(new MyCarFragment());
        // The pages are nested inside this fragment, so they use the child fragment manager.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, 2, so both pages stay alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);   //滚动时选中项所在的相对位置
        // The navigator adapter gets the pager so that tapping a title can change the current
        // page.
        IndexShengXianNavigatorAdapter navigatorAdapter = new IndexShengXianNavigatorAdapter(titles, mViewPager);

        commonNavigator.setAdapter(navigatorAdapter);
        //将导航器设置给MagicIndicator
        magicIndicator.setNavigator(commonNavigator);
        //-->!!!!必须： 给ViewPager和MagicIndicator之间绑定一下，用于页面联动效果
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound fields once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
