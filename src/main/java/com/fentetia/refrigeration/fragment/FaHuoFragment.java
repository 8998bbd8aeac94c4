/*
 * Hosts two child pages under a sliding tab strip and forwards visibility changes to them. It also
 * refreshes the current page when a main-tab selection event arrives for position 0 or 1. The
 * in-progress page is kept in a field so visibility and hidden-state changes can be passed to it
 * directly. The pager and the visibility flag also go to ViewPagerUtils.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.entity.event.OnMainTabSelectEvent;
import com.fentetia.refrigeration.utils.ViewPagerUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FaHuoFragment extends BaseFragment {
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Holds the pages in tab order; onOnMainTabSelectEvent looks a page up here by the pager's
     * current index.
     */
    private ArrayList<Fragment> mFragments;
    private FaHuoZhongFragment mFaHuoZhongFragment;

    public FaHuoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fa_huo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        mFragments = new ArrayList<>();
        mFaHuoZhongFragment = new FaHuoZhongFragment();
        mFragments.add(mFaHuoZhongFragment);
        mFragments.add(new NewGoodsHistoryFragment());
        String[] titles = new String[]{"发货中", "发货历史"};
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, titles);
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onViewCreated, when the page field is still
        // null, hence the check; mViewPager is passed on as it is at that moment.
        if (mFaHuoZhongFragment != null) {
            mFaHuoZhongFragment.setUserVisibleHint(isVisibleToUser);
        }
        ViewPagerUtils.setCurrentFragmentVisible(mViewPager, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the in-progress page receives hidden changes; the history page does not.
        if (mFaHuoZhongFragment != null) {
            mFaHuoZhongFragment.onHiddenChanged(hidden);
        }
    }

    @Subscribe
    public void onOnMainTabSelectEvent(OnMainTabSelectEvent event) {
        // A non-visible hint or a position other than 0 or 1 drops the event. So this fragment
        // refreshes only when it is the shown page and one of those two main tabs is selected.
        if (!getUserVisibleHint()) {
            return;
        }
        if (event.getPosition() != 0 && event.getPosition() != 1) {
            return;
        }
        // The cast requires every page in mFragments to be a BaseNewRefreshFragment; a page of
        // another type would throw ClassCastException here.
        BaseNewRefreshFragment currentPage = (BaseNewRefreshFragment) mFragments.get(mViewPager.getCurrentItem());
        if (currentPage != null) {
            currentPage.startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
