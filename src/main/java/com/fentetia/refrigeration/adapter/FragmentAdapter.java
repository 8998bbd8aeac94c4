/*
 * Supplies a ViewPager with fragments and optional titles held in lists. It makes the pager
 * rebuild all of its pages whenever the lists are changed through setData or clear.
 */
package com.fentetia.refrigeration.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 拓展于FragmentStatePagerAdapter，可动态更新Fragment
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Appends to existing lists instead of replacing them, so calling it twice adds the pages
     * twice. A passed list is adopted as is only while the stored one is still null; call clear
     * first to replace the pages.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        if (this.fragments != null) {
            this.fragments.addAll(fragments);
        } else {
            this.fragments = fragments;
        }
        if (this.titles != null) {
            this.titles.addAll(titles);
        } else {
            this.titles = titles;
        }
        notifyDataSetChanged();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void clear() {
        if(fragments != null) {
            fragments.clear();
        }
        if(titles != null) {
            titles.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is taken modulo the list size, so a position past the end wraps back to the
        // start.
        return fragments != null ? fragments.get(position % fragments.size()) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position) : "";
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged treat every current fragment as removed,
     * so setData and clear also take effect on pages already shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
