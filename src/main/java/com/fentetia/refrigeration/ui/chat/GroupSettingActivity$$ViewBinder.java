/*
 * Binds the views of a GroupSettingActivity. bind looks up three required views by id and casts
 * them into the activity's fields. It also routes clicks on the transfer-manager layout, the
 * clear-record text and the quit-group text to the activity's single onClick. unbind sets the
 * three fields back to null.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class GroupSettingActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.chat.GroupSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, R.id.switch_button, "field 'mSwitchButton'");
    view = finder.findRequiredView(source, R.id.transfer_manager_layout, "field 'mTransferManagerLayout' and method 'onClick'");
    target.mTransferManagerLayout = finder.castView(view, R.id.transfer_manager_layout, "field 'mTransferManagerLayout'");
    // DebouncingOnClickListener swallows a tap that follows another too quickly, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // clear_record_tv and quit_group_tv get only a listener and no field. findRequiredView still
    // fails if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.clear_record_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.quit_group_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the three bound fields are cleared here; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mSwitchButton = null;
    target.mTransferManagerLayout = null;
  }
}
