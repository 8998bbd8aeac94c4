/*
 * Wires the protocol screen's two views into its activity: bind looks up the top bar and content
 * text view by id and casts each, and unbind nulls both fields, which is what the activity's
 * network callbacks test to skip work after destruction.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class PlatformUserProtocolActivity$$ViewBinder<T extends PlatformUserProtocolActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        // findRequiredView makes each id mandatory in the inflated layout.
        t.mTopBar = (TopBar)finder.castView((View)finder.findRequiredView(obj, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
        t.mContentTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.content_tv, "field 'mContentTv'"), R.id.content_tv, "field 'mContentTv'");
    }

    @Override
    public void unbind(T t)
    {
        t.mTopBar = null;
        t.mContentTv = null;
    }

}
