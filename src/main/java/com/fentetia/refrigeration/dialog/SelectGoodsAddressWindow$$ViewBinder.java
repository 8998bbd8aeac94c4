/*
 * Finds the address grid by id in the inflated popup view, casts it to GridView and stores it on
 * the window. unbind clears that field again.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectGoodsAddressWindow$$ViewBinder<T extends SelectGoodsAddressWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.address_grid_view, "field 'mAddressGridView'");
        target.mAddressGridView = (GridView) finder.castView(view, R.id.address_grid_view, "field 'mAddressGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mAddressGridView = null;
    }
}
