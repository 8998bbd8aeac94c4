/*
 * Binds the job classification popup's single grid to its field with ButterKnife and clears that
 * field on unbind; the grid id must be in the layout the window inflates.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectJobClassifyWindow$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectJobClassifyWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.country_grid_view, "field 'mCountryGridView'");
        target.mCountryGridView = finder.castView(view, R.id.country_grid_view, "field 'mCountryGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mCountryGridView = null;
    }
}
