/*
 * Looks up the four views of the friend-search screen in the given source and stores them in the
 * target activity's fields. Clicks on both share layouts go to target.onViewClicked, and unbind
 * clears the same four fields.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddFriendSearchActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.chat.AddFriendSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every id here
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.we_chat_share_layout, "field 'mWeChatShareLayout' and method 'onViewClicked'");
    target.mWeChatShareLayout = finder.castView(view, R.id.we_chat_share_layout, "field 'mWeChatShareLayout'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a fast double tap starts one share. Both layouts use one handler that switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.we_chat_friend_share_layout, "field 'mWeChatFriendShareLayout' and method 'onViewClicked'");
    target.mWeChatFriendShareLayout = finder.castView(view, R.id.we_chat_friend_share_layout, "field 'mWeChatFriendShareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.content_et, "field 'mContentEt'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's view references, but the click listeners stay set on
    // the views.
    target.mWeChatShareLayout = null;
    target.mWeChatFriendShareLayout = null;
    target.mNoDataLayout = null;
    target.mContentEt = null;
  }
}
