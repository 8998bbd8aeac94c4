/*
 * Binds PlatformDanBaoRuleActivity's top bar and content text to their layout views. There are no
 * click handlers, and unbind nulls both fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class PlatformDanBaoRuleActivity$$ViewBinder<T extends PlatformDanBaoRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = (TextView) finder.castView(view, R.id.content_tv, "field 'mContentTv'");
  }

  @Override
  public void unbind(T target) {
    // The activity's network callbacks check mTopBar for null, so clearing it here is what tells
    // them the screen is gone.
    target.mTopBar = null;
    target.mContentTv = null;
  }
}
