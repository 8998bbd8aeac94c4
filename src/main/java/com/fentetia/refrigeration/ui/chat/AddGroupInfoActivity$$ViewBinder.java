/*
 * Finds the top bar, the two text inputs and the counter of the group-creation screen in the
 * source, stores them in the target's fields, and clears those fields again in unbind. No click
 * handlers are set here.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class AddGroupInfoActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.chat.AddGroupInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id fails with the quoted field name rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.name_content_et, "field 'mNameContentEt'");
    target.mNameContentEt = finder.castView(view, R.id.name_content_et, "field 'mNameContentEt'");
    view = finder.findRequiredView(source, R.id.notice_content_et, "field 'mNoticeContentEt'");
    target.mNoticeContentEt = finder.castView(view, R.id.notice_content_et, "field 'mNoticeContentEt'");
    view = finder.findRequiredView(source, R.id.notice_count_tv, "field 'mNoticeCountTv'");
    target.mNoticeCountTv = finder.castView(view, R.id.notice_count_tv, "field 'mNoticeCountTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mNameContentEt = null;
    target.mNoticeContentEt = null;
    target.mNoticeCountTv = null;
  }
}
