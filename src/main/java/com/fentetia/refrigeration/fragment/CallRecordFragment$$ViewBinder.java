/*
 * Binds CallRecordFragment's list view by looking up R.id.list_view in the source, failing when it
 * is missing, and clears the field on unbind so the fragment stops holding the view.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CallRecordFragment$$ViewBinder<T extends CallRecordFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mListView = (StickyListHeadersListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
