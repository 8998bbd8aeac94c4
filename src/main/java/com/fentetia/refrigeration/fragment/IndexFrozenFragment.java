/*
 * Builds its layout in code: a row of three equal-width text tabs above a ViewPager of three child
 * fragments. Tab taps move the pager, and the pager's page-change listener recolors the tabs, so
 * both paths end in selectTab. onCreateView must run before onViewCreated, which fills the pager
 * created there. setUserVisibleHint passes this fragment's visibility on to the pager's current
 * page.
 */
package com.fentetia.refrigeration.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.ui.discover.function.QiuGouFrozenGoodsStoreFragment;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The frozen goods market feed: 供应 (goods offered for sale), 求购 (purchase requests) and 好友
 * (stock posted by friends), switched by a row of tabs above a pager.
 */
public class IndexFrozenFragment extends BaseFragment {

    private static final String[] TITLES = {"供应", "求购", "好友"};

    private ViewPager mViewPager;
    private final List<TextView> mTabViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        // onCreateView can run again after the view is destroyed; clearing first keeps mTabViews
        // to the tabs of the current row, so selectTab indexes match pager positions.
        mTabViews.clear();
        for (int i = 0; i < TITLES.length; i++) {
            // A final copy of i for the click listener, which cannot capture the changing loop
            // variable.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 12dp converted to pixels with the screen density, e.g. 36 px at density 3.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mViewPager is assigned later in this method, but a click can only arrive
                    // after the view is built, by which time it is set.
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each of the three tabs a third of the row.
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTabViews.add(tab);
        }
        root.addView(tabRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mViewPager = new ViewPager(getContext());
        // The pager's fragments are attached by the pager's id, so it needs one.
        mViewPager.setId(View.generateViewId());
        // Height 0 with weight 1 makes the pager fill the height left below the tab row.
        root.addView(mViewPager, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexFrozenGoodsFragment());
        // The order of this list must match TITLES, since page position i is shown by tab i.
        fragments.add(QiuGouFrozenGoodsStoreFragment.newInstance(""));
        fragments.add(new FriendFrozenGoodsStoreFragment());
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // Keeps all three pages alive, so switching tabs does not rebuild a page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Page 0 is shown first and the listener was added after the adapter was set, so the first
        // tab is colored here directly.
        selectTab(0);
    }

    /**
     * Recolors every tab, not just the old and new one, so the result does not depend on which tab
     * was selected before.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setTextColor(AppCommonUtils.getCustomColor(
                    i == position ? R.color.main_color : R.color.color_66));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility on, so the page inside the pager learns when this whole fragment
        // is shown or hidden, not only when it is paged to.
        ViewPagerUtils.setCurrentFragmentVisible(mViewPager, isVisibleToUser);
    }
}
