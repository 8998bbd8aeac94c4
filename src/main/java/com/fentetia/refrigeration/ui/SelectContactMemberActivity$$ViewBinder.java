/*
 * Connects SelectContactMemberActivity's layout to its view fields. bind finds each required view
 * by id in the source, casts it to the field's type and stores it on the target. unbind sets every
 * one of those fields back to null.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SelectContactMemberActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.SelectContactMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description string names the field in the error ButterKnife raises when a required
        // view is absent or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
        target.mSearchContentEt = (EditText) finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
        view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
        target.mTagLayout = (TagFlowLayout) finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
        view = finder.findRequiredView(source, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
        target.mTagFilterLayout = (LinearLayout) finder.castView(view, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
        // The list_view id must resolve to a StickyListHeadersListView, because castView checks
        // that type before the assignment.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (StickyListHeadersListView) finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.search_result_layout, "field 'mSearchResultLayout'");
        target.mSearchResultLayout = (LinearLayout) finder.castView(view, R.id.search_result_layout, "field 'mSearchResultLayout'");
        view = finder.findRequiredView(source, R.id.search_list_view, "field 'mSearchListView'");
        target.mSearchListView = (ListView) finder.castView(view, R.id.search_list_view, "field 'mSearchListView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after destroy lets the activity's network callbacks tell, by a null
        // check, that the screen is gone, so they skip view updates.
        target.mTopBar = null;
        target.mSearchContentEt = null;
        target.mTagLayout = null;
        target.mTagFilterLayout = null;
        target.mListView = null;
        target.mSearchResultLayout = null;
        target.mSearchListView = null;
    }
}
