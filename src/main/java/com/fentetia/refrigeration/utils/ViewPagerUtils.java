package com.fentetia.refrigeration.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Helpers for pagers of fragments.
 */
public class ViewPagerUtils {

    /**
     * Passes a host fragment's visibility on to the page its pager shows now, so a page nested in
     * a hidden tab stops counting as visible. Does nothing before the pager or its pages exist.
     */
    public static void setCurrentFragmentVisible(ViewPager viewPager, boolean visible) {
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        int position = viewPager.getCurrentItem();
        Fragment fragment = null;
        // The app's fragment adapters hand out the fragments they hold, so getItem does not build
        // a new one here.
        if (adapter instanceof FragmentStatePagerAdapter) {
            fragment = ((FragmentStatePagerAdapter) adapter).getItem(position);
        } else if (adapter instanceof FragmentPagerAdapter) {
            fragment = ((FragmentPagerAdapter) adapter).getItem(position);
        }
        if (fragment != null) {
            fragment.setUserVisibleHint(visible);
        }
    }
}
