/*
 * ButterKnife binder for CheZhuZhaoHuoActivity: it sets the tab indicator and the ViewPager, and
 * sends taps on the search layout to onViewClicked. unbind clears only the two fields; the search
 * layout is not stored, so its listener stays in place.
 */
package com.fentetia.refrigeration.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CheZhuZhaoHuoActivity$$ViewBinder<T extends CheZhuZhaoHuoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.magic_view_pager, "field 'magicViewPager'");
        target.magicViewPager = (ViewPager) finder.castView(view, R.id.magic_view_pager, "field 'magicViewPager'");
        view = finder.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        // Clicks in the same frame are merged, so one tap opens one search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.magicIndicator = null;
        target.magicViewPager = null;
    }
}
