/*
 * Binds a SelectNewTimeDialog's views by id. It stores the day list and the two footer views in
 * the target's fields and sends clicks on both footer views to the target's single onClick method.
 * findRequiredView fails the bind when an id is absent from the layout. Each description string
 * names the field, and the method where there is one, for that error message. unbind only nulls
 * the three fields and leaves the listeners on the views.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectNewTimeDialog$$ViewBinder<T extends SelectNewTimeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.day_list_view, "field 'mDayListView'");
        target.mDayListView = finder.castView(view, R.id.day_list_view, "field 'mDayListView'");
        // One view lookup feeds both the mCancelLayout field and the click listener, so both use
        // the same instance.
        view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
        target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
        target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
        // Both listeners call the same target.onClick, which tells the two buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the views.
        target.mDayListView = null;
        target.mCancelLayout = null;
        target.mSelectOkLayout = null;
    }
}
