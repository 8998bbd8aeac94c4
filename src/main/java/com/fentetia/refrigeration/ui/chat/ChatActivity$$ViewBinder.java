/*
 * Binds the top bar and the add-friend bar to ChatActivity's fields when bind runs, and sets them
 * back to null in unbind. ChatActivity's network callbacks use the null top bar as the sign that
 * the screen has been destroyed.
 */
package com.fentetia.refrigeration.ui.chat;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails here, at bind time, through findRequiredView
   * and castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = (View) finder.findRequiredView(source, R.id.add_new_friend_layout, "field 'mAddNewFriendLayout'");
    target.mAddNewFriendLayout = (LinearLayout) finder.castView(view, R.id.add_new_friend_layout, "field 'mAddNewFriendLayout'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mAddNewFriendLayout = null;
  }
}
