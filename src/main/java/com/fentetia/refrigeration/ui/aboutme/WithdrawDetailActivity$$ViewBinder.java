/*
 * Looks up the top bar, amount text and step list of a WithdrawDetailActivity by id and stores
 * them in its fields, and wires the confirm view so a tap calls onViewClicked. unbind sets those
 * three fields back to null.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class WithdrawDetailActivity$$ViewBinder<T extends WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
        target.mMoneyTv = finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
        view = finder.findRequiredView(source, R.id.step_view, "field 'mStepView'");
        target.mStepView = finder.castView(view, R.id.step_view, "field 'mStepView'");
        // findRequiredView throws with the quoted description when the id is absent. The
        // debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view = finder.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mMoneyTv = null;
        target.mStepView = null;
    }
}
