/*
 * Wires the frozen-goods store fragment's views: bind finds the list by id, casts it and stores it
 * in mListView, then gives the search and publish layouts debounced click listeners that both call
 * the fragment's onViewClicked; unbind clears only mListView and leaves the listeners in place.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;

public class IndexFrozenGoodsStoreFragment$$ViewBinder<T extends IndexFrozenGoodsStoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if an id is absent from the layout, so the layout must contain
        // all three ids.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (ChildRecyclerView) finder.castView(view, R.id.list_view, "field 'mListView'");
        // Both layouts share one handler, which uses the clicked view's id to choose the action.
        view = finder.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.wu_liu_publish_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
