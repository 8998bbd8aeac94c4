/*
 * Connects the fragment to its layout: bind looks up the required view with id refresh_scroll_view
 * in source and casts it into mRefreshScrollView, and unbind sets that field back to null so the
 * fragment stops holding the view.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MySaleLoadCarListFragment$$ViewBinder<T extends MySaleLoadCarListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRefreshScrollView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'"), R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshScrollView = null;
    }
}
