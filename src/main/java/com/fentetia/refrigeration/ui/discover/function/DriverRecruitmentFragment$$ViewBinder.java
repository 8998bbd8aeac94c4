/*
 * Binds the list view of DriverRecruitmentFragment and routes clicks on the publish layout to the
 * fragment's onClick. It uses a debouncing listener that drops clicks arriving in quick
 * succession.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class DriverRecruitmentFragment$$ViewBinder<T extends DriverRecruitmentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
        target.mRefreshScrollView = (ListView) finder.castView(view, R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
        // The publish layout has no field and is looked up only to attach the click handler. The
        // lookup still fails if the id is missing.
        view = (View) finder.findRequiredView(source, R.id.publish_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listener on the publish layout stays attached; only the list reference is
        // cleared.
        target.mRefreshScrollView = null;
    }
}
