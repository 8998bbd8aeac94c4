/*
 * Binds the notice-route fragment's list, the two layouts that swap between data and no data, and
 * the voice toggle label to its fields, and routes the voice toggle and both add-route views to
 * the fragment's single onClick method. unbind clears the same four fields again.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;

public class NoticeRouteFrozenFragment$$ViewBinder<T extends NoticeRouteFrozenFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error.
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        target.mHasDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.has_data_layout, "field 'mHasDataLayout'"), R.id.has_data_layout, "field 'mHasDataLayout'");
        target.mNoDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'"), R.id.no_data_layout, "field 'mNoDataLayout'");
        // This view is both stored in a field and given a click listener, so it is looked up once
        // and kept in a local.
        View view = (View) finder.findRequiredView(source, R.id.open_close_voice_layout, "field 'mOpenCloseVoiceLayout' and method 'onClick'");
        target.mOpenCloseVoiceLayout = finder.castView(view, R.id.open_close_voice_layout, "field 'mOpenCloseVoiceLayout'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so the fragment does not open or
        // toggle twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.add_route_1_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.add_route_2_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The fragment's callbacks test mListView for null to detect
        // a destroyed view.
        target.mListView = null;
        target.mHasDataLayout = null;
        target.mNoDataLayout = null;
        target.mOpenCloseVoiceLayout = null;
    }
}
