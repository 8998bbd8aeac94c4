/*
 * Binds the single mTopBar field of FrozenGoodsRecodeActivity to the top_bar view, failing at bind
 * time if that id is missing or not a TopBar, and nulls the field again in unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class FrozenGoodsRecodeActivity$$ViewBinder<T extends FrozenGoodsRecodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTopBar = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field \'mTopBar\'"), R.id.top_bar, "field \'mTopBar\'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
    }

}
