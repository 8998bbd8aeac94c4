/*
 * Binds SelectRoleActivity's top bar, list and finish view, and makes taps on the finish view call
 * the activity's onClick(). unbind clears the three fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class SelectRoleActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.SelectRoleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
        // The finish view is required because it both fills mFinish and carries the click handler,
        // so the description names both.
        view = finder.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'onClick'");
        target.mFinish = (TextView) finder.castView(view, R.id.finish, "field 'mFinish'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not start two role updates.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mListView = null;
        target.mFinish = null;
    }
}
