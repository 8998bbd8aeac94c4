/*
 * Binds the top bar of DriverRecruitmentActivity by id and nulls the field in unbind. Binding
 * fails if the layout lacks that id or the view is not a TopBar.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class DriverRecruitmentActivity$$ViewBinder<T extends DriverRecruitmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
    }
}
