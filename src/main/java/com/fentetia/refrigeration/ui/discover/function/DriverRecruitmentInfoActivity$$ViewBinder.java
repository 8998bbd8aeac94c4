/*
 * Binds the top bar and the eight text views of the recruitment detail screen by id, and sends
 * clicks on the dial view to onViewClicked. Each lookup fails during bind if its id is missing
 * from the layout or, for the fields, if the view is of another type. unbind nulls all nine
 * fields. The activity's network callback relies on this by checking mTopBar for null.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class DriverRecruitmentInfoActivity$$ViewBinder<T extends DriverRecruitmentInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mTopBar serves as the activity's check that the views are still bound. All nine fields
        // are set in bind and cleared together in unbind.
        view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title_tv, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.salary, "field 'mSalary'");
        target.mSalary = (TextView) finder.castView(view, R.id.salary, "field 'mSalary'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = (TextView) finder.castView(view, R.id.time, "field 'mTime'");
        view = (View) finder.findRequiredView(source, R.id.work_area, "field 'mWorkArea'");
        target.mWorkArea = (TextView) finder.castView(view, R.id.work_area, "field 'mWorkArea'");
        view = (View) finder.findRequiredView(source, R.id.car_length, "field 'mCarLength'");
        target.mCarLength = (TextView) finder.castView(view, R.id.car_length, "field 'mCarLength'");
        view = (View) finder.findRequiredView(source, R.id.backup, "field 'mBackup'");
        target.mBackup = (TextView) finder.castView(view, R.id.backup, "field 'mBackup'");
        view = (View) finder.findRequiredView(source, R.id.master_name, "field 'mMasterName'");
        target.mMasterName = (TextView) finder.castView(view, R.id.master_name, "field 'mMasterName'");
        view = (View) finder.findRequiredView(source, R.id.master_phone, "field 'mMasterPhone'");
        target.mMasterPhone = (TextView) finder.castView(view, R.id.master_phone, "field 'mMasterPhone'");
        // The dial view has no field. Its clicks go through a debouncing listener that ignores
        // clicks arriving in quick succession, so one tap does not start two calls.
        view = (View) finder.findRequiredView(source, R.id.dial, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing mTopBar makes late network responses in the activity return early; the dial
        // click listener stays on its view.
        target.mTopBar = null;
        target.mTitle = null;
        target.mSalary = null;
        target.mTime = null;
        target.mWorkArea = null;
        target.mCarLength = null;
        target.mBackup = null;
        target.mMasterName = null;
        target.mMasterPhone = null;
    }
}
