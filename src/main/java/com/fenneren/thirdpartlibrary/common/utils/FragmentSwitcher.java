/*
 * Shows one fragment of a list inside a container and hides the rest, adding each fragment to the
 * FragmentManager the first time it is shown. The constructor adds and commits the starting
 * fragment, startSwitch shows the chosen index and hides the others, and replaceFragment swaps a
 * list entry and switches to it. mCurrentSelectPosition records the shown index so switching to it
 * again does nothing.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitcher {

    public static final String FRAGMENT_TAG_KEY = "fragment_";

    private FragmentManager mFragmentManager;

    private List<Fragment> mFragments;

    // 当前选中的 Fragment 的下标
    private int mCurrentSelectPosition = 0;

    private int containerId;

    public FragmentSwitcher(int containerId, FragmentManager fragmentManager, List<Fragment> fragments) {
        this(containerId, fragmentManager, fragments, 0);
    }

    public FragmentSwitcher(int containerId, FragmentManager fragmentManager, List<Fragment> fragments, int selectPosition) {
        this.containerId = containerId;
        this.mFragmentManager = fragmentManager;
        this.mFragments = fragments;


        // A starting index past the end falls back to 0, so 5 with three fragments shows the
        // first.
        if (selectPosition >= fragments.size()) {
            selectPosition = 0;
        }

        this.mCurrentSelectPosition = selectPosition;

        if (mFragments != null && mFragments.size() > 0) {
            FragmentTransaction transaction = this.mFragmentManager.beginTransaction();
            transaction.add(containerId, mFragments.get(mCurrentSelectPosition));
            transaction.commit();
        }
    }

    /**
     * 在界面中，设置要显示的 index 位置的 Fragment，其他设置隐藏
     *
     * @param switchPosition
     */
    public void startSwitch(int switchPosition) {
        if (mCurrentSelectPosition == switchPosition) {
            return;
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = mFragments.get(i);

            if (i == switchPosition) {
                if (!fragment.isAdded()) {
                    // A fragment not yet added is first removed in its own commit, then added with
                    // the tag fragment_ plus its index, such as fragment_2.
                    mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    transaction.add(containerId, fragment, FRAGMENT_TAG_KEY + i);
                }

                transaction.show(fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(fragment);
            }
        }

        mCurrentSelectPosition = switchPosition;
    }

    public void replaceFragment(int position, Fragment fragment) {
        mFragmentManager.beginTransaction().remove(mFragments.get(position)).commitAllowingStateLoss();
        mFragments.set(position, fragment);
        // Setting -1 defeats the same-index return in startSwitch, so the new fragment is added
        // and shown even if position was already selected.
        mCurrentSelectPosition = -1;
        startSwitch(position);
    }
}
