/*
 * Wires SelectLogisticsCarTimeDialog's views. bind fills the day and time list fields and the
 * three button fields from source, and sends clicks on the any-time, cancel and confirm buttons to
 * target.onClick. unbind clears all five fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectLogisticsCarTimeDialog$$ViewBinder<T extends SelectLogisticsCarTimeDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The two lists get no listener here; their item clicks are installed in the dialog's
        // onCreate. findRequiredView fails with the quoted description if an id is missing from
        // source.
        target.mDayListView = finder.castView(finder.findRequiredView(source, R.id.day_list_view, "field 'mDayListView'"), R.id.day_list_view, "field 'mDayListView'");
        target.mTimeListView = finder.castView(finder.findRequiredView(source, R.id.time_list_view, "field 'mTimeListView'"), R.id.time_list_view, "field 'mTimeListView'");
        view = finder.findRequiredView(source, R.id.any_time_layout, "field 'mAnyTimeLayout' and method 'onClick'");
        target.mAnyTimeLayout = finder.castView(view, R.id.any_time_layout, "field 'mAnyTimeLayout'");
        // Debouncing drops rapid repeat taps, so a double press does not send the choice twice;
        // the cancel and confirm listeners below behave the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
        target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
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
    }

    /**
     * Clearing the fields releases the views; the target must be bound again before they are used.
     */
    @Override public void unbind(T target) {
        target.mDayListView = null;
        target.mTimeListView = null;
        target.mAnyTimeLayout = null;
        target.mCancelLayout = null;
        target.mSelectOkLayout = null;
    }
}
