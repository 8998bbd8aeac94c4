/*
 * Binds a SelectNoticeFrozenDialog's views. It stores the grid in mGridView and attaches a
 * debounced click listener to the submit view that calls the target's no-argument onClick.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectNoticeFrozenDialog$$ViewBinder<T extends SelectNoticeFrozenDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        // The submit view is not kept in a field; it is looked up only to attach the listener.
        view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the grid has a field to clear.
        target.mGridView = null;
    }
}
