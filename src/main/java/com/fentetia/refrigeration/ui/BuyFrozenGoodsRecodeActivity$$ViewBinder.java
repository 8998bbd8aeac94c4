/*
 * ButterKnife binder that sets BuyFrozenGoodsRecodeActivity.mTopBar from the layout's top_bar view
 * and sets it back to null on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class BuyFrozenGoodsRecodeActivity$$ViewBinder<T extends BuyFrozenGoodsRecodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
    }
}
