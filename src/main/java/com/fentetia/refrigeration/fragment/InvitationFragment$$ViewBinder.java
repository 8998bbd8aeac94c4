/*
 * Binds the invitation-record fragment's views: bind looks up five required ids (invite count,
 * record list, pull-to-refresh scroll view, partner-type label, opened-member count), casts each
 * view and stores it in the matching field; unbind sets all five fields to null.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.linearlistview.LinearListView;

public class InvitationFragment$$ViewBinder<T extends InvitationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing, and castView throws if the view's type does not
    // match, so the layout must define all five ids with these types.
    view = finder.findRequiredView(source, R.id.invite_nums, "field 'mInviteNums'");
    target.mInviteNums = (TextView) finder.castView(view, R.id.invite_nums, "field 'mInviteNums'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (LinearListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.partner_type_name_layout, "field 'mPartnerTypeNameLayout'");
    target.mPartnerTypeNameLayout = (TextView) finder.castView(view, R.id.partner_type_name_layout, "field 'mPartnerTypeNameLayout'");
    view = finder.findRequiredView(source, R.id.open_vip_nums, "field 'mOpenVipNums'");
    target.mOpenVipNums = (TextView) finder.castView(view, R.id.open_vip_nums, "field 'mOpenVipNums'");
  }

  @Override
  public void unbind(T target) {
    // After this call, mInviteNums is null; the fragment's response handler checks it to skip
    // updates.
    target.mInviteNums = null;
    target.mListView = null;
    target.mScrollView = null;
    target.mPartnerTypeNameLayout = null;
    target.mOpenVipNums = null;
  }
}
