/*
 * Finds the grid by id in source, casts it to GridView and stores it on the target window. unbind
 * clears that field again.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectGoodsGongQiuWindow$$ViewBinder<T extends SelectGoodsGongQiuWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = (GridView) finder.castView(view, R.id.grid_view, "field 'mGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
    }
}
