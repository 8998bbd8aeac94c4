/*
 * Binds the one required top bar view into ZhuanXianCarActivity's mTopBar in bind, failing if the
 * layout lacks it or it is not a TopBar, and clears the field again in unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class ZhuanXianCarActivity$$ViewBinder<T extends ZhuanXianCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_bar, "field \'mTopBar\'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field \'mTopBar\'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
    }
}
