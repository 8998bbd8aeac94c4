/*
 * Binds the job filter popup with ButterKnife. Three grids are looked up by id and cast into the
 * window's fields. The reset and confirm text views are not stored in fields; they only get
 * debouncing click listeners that forward to the window's onClick. unbind clears only the three
 * grid fields, and the listeners stay attached to their views. The window calls bind in its
 * constructor, before it sets up any grid.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectJobFilterWindow$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectJobFilterWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.deal_type_grid_view, "field 'mDealTypeGridView'");
        target.mDealTypeGridView = finder.castView(view, R.id.deal_type_grid_view, "field 'mDealTypeGridView'");
        view = finder.findRequiredView(source, R.id.welfare_grid_view, "field 'mWelfareGridView'");
        target.mWelfareGridView = finder.castView(view, R.id.welfare_grid_view, "field 'mWelfareGridView'");
        view = finder.findRequiredView(source, R.id.education_grid_view, "field 'mEducationGridView'");
        target.mEducationGridView = finder.castView(view, R.id.education_grid_view, "field 'mEducationGridView'");
        // This view is looked up only so it can take a click listener; its description names just
        // the method, and no field receives it.
        view = finder.findRequiredView(source, R.id.reset_all_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.complete_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mDealTypeGridView = null;
        target.mWelfareGridView = null;
        target.mEducationGridView = null;
    }
}
