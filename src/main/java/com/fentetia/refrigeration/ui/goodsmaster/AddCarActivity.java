/*
 * Shows two swipeable pages, AddCarFragment and MyCarFragment, under a MagicIndicator tab strip.
 * onCreate sets the layout, binds the fields, builds the tab titles and fragments in matching
 * order, gives the fragments to the ViewPager and links indicator and pager. onDestroy unbinds the
 * fields.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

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

public class AddCarActivity extends BaseActivity {

    // bound by AddCarActivity$$ViewBinder
    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        // Must follow setContentView, or the required views are not found and both fields stay
        // unset for the code below.
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);

        // Titles are matched to fragments by position: index 0 labels AddCarFragment and index 1
        // labels MyCarFragment, so both lists must keep the same order.
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("空车上报");
        tabList.add("发车管理");
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new AddCarFragment());
        fragmentArrayList.add(new MyCarFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        mViewPager.setAdapter(adapter);
        //预先加载全部页面
        mViewPager.setOffscreenPageLimit(fragmentArrayList.size());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        //左边留出65%的距离
        commonNavigator.setScrollPivotX(0.65f);
        /**
         * 设置adapter
         */
        commonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(tabList, mViewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
