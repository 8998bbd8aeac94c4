/*
 * Wires SelectLoadCountDialog's views. bind looks up the cancel button, the confirm button and the
 * grid inside source, stores each in the target's field, and routes both buttons' clicks to
 * target.onClick. unbind clears the same three fields so the target no longer holds the views.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectLoadCountDialog$$ViewBinder<T extends SelectLoadCountDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // the layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
        target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
        // DebouncingOnClickListener drops rapid repeat taps, so one press reaches onClick once;
        // onClick tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
        target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The grid gets no click listener here; its item clicks are set up in the dialog's
        // onCreate.
        target.mLoadCountGridView = finder.castView(finder.findRequiredView(source, R.id.load_count_grid_view, "field 'mLoadCountGridView'"), R.id.load_count_grid_view, "field 'mLoadCountGridView'");
    }

    @Override public void unbind(T target) {
        target.mCancelLayout = null;
        target.mSelectOkLayout = null;
        target.mLoadCountGridView = null;
    }
}
