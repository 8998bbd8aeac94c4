/*
 * Binds the chat screen's indicator, pager and two login-state layouts to ChatUserFragment's
 * fields. Taps on the back button, the more-functions area and the login button go to its
 * onViewClicked. Those three clickable views are looked up only to attach listeners and are not
 * kept in fields. unbind clears the four fields set here.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatUserFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.ChatUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'");
    target.mLoginLayout = finder.castView(view, R.id.login_layout, "field 'mLoginLayout'");
    view = finder.findRequiredView(source, R.id.no_login_layout, "field 'mNoLoginLayout'");
    target.mNoLoginLayout = finder.castView(view, R.id.no_login_layout, "field 'mNoLoginLayout'");
    // The view is required even though no field keeps it, so a layout without back_to_finish fails
    // at bind.
    view = finder.findRequiredView(source, R.id.back_to_finish, "method 'onViewClicked'");
    // All three listeners call the same onViewClicked, which tells the taps apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_function_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners are left on the views. Only the four fields are nulled.
   */
  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mLoginLayout = null;
    target.mNoLoginLayout = null;
  }
}
