/*
 * Wires the goods-name dialog's views and clicks. bind looks up each required view by id, casts it
 * into the dialog's field and attaches debounced click listeners, and unbind clears those fields
 * once the dialog is done with them.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectLogisticsGoodsNameDialog$$ViewBinder<T extends SelectLogisticsGoodsNameDialog> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mGridView = finder.castView((View) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
        target.mInputContentEt = finder.castView((View) finder.findRequiredView(source, R.id.input_content_et, "field 'mInputContentEt'"), R.id.input_content_et, "field 'mInputContentEt'");
        // The confirm view is looked up once, then both stored in a field and given a listener.
        View view = (View) finder.findRequiredView(source, R.id.select_ok, "field 'mSelectOk' and method 'onClick'");
        target.mSelectOk = finder.castView(view, R.id.select_ok, "field 'mSelectOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGoodsNameGridView = finder.castView((View) finder.findRequiredView(source, R.id.goods_name_grid_view, "field 'mGoodsNameGridView'"), R.id.goods_name_grid_view, "field 'mGoodsNameGridView'");
        // The close area gets only a listener and no field. It shares the dialog's onClick(View)
        // with the confirm view, which tells the two apart by id.
        View view2 = (View) finder.findRequiredView(source, R.id.close_layout, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are reset here; the click listeners stay attached to their views.
        target.mGridView = null;
        target.mInputContentEt = null;
        target.mSelectOk = null;
        target.mGoodsNameGridView = null;
    }
}
