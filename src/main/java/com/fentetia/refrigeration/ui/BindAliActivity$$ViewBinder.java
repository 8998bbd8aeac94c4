/*
 * ButterKnife binder for BindAliActivity: bind fills the top bar and the two input fields from the
 * layout and sends taps on the confirm view to target.onClick; unbind clears the three fields.
 * bind must run before the activity uses these fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class BindAliActivity$$ViewBinder<T extends BindAliActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.input_ali_pay_account_tv, "field 'mInputAliPayAccountTv'");
        target.mInputAliPayAccountTv = (EditText) finder.castView(view, R.id.input_ali_pay_account_tv, "field 'mInputAliPayAccountTv'");
        view = finder.findRequiredView(source, R.id.input_real_name_account_tv, "field 'mInputRealNameAccountTv'");
        target.mInputRealNameAccountTv = (EditText) finder.castView(view, R.id.input_real_name_account_tv, "field 'mInputRealNameAccountTv'");
        // The confirm view is not stored in a field, so unbind leaves its listener attached.
        view = finder.findRequiredView(source, R.id.make_sure_tv, "method 'onClick'");
        // DebouncingOnClickListener drops extra clicks that arrive in the same frame, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mInputAliPayAccountTv = null;
        target.mInputRealNameAccountTv = null;
    }
}
