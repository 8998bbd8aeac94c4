/*
 * Hosts two pages in a ViewPager whose tab strip is a MagicIndicator: an AddSaleCarFragment form
 * and a MySaleCarListFragment. onCreate inflates the layout and binds views through ButterKnife.
 * It then builds the pager adapter from the fragment list and the indicator navigator from the
 * title list. Last, it couples the indicator to the pager so the highlighted tab follows the
 * pages.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AddSaleCarActivity extends BaseActivity {
    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_car);
        // Must run after setContentView, because the binder looks up magicIndicator and mViewPager
        // in the inflated layout, and both are used below.
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new AddSaleCarFragment());
        mFragments.add(new MySaleCarListFragment());
        // Titles are listed in the same order as mFragments, so a new page needs its title at the
        // same position.
        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("我要卖车");
        mTitles.add("已发布");
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count (2) keeps both pages alive off screen, so the form keeps
        // typed input when the user moves to the second tab.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        IndexShengXianNavigatorAdapter shengXianNavigatorAdapter =
                new IndexShengXianNavigatorAdapter(mTitles, mViewPager);
        commonNavigator.setAdapter(shengXianNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Adds a page-change listener to the pager that forwards scroll and selection to the
        // indicator; without it the tabs would not track swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the superclass teardown has run.
        ButterKnife.unbind(this);
    }
}
