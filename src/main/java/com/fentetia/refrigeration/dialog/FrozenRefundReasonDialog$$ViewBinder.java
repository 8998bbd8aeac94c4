/*
 * Binds the refund-reason dialog's list view into mListView, failing if the layout lacks it or it
 * is not a ListView, and clears that field on unbind.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class FrozenRefundReasonDialog$$ViewBinder<T extends FrozenRefundReasonDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field \'mListView\'"), R.id.list_view, "field \'mListView\'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
