/*
 * Cargo-finding screen for vehicle owners: five tabbed pages with a MagicIndicator, plus a search
 * entry. Titles and fragments are paired by index: same-day cargo, subscribed routes, departure
 * management, transport orders and insurance policies. Both lists go to
 * FragmentViewPagerStateAdapter, and the navigator and ViewPagerHelper keep the tabs and pager in
 * step. A tap on the search layout, routed through the binder, opens SearchSourceActivity.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.FragmentViewPagerStateAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;
import com.fentetia.refrigeration.fragment.InformationHallFragment;
import com.fentetia.refrigeration.fragment.MyInsuranceOrderFragment;
import com.fentetia.refrigeration.fragment.NoticeRouteFragment;
import com.fentetia.refrigeration.fragment.UnionBuySaleFragment;
import com.fentetia.refrigeration.ui.goodsmaster.MyCarFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

//车主找货
public class CheZhuZhaoHuoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_zhu_zhao_huo);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        // The capacity of 5 matches the five titles added below; fragments uses the same size.
        ArrayList<String> tabTitles = new ArrayList<>(5);
        tabTitles.add("当天货源");
        tabTitles.add("订阅路线");
        tabTitles.add("发车管理");
        tabTitles.add("运输单");
        tabTitles.add("保单");
        ArrayList<Fragment> fragments = new ArrayList<>(tabTitles.size());
        UnionBuySaleFragment information = new UnionBuySaleFragment();
        // These arguments turn on the publish and search options of the first page; they must be
        // set before the fragment is attached.
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_publish", true);
        bundle.putBoolean("show_search", true);
        information.setArguments(bundle);
        fragments.add(information);
        fragments.add(new NoticeRouteFragment());
        fragments.add(new MyCarFragment());
        // The transport-order tab reuses InformationHallFragment; its title is passed as the
        // argument.
        fragments.add(InformationHallFragment.newInstance("运输单"));
        fragments.add(new MyInsuranceOrderFragment());
        FragmentViewPagerStateAdapter adapter = new FragmentViewPagerStateAdapter(getSupportFragmentManager(), tabTitles, fragments);
        magicViewPager.setAdapter(adapter);
        // Keeps all five pages in memory, so switching tabs does not rebuild them.
        magicViewPager.setOffscreenPageLimit(tabTitles.size());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(tabTitles, magicViewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, magicViewPager);
    }
    MagicIndicator magicIndicator;
    ViewPager magicViewPager;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Called by the binder's debounced listener on the search layout.
     */
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchSourceActivity.class));
    }
}
