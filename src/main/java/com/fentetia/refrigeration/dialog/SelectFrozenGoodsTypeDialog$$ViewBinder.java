/*
 * Binds the frozen goods classify dialog to its layout. bind looks up each required view by id in
 * source, casts it to the field's widget type and stores it on the target. It then hooks the close
 * area's click to target.onViewClicked. unbind later clears the six widget fields. The description
 * string passed to findRequiredView and castView names the field or method in the error
 * ButterKnife raises when a view is missing or has the wrong type.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectFrozenGoodsTypeDialog$$ViewBinder<T extends SelectFrozenGoodsTypeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.type_grid_view, "field 'mTypeGridView'");
        target.mTypeGridView = (GridView) finder.castView(view, R.id.type_grid_view, "field 'mTypeGridView'");
        view = (View) finder.findRequiredView(source, R.id.one_child_layout, "field 'mOneChildLayout'");
        target.mOneChildLayout = (LinearLayout) finder.castView(view, R.id.one_child_layout, "field 'mOneChildLayout'");
        view = (View) finder.findRequiredView(source, R.id.left_list_view, "field 'mLeftListView'");
        target.mLeftListView = (ListView) finder.castView(view, R.id.left_list_view, "field 'mLeftListView'");
        view = (View) finder.findRequiredView(source, R.id.multi_type_grid_view, "field 'mMultiTypeGridView'");
        target.mMultiTypeGridView = (GridView) finder.castView(view, R.id.multi_type_grid_view, "field 'mMultiTypeGridView'");
        view = (View) finder.findRequiredView(source, R.id.multi_child_layout, "field 'mMultiChildLayout'");
        target.mMultiChildLayout = (LinearLayout) finder.castView(view, R.id.multi_child_layout, "field 'mMultiChildLayout'");
        view = (View) finder.findRequiredView(source, R.id.common_select_grid_view, "field 'mCommonSelectGridView'");
        target.mCommonSelectGridView = (GridView) finder.castView(view, R.id.common_select_grid_view, "field 'mCommonSelectGridView'");
        // The close area is never stored on the target. Only the anonymous listener below keeps
        // it, and that listener holds the target too.
        view = (View) finder.findRequiredView(source, R.id.close_layout, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six stored fields are cleared here; the listener set on the close area stays
        // attached to that view.
        target.mTypeGridView = null;
        target.mOneChildLayout = null;
        target.mLeftListView = null;
        target.mMultiTypeGridView = null;
        target.mMultiChildLayout = null;
        target.mCommonSelectGridView = null;
    }
}
