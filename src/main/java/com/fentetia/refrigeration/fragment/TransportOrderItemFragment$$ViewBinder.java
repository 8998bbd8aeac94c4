package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

/**
 * Binds the order list; the id is required in the layout.
 */
public class TransportOrderItemFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.TransportOrderItemFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // Load callbacks check mListView for null to detect a destroyed view.
        target.mListView = null;
    }
}
