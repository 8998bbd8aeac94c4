/*
 * ButterKnife binder that sets CheLiangFuWuActivity's tab indicator and ViewPager from the layout
 * and clears both on unbind. findRequiredView fails the bind when either id is missing from the
 * layout, so the activity can use both fields straight after binding.
 */
package com.fentetia.refrigeration.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CheLiangFuWuActivity$$ViewBinder<T extends CheLiangFuWuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
