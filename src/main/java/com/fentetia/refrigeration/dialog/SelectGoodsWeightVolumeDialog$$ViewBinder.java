/*
 * Binds the goods weight and volume dialog's views with ButterKnife. bind looks up each required
 * view by resource id in the source, casts it into the matching dialog field, and gives the cancel
 * and confirm layouts click listeners that forward to the dialog's shared onClick. unbind sets the
 * same eight fields back to null. bind has to run before the dialog reads any of these fields, and
 * the dialog calls it in onCreate right after setting its content view.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectGoodsWeightVolumeDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectGoodsWeightVolumeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description when the id is missing
        // from the source, so every id looked up here must be in the dialog layout.
        view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
        target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
        // ButterKnife's debouncing listener ignores clicks that arrive while one is still being
        // handled, then passes the view to doClick; onClick tells cancel from confirm by the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
        target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The edit texts, grid and name label get no listeners here; the dialog adds its own Done
        // action to the start volume field and its own item clicks to the grid.
        view = finder.findRequiredView(source, R.id.start_weight_et, "field 'mStartWeightEt'");
        target.mStartWeightEt = finder.castView(view, R.id.start_weight_et, "field 'mStartWeightEt'");
        view = finder.findRequiredView(source, R.id.start_volume_et, "field 'mStartVolumeEt'");
        target.mStartVolumeEt = finder.castView(view, R.id.start_volume_et, "field 'mStartVolumeEt'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.goods_name_tv, "field 'goodsNameTv'");
        target.goodsNameTv = finder.castView(view, R.id.goods_name_tv, "field 'goodsNameTv'");
        view = finder.findRequiredView(source, R.id.end_weight_et, "field 'mEndWeightEt'");
        target.mEndWeightEt = finder.castView(view, R.id.end_weight_et, "field 'mEndWeightEt'");
        view = finder.findRequiredView(source, R.id.end_volume_et, "field 'mEndVolumeEt'");
        target.mEndVolumeEt = finder.castView(view, R.id.end_volume_et, "field 'mEndVolumeEt'");
    }

    @Override
    public void unbind(T target) {
        target.mCancelLayout = null;
        target.mSelectOkLayout = null;
        target.mStartWeightEt = null;
        target.mStartVolumeEt = null;
        target.gridView = null;
        target.goodsNameTv = null;
        target.mEndWeightEt = null;
        target.mEndVolumeEt = null;
    }
}
