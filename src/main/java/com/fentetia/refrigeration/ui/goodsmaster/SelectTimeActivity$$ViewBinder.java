/*
 * Assigns SelectTimeActivity's top bar and time list fields from the views found by id, and clears
 * both fields in unbind.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectTimeActivity$$ViewBinder<T extends SelectTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTopBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
        target.mTimeListView = finder.castView(finder.findRequiredView(source, R.id.time_list_view, "field 'mTimeListView'"), R.id.time_list_view, "field 'mTimeListView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the bound views.
        target.mTopBar = null;
        target.mTimeListView = null;
    }
}
