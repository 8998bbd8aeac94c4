/*
 * Generated ButterKnife binder for the frozen goods store fragment: bind finds the required list
 * view and assigns it to mListView, and unbind sets it back to null, which the fragment's request
 * callbacks check.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class FrozenGoodsStoreFragment$$ViewBinder<T extends FrozenGoodsStoreFragment> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    }

    public void unbind(T target) {
        target.mListView = null;
    }
}
