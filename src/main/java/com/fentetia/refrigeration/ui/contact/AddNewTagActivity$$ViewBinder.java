/*
 * Binds AddNewTagActivity's top bar and sticky-header list by id into its fields, and nulls them
 * in unbind, which the activity calls from onDestroy.
 */
package com.fentetia.refrigeration.ui.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddNewTagActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.contact.AddNewTagActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Both views are required, so a missing id or a view of the wrong type fails during bind
     * rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (StickyListHeadersListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    }

    @Override public void unbind(T target) {
        target.mTopBar = null;
        target.mListView = null;
    }
}
