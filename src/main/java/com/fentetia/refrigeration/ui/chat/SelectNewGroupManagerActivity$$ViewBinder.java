/*
 * Binds SelectNewGroupManagerActivity's top bar, list and search field by id into its fields, and
 * nulls them in unbind; bind must run before any of those fields is used.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class SelectNewGroupManagerActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.chat.SelectNewGroupManagerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout without top_bar, list_view or search_content_et fails
     * here, and castView checks each view's type against its field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
        target.mSearchContentEt = (WithClearEditText) finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    }

    /**
     * The activity's callbacks test mListView for null, and this method is what makes it null.
     */
    @Override public void unbind(T target) {
        target.mTopBar = null;
        target.mListView = null;
        target.mSearchContentEt = null;
    }
}
