/*
 * Binds AddSaleLoadCarActivity's segment tab layout and pager fields to views in its layout, and
 * sends clicks on the back button to the activity's no-argument onViewClicked. Each view is found
 * by id with findRequiredView and cast to its field type. unbind nulls only the two fields,
 * because the back button is never stored.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fentetia.refrigeration.R;

public class AddSaleLoadCarActivity$$ViewBinder<T extends AddSaleLoadCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = (SegmentTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        // btn_back is bound for its click only. DebouncingOnClickListener ignores further clicks
        // until the main thread has reset it after the current one.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the two stored fields; the listener stays on btn_back.
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
