/*
 * Connects AccurateSelectLengthAndCarTypeDialog to its layout. bind finds three grids by id and
 * stores them in the dialog's fields. It also sends the close and confirm buttons to the dialog's
 * onClick, which tells them apart by view id. unbind clears the same three fields, and BaseDialog
 * triggers it through ButterKnife when the dialog leaves its window.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AccurateSelectLengthAndCarTypeDialog$$ViewBinder<T extends AccurateSelectLengthAndCarTypeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the content view, so bind can only run
        // after setContentView.
        target.mCarLengthListView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.car_length_list_view, "field 'mCarLengthListView'"), R.id.car_length_list_view, "field 'mCarLengthListView'");
        target.mCarTypeGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.car_type_grid_view, "field 'mCarTypeGridView'"), R.id.car_type_grid_view, "field 'mCarTypeGridView'");
        target.mGoodsTypeGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.goods_type_grid_view, "field 'mGoodsTypeGridView'"), R.id.goods_type_grid_view, "field 'mGoodsTypeGridView'");
        // Both buttons use a debouncing listener, so a quick double tap does not run onClick
        // twice. The close and confirm handlers share one target method.
        finder.<View>findRequiredView(source, R.id.close_layout, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.select_ok_layout, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three grid fields are cleared. The click listeners stay attached to their
        // views.
        target.mCarLengthListView = null;
        target.mCarTypeGridView = null;
        target.mGoodsTypeGridView = null;
    }
}
