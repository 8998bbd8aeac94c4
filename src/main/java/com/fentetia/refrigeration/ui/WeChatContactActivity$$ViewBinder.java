/*
 * Binds WeChatContactActivity's top bar and number text, and gives copy_layout a debounced
 * listener that calls the activity's no-argument onClick; unbind clears the two fields but leaves
 * the listener in place.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class WeChatContactActivity$$ViewBinder<T extends WeChatContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.wechat_number_tv, "field 'mWechatNumberTv'");
    target.mWechatNumberTv = finder.castView(view, R.id.wechat_number_tv, "field 'mWechatNumberTv'");
    // copy_layout is looked up only so the listener can be attached, which is why the activity has
    // no field for it.
    view = finder.findRequiredView(source, R.id.copy_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mWechatNumberTv = null;
  }
}
