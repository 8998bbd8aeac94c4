/*
 * Links AddSaleCarActivity's indicator and pager fields to views in its layout and later clears
 * them. bind finds each view by resource id through the finder and casts it to the field's type.
 * unbind sets the same two fields back to null.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddSaleCarActivity$$ViewBinder<T extends AddSaleCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names the field if the id is missing from the
        // layout, so a broken layout fails during bind and not later with a NullPointerException.
        view = (View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
