/*
 * Looks up the views of a SearchFrozenGoodsResultActivity by id and stores them in its
 * package-visible fields. It also sends taps on the clear-record and search views to the
 * activity's onClick, and unbind drops the view fields again. Each required lookup fails with the
 * quoted description if the layout lacks that id, so bind must run after the layout is set.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;

public class SearchFrozenGoodsResultActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.SearchFrozenGoodsResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
        target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.clear_record_tv, "field 'mClearRecordTv' and method 'onClick'");
        target.mClearRecordTv = finder.castView(view, R.id.clear_record_tv, "field 'mClearRecordTv'");
        // The same view just stored in mClearRecordTv also gets the listener;
        // DebouncingOnClickListener drops taps that come too close together, so a burst of taps
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
        target.mRecordLayout = finder.castView(view, R.id.record_layout, "field 'mRecordLayout'");
        // The search view is only wired to onClick, so no field holds it.
        view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSearchContentEt = null;
        target.mListView = null;
        target.mClearRecordTv = null;
        target.mRecordLayout = null;
    }
}
