/*
 * Binds the fragment's list, empty-state layout, address labels, filter row and search bar to
 * views found by id in the inflated layout, and clears the same seven fields again on unbind.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;

public class UnionBuySaleFragment$$ViewBinder<T extends UnionBuySaleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required view is looked up by id and then cast to its field's type. The quoted
        // field name is only used in ButterKnife's error message when the id is missing or the
        // type does not match. The fields are assigned directly from this class, so they cannot be
        // private.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (ChildRecyclerView) finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
        target.noDataLayout = (CommonNoDataLayout) finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
        view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'");
        target.mStartAddressTv = (TextView) finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
        view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'");
        target.mEndAddressTv = (TextView) finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
        view = finder.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv'");
        target.mFilterTv = (TextView) finder.castView(view, R.id.filter_tv, "field 'mFilterTv'");
        view = finder.findRequiredView(source, R.id.filter_layout, "field 'mFilterLayout'");
        target.mFilterLayout = (LinearLayout) finder.castView(view, R.id.filter_layout, "field 'mFilterLayout'");
        view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
        target.mSearchLayout = (LinearLayout) finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields is how the fragment's network callback recognises a destroyed view:
        // it returns early once mListView is null.
        target.mListView = null;
        target.noDataLayout = null;
        target.mStartAddressTv = null;
        target.mEndAddressTv = null;
        target.mFilterTv = null;
        target.mFilterLayout = null;
        target.mSearchLayout = null;
    }
}
