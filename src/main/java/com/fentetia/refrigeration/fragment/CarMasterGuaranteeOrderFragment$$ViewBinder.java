/*
 * Attaches the guarantee order list's tab layout and view pager to their fields, failing with the
 * quoted field name if either id is missing or of the wrong type, and nulls both again in unbind.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fentetia.refrigeration.R;

public class CarMasterGuaranteeOrderFragment$$ViewBinder<T extends CarMasterGuaranteeOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout,
                "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager,
                "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    }

    /**
     * Runs from ButterKnife.unbind in the fragment's onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
