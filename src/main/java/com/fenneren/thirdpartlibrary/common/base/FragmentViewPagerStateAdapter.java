/*
 * Supplies a ViewPager with a fixed list of fragments and optional titles, and saves page state
 * through FragmentStatePagerAdapter. Page and title indexes wrap by modulo. When isTabChange is
 * set, getItemPosition reports POSITION_NONE, so notifyDataSetChanged makes the pager rebuild
 * every page.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @see android.support.v4.app.FragmentStatePagerAdapter
 */

public class FragmentViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;
    /**
     * Set by the constructors: false when no titles are given and true when they are.
     */
    private boolean hasTitle = true;

    /**
     * While true, each notifyDataSetChanged discards all current pages and recreates them through
     * getItem.
     */
    private boolean isTabChange = false;

    public FragmentViewPagerStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
        setHasTitle(false);
    }

    public FragmentViewPagerStateAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
        setHasTitle(true);
    }

    public void setTabChange(boolean tabChange) {
        isTabChange = tabChange;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Wraps the position. With 3 fragments, position 5 maps to index 2.
        return mFragments.get(position % mFragments.size());
    }

    @Override
    public int getCount() {
        return mFragments != null && mFragments.size() > 0 ? mFragments.size() : 0;
    }

    public List<Fragment> getFragments(){
        return mFragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist only with the three-argument constructor. They wrap the same way as
        // getItem.
        if (hasTitle)
            return mTitles.get(position % mTitles.size());
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        return isTabChange ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
