/*
 * Connects SelectGoodsOriginWindow to its inflated layout through ButterKnife: bind looks up the
 * two grids and the two text actions in source, stores the grids in the window's fields and sends
 * clicks on both actions to the window's one onClick, while unbind clears only the grid fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectGoodsOriginWindow$$ViewBinder<T extends SelectGoodsOriginWindow>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, and
        // castView converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.country_grid_view, "field 'mCountryGridView'");
        target.mCountryGridView = finder.castView(view, R.id.country_grid_view,
                "field 'mCountryGridView'");
        view = finder.findRequiredView(source, R.id.merchant_grid_view, "field 'mMerchantGridView'");
        target.mMerchantGridView = finder.castView(view, R.id.merchant_grid_view,
                "field 'mMerchantGridView'");
        view = finder.findRequiredView(source, R.id.reset_all_tv, "method 'onClick'");
        // The debouncing listener filters rapid repeated clicks before handing one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.complete_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on the views; only the field references are
        // dropped.
        target.mCountryGridView = null;
        target.mMerchantGridView = null;
    }
}
