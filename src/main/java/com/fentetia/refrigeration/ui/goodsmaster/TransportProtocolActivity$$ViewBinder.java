/*
 * Binds the top bar view found by id to TransportProtocolActivity's mTopBar, and clears it in
 * unbind.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class TransportProtocolActivity$$ViewBinder<T extends TransportProtocolActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTopBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
    }
}
