/*
 * Wires the member-contacts screen: bind looks up the top bar, list view and search field by id
 * and casts each to its field type, and unbind nulls all three so the activity's callbacks, which
 * test mTopBar, stop after destruction.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class PublicRoleMemberContactsActivity$$ViewBinder<T extends PublicRoleMemberContactsActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        // findRequiredView makes every one of these ids mandatory in the inflated layout.
        t.mTopBar = (TopBar)finder.castView((View)finder.findRequiredView(obj, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
        t.mListView = (ListView)finder.castView((View)finder.findRequiredView(obj, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        t.mSearchLayout = (EditText)finder.castView((View)finder.findRequiredView(obj, R.id.search_layout, "field 'mSearchLayout'"), R.id.search_layout, "field 'mSearchLayout'");
    }

    @Override
    public void unbind(T t)
    {
        t.mTopBar = null;
        t.mListView = null;
        t.mSearchLayout = null;
    }

}
