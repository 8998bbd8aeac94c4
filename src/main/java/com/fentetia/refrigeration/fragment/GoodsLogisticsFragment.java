/*
 * Hosts four shipping pages behind a sliding tab strip that is linked to a ViewPager.
 * onViewCreated builds a title list and a fragment list in parallel, then hands the fragments to
 * FragmentAdapter and ties the strip to the pager. Event-bus messages switch tabs: a union-publish
 * event jumps to the history tab at index 2, and an accurate-publish event returns to tab 0.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.ToAccuratePublishEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.ui.goodsmaster.GoodsMasterIndexFragment;
import com.fentetia.refrigeration.ui.index.UnionPublishGoodsFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class GoodsLogisticsFragment extends BaseFragment {

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_logistics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);

        // The two lists are matched by index, so title i labels fragment i, and reordering one
        // without the other mislabels the tabs.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add("精准发货");
        titles.add("快捷发货");
        titles.add("发货历史");
        titles.add("货运专线");

        // Tabs 0 and 1 each get their own UnionPublishGoodsFragment, both built the same way with
        // no arguments.
        fragments.add(new UnionPublishGoodsFragment());
        fragments.add(new UnionPublishGoodsFragment());
        fragments.add(new LogisticsGoodsHistoryFragment());
        fragments.add(new GoodsMasterIndexFragment());

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, titles);
        // A limit equal to the page count (4) keeps every page alive once it is created, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setCurrentTab(0);
    }

    @Subscribe
    public void onUnionPublishEvent(UnionPublishEvent event) {
        // onDestroyView unbinds before it unregisters, so an event can arrive while mTabLayout is
        // already null.
        if (mTabLayout == null) return;
        // Index 2 is the LogisticsGoodsHistoryFragment, the third entry added above.
        mTabLayout.setCurrentTab(2);
    }

    @Subscribe
    public void onToAccuratePublishEventt(ToAccuratePublishEvent event) {
        if (mTabLayout == null) return;
        mTabLayout.setCurrentTab(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

}
