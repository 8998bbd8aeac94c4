/*
 * Connects SelectGoodsTypeWindow to its inflated layout through ButterKnife: bind looks up seven
 * views by id in source and stores each one, cast to its field's type, in the matching window
 * field, and unbind sets those seven fields back to null. No click listeners are attached here;
 * the window sets up its own.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectGoodsTypeWindow$$ViewBinder<T extends SelectGoodsTypeWindow>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // every one of these seven views must exist in the layout.
        view = finder.findRequiredView(source, R.id.type_grid_view, "field 'mTypeGridView'");
        target.mTypeGridView = finder.castView(view, R.id.type_grid_view, "field 'mTypeGridView'");
        view = finder.findRequiredView(source, R.id.one_child_layout, "field 'mOneChildLayout'");
        target.mOneChildLayout = finder.castView(view, R.id.one_child_layout,
                "field 'mOneChildLayout'");
        view = finder.findRequiredView(source, R.id.left_list_view, "field 'mLeftListView'");
        target.mLeftListView = finder.castView(view, R.id.left_list_view, "field 'mLeftListView'");
        view = finder.findRequiredView(source, R.id.multi_type_grid_view, "field 'mMultiTypeGridView'");
        target.mMultiTypeGridView = finder.castView(view, R.id.multi_type_grid_view,
                "field 'mMultiTypeGridView'");
        view = finder.findRequiredView(source, R.id.multi_child_layout, "field 'mMultiChildLayout'");
        target.mMultiChildLayout = finder.castView(view, R.id.multi_child_layout,
                "field 'mMultiChildLayout'");
        view = finder.findRequiredView(source, R.id.common_select_grid_view, "field 'mCommonSelectGridView'");
        target.mCommonSelectGridView = finder.castView(view, R.id.common_select_grid_view,
                "field 'mCommonSelectGridView'");
        view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
        target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the views and any listeners or adapters set on them are
        // left as they are.
        target.mTypeGridView = null;
        target.mOneChildLayout = null;
        target.mLeftListView = null;
        target.mMultiTypeGridView = null;
        target.mMultiChildLayout = null;
        target.mCommonSelectGridView = null;
        target.mRootLayout = null;
    }
}
