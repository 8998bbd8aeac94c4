/*
 * PagerAdapter that gets a fresh fragment from the subclass for each page. Adds and removes are
 * batched into one FragmentTransaction during a pager update and committed in finishUpdate. The
 * current primary page gets menu visibility and the user-visible hint, and the page it replaces
 * loses them. The count is Integer.MAX_VALUE, so subclasses map positions onto mDataList
 * themselves.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @see android.support.v4.app.FragmentPagerAdapter
 */

public abstract class VerticalViewPagerAdapter<T> extends PagerAdapter {
    protected FragmentManager fragmentManager;
    /**
     * Shared by instantiateItem and destroyItem within one pager update. It is opened lazily, then
     * committed and reset to null in finishUpdate.
     */
    protected FragmentTransaction mCurTransaction = null;

    protected Fragment mCurrentPrimaryItem = null;
    protected List<T> mDataList;

    public VerticalViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setDataList(List<T> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        // Each call creates a new fragment. destroyItem removes old ones outright, so no fragment
        // is reused for a page.
        final Fragment fragment = newFragment(position);
        mCurTransaction.add(container.getId(), fragment, makeFragmentTagName(container.getId(), position));
        // Starts hidden; setPrimaryItem sets the hint to true when this page becomes current.
        fragment.setUserVisibleHint(false);
        return fragment;
    }

    /**
     * Empties the list but does not notify the pager.
     */
    public void clear() {
        if (mDataList != null) {
            mDataList.clear();
        }
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public abstract Fragment newFragment(int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        // Detaches and then removes in the same transaction, so the fragment leaves the manager
        // completely when finishUpdate commits.
        mCurTransaction.detach((Fragment) object).remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return ((Fragment) o).getView() == view;
    }

    /**
     * The tag depends only on the position; for example, position 4 gives "Fragment_4".
     */
    private String makeFragmentTagName(int viewId, int position) {
        return "Fragment_" + position;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the primary page changes, so repeated calls for the same page do nothing.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    public Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitNow runs synchronously, so added fragments have views before the pager calls
            // isViewFromObject. Allowing state loss lets the commit run after the activity has
            // saved its state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public int getCount() {
        // Makes the pager effectively unbounded. newFragment gets positions that are not limited
        // to the size of mDataList.
        return Integer.MAX_VALUE;
    }

}
