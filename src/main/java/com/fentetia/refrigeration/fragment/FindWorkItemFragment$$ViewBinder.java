/*
 * Connects the fragment's list and empty-state fields to their views: bind looks up each required
 * view by id in the given source, casts it and stores it on the target, and unbind sets both
 * fields back to null.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fentetia.refrigeration.R;

public class FindWorkItemFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.FindWorkItemFragment>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (RecyclerView) finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
        target.mNoDataLayout = (CommonNoDataLayout) finder.castView(view, R.id.no_data_layout, "field" +
                " 'mNoDataLayout'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulling these fields lets the fragment's network callbacks see a null mListView and know
        // that its view is gone.
        target.mListView = null;
        target.mNoDataLayout = null;
    }
}
