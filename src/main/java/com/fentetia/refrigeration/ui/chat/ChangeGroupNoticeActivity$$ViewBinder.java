/*
 * Binds the three views that ChangeGroupNoticeActivity uses to the fields of its instance, and
 * clears them again. bind runs once the layout is set, and unbind runs when the screen is torn
 * down; between the two calls the fields point at live views.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class ChangeGroupNoticeActivity$$ViewBinder<T extends ChangeGroupNoticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and then cast to the field's type, so a layout without
   * one of these ids fails here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = (View) finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = (EditText) finder.castView(view, R.id.content_et, "field 'mContentEt'");
    view = (View) finder.findRequiredView(source, R.id.notice_count_tv, "field 'mNoticeCountTv'");
    target.mNoticeCountTv = (TextView) finder.castView(view, R.id.notice_count_tv, "field 'mNoticeCountTv'");
  }

  /**
   * Clearing the fields drops the references to the views; code that runs after this sees null.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mContentEt = null;
    target.mNoticeCountTv = null;
  }
}
