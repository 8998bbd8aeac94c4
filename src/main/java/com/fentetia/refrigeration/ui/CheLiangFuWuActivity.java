/*
 * Vehicle services screen: a ViewPager with four fragments and a MagicIndicator tab strip above
 * it. Pages and tabs are paired by list index: buy/sell car, refuel, cold-machine repair and
 * vehicle leasing. The CommonNavigator uses the title list to draw the tabs and the pager to
 * switch pages on a tab tap. ViewPagerHelper keeps the indicator in step while the pager is
 * scrolled.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;
import com.fentetia.refrigeration.ui.discover.function.BuySaleCarFragment;
import com.fentetia.refrigeration.ui.discover.function.ColdMachineMaintenanceFragment;
import com.fentetia.refrigeration.ui.discover.function.LoadCarBuySaleFragment;
import com.fentetia.refrigeration.ui.discover.function.RefuelFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

//车辆服务
public class CheLiangFuWuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_liang_fu_wu);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        // Pages and titles are matched by position, so the order here must match the tabTitles
        // order below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuySaleCarFragment());
        fragments.add(new RefuelFragment());
        fragments.add(new ColdMachineMaintenanceFragment());
        fragments.add(new LoadCarBuySaleFragment());

        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("买卖");
        tabTitles.add("加油");
        tabTitles.add("维修");
        tabTitles.add("租赁");

        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (4) keeps every fragment alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Sets the scroll pivot of the tab strip to 0.65, passed to CommonNavigator as a fraction.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(tabTitles, mViewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    /**
     * Set by the generated binder during ButterKnife.bind.
     */
    MagicIndicator magicIndicator;
    ViewPager mViewPager;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
