/*
 * Hosts four transport order lists in a swipeable pager with a matching tab strip. onViewCreated
 * builds one TransportOrderItemFragment per status filter and hands them to the pager through the
 * child fragment manager. It then labels the tabs and, if the host activity passed a starting tab,
 * jumps to it. Changes to this fragment's visibility are passed, together with the pager, to
 * ViewPagerUtils.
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
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.utils.ViewPagerUtils;

import java.util.ArrayList;

public class TransportOrderFragment extends BaseFragment {
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transport_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TransportOrderItemFragment.newInstance(""));
        fragments.add(TransportOrderItemFragment.newInstance("1"));
        fragments.add(TransportOrderItemFragment.newInstance("2"));
        fragments.add(TransportOrderItemFragment.newInstance("3"));
        // The titles pair with the fragments above by index: all, awaiting payment, awaiting
        // confirmation, in transit; keep both lists the same length and order.
        String[] titles = {"全部", "待支付", "待确认", "运输中"};
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, titles);
        // A limit equal to the page count keeps all four lists alive, so swiping between tabs does
        // not tear down and rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // The starting tab comes from the host activity's "position" extra; 0 or absent leaves the
        // first tab, and 2 would open the third tab.
        int position = getActivity().getIntent().getIntExtra("position", 0);
        if (position != 0) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ViewPagerUtils.setCurrentFragmentVisible(mViewPager, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
