/*
 * Binds the required list_view view to OftenPublishGoodsFragment's mListView and nulls it on
 * unbind. The fragment's network callbacks check that field to detect a destroyed view.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class OftenPublishGoodsFragment$$ViewBinder<T extends OftenPublishGoodsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
