/*
 * Binder that looks up the invite screen's views in source by resource id and stores three of them
 * in the activity's fields. It also routes clicks from four buttons to the single target.onClick
 * method, which tells them apart by view id. bind must run before the activity touches those
 * fields; unbind only clears them again.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InvitePrizeActivity$$ViewBinder<T extends InvitePrizeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field or method given in the description string, when the
   * id is absent, and castView throws likewise if the view has another type, so a layout lacking
   * any of these ids cannot bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.invite_code, "field 'mInviteCode'");
    target.mInviteCode = (TextView) finder.castView(view, R.id.invite_code, "field 'mInviteCode'");
    view = finder.findRequiredView(source, R.id.rewards_info, "field 'mRewardsInfo'");
    target.mRewardsInfo = (TextView) finder.castView(view, R.id.rewards_info, "field 'mRewardsInfo'");
    view = finder.findRequiredView(source, R.id.invite_wechat, "method 'onClick'");
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous click has
    // been handled, so a quick double tap on a share button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_contacts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_friends, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.click_show_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the three view fields are reset; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mInviteCode = null;
    target.mRewardsInfo = null;
  }
}
