/*
 * Generated ButterKnife binder that finds the required top bar view and assigns it to the
 * activity's mTopBar; unbind sets it back to null.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class LoadCarBuySaleActivity$$ViewBinder<T extends LoadCarBuySaleActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTopBar = finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    }

    public void unbind(T target) {
        target.mTopBar = null;
    }
}
