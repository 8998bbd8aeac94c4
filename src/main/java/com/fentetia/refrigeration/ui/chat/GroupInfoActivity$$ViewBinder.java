/*
 * Puts the group-info screen's views into the fields of a GroupInfoActivity and sends clicks on
 * five of those views to its single onClick method. bind looks up each id in source through the
 * finder, casts the view into the matching field and, for the clickable views, attaches a
 * DebouncingOnClickListener. unbind sets the same eight fields back to null, and the activity's
 * network callbacks check for that to tell whether the screen is gone.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, so each listener must be attached right after its
        // own findRequiredView and before the next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.group_name_layout, "field 'mGroupNameLayout'");
        target.mGroupNameLayout = finder.castView(view, R.id.group_name_layout, "field 'mGroupNameLayout'");
        // The description names both the field and the onClick method because this view is bound
        // and also made clickable, and the text is what the finder reports if the view is missing.
        view = finder.findRequiredView(source, R.id.change_group_name_layout, "field 'mChangeGroupNameLayout' and method 'onClick'");
        target.mChangeGroupNameLayout = finder.castView(view, R.id.change_group_name_layout, "field 'mChangeGroupNameLayout'");
        // A DebouncingOnClickListener drops a quick second tap, so a double tap cannot start the
        // same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_notice_layout, "field 'mGroupNoticeLayout'");
        target.mGroupNoticeLayout = finder.castView(view, R.id.group_notice_layout, "field 'mGroupNoticeLayout'");
        view = finder.findRequiredView(source, R.id.operate_layout, "field 'mOperateLayout' and method 'onClick'");
        target.mOperateLayout = finder.castView(view, R.id.operate_layout, "field 'mOperateLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_setting_layout, "field 'mGroupSettingLayout' and method 'onClick'");
        target.mGroupSettingLayout = finder.castView(view, R.id.group_setting_layout, "field 'mGroupSettingLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.show_all_group_member_layout, "field 'mShowAllGroupMemberLayout' and method 'onClick'");
        target.mShowAllGroupMemberLayout = finder.castView(view, R.id.show_all_group_member_layout, "field 'mShowAllGroupMemberLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // change_group_notice_layout gets only a click handler and no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.change_group_notice_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared, and the click listeners stay on the views.
        target.mTopBar = null;
        target.mGridView = null;
        target.mGroupNameLayout = null;
        target.mChangeGroupNameLayout = null;
        target.mGroupNoticeLayout = null;
        target.mOperateLayout = null;
        target.mGroupSettingLayout = null;
        target.mShowAllGroupMemberLayout = null;
    }
}
