/*
 * Wires the search activity's views to its fields and click handling. bind looks up each view by
 * resource id in the source, casts it into the matching field, and gives the search button, the
 * top tag chip and the back button a debouncing click listener that forwards to the activity's
 * single onClick. unbind clears the six view fields so the activity no longer holds the views.
 * bind must run before any of these fields are read.
 */
package com.fentetia.refrigeration.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SearchLianYingActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.index.SearchLianYingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so
        // every id looked up here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
        target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
        target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
        target.mTagFilterLayout = finder.castView(view, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
        view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
        target.mTagLayout = finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
        view = finder.findRequiredView(source, R.id.top_tag_layout, "field 'mTopTagLayout' and method 'onClick'");
        target.mTopTagLayout = finder.castView(view, R.id.top_tag_layout, "field 'mTopTagLayout'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The back button gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSearchLayout = null;
        target.mSearchTv = null;
        target.mGridView = null;
        target.mTagFilterLayout = null;
        target.mTagLayout = null;
        target.mTopTagLayout = null;
    }
}
