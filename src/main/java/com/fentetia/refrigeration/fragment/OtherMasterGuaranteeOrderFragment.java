/*
 * Shows three pages of guarantee orders behind a sliding tab strip and refreshes the visible page
 * when an order status change event arrives. onCreateView inflates the layout and binds the two
 * views. onViewCreated builds the page list, hands it to the adapter and registers for events.
 * onDestroyView unregisters and unbinds, which sets the bound views back to null, and the event
 * handler checks for that null to tell that the view is gone.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc:其他角色货主担保订单
 */

public class OtherMasterGuaranteeOrderFragment extends BaseFragment {


    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * The adapter is built from this list, and the event handler looks up pages in it by the
     * pager's current position.
     */
    private ArrayList<Fragment> mFragmentArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_master_guarantee_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentArrayList = new ArrayList<>();
        // Arguments 1, 2 and 3 pair, in order, with the three tab labels below.
        mFragmentArrayList.add(OtherGuaranteeOrderTransportingFragment.newInstance(1));
        mFragmentArrayList.add(OtherGuaranteeOrderTransportingFragment.newInstance(2));
        mFragmentArrayList.add(OtherGuaranteeOrderTransportingFragment.newInstance(3));
        String[] tabArray = new String[]{"运输中", "已完成", "已取消"};
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragmentArrayList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, tabArray);
        // A limit equal to the page count (3) keeps every page alive when the user swipes away
        // from it, so none is destroyed and rebuilt.
        mViewPager.setOffscreenPageLimit(mFragmentArrayList.size());
        EventUtils.register(this);
    }

    /**
     * 接收到订单状态改变事件，刷新当前页
     */
    @Subscribe
    public void onOrderStatusChangeEvent(OrderStatusChangeEvent orderStatusChangeEvent) {
        // Returns when the view is unbound or the pages were never built, so an event that arrives
        // outside the view's lifetime does nothing.
        if (mViewPager==null || mFragmentArrayList==null || mFragmentArrayList.size()<=0) {
            return;
        }
        int tabIndex = mViewPager.getCurrentItem();
        Fragment currentFragment = mFragmentArrayList.get(tabIndex);
        if (currentFragment!=null && currentFragment instanceof OtherGuaranteeOrderTransportingFragment) {
            OtherGuaranteeOrderTransportingFragment orderTransportingFragment = (OtherGuaranteeOrderTransportingFragment) currentFragment;
            orderTransportingFragment.refreshUI();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);

    }
}
