/*
 * Finds the view with id tab_layout and assigns it to mTabLayout, throwing if the layout lacks it.
 * unbind sets the field back to null.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class CaiShiChangIndexActivity$$ViewBinder<T extends CaiShiChangIndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
    }
}
