/*
 * Puts the top bar, the sticky-header list and the search box of the group-member screen into the
 * fields of a GroupMemberActivity, and sets them back to null in unbind. No click handlers are
 * attached here. The activity's callbacks check mListView for null to tell whether the screen is
 * gone.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
        target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    }

    @Override
    public void unbind(T target) {
        // All three fields are cleared, and the loadData callbacks check mListView to notice this.
        target.mTopBar = null;
        target.mListView = null;
        target.mSearchContentEt = null;
    }
}
