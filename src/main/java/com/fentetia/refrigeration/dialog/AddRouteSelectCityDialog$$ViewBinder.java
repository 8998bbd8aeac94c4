/*
 * Connects AddRouteSelectCityDialog to its layout. bind stores the address title, the back button
 * and the province grid in the dialog's fields, and sends back-button clicks to onViewClicked.
 * unbind clears the three fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddRouteSelectCityDialog$$ViewBinder<T extends AddRouteSelectCityDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mCurrentSelectAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.current_select_address, "field 'mCurrentSelectAddress'"), R.id.current_select_address, "field 'mCurrentSelectAddress'");
        View view;
        // The back view is looked up once, then both cast into the field and given the click
        // listener. A missing id, or a view that is not a TextView, throws here.
        view = (View) finder.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onViewClicked'");
        target.mBackToPrevious = (TextView) finder.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mProvinceGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.province_grid_view, "field 'mProvinceGridView'"), R.id.province_grid_view, "field 'mProvinceGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mCurrentSelectAddress = null;
        target.mBackToPrevious = null;
        target.mProvinceGridView = null;
    }
}
