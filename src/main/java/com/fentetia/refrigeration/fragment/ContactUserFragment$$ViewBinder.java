/*
 * Binds the logged-in and logged-out layouts of ContactUserFragment's layout to its fields. Taps
 * on the back button, the more-functions area and the login button go to its onViewClicked. Those
 * three views are found only to attach a debouncing listener and are not stored, so unbind has
 * just the two layout fields to clear. Every lookup is required, so a layout missing any of the
 * five ids fails at bind.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ContactUserFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.ContactUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'");
    target.mLoginLayout = finder.castView(view, R.id.login_layout, "field 'mLoginLayout'");
    view = finder.findRequiredView(source, R.id.no_login_layout, "field 'mNoLoginLayout'");
    target.mNoLoginLayout = finder.castView(view, R.id.no_login_layout, "field 'mNoLoginLayout'");
    view = finder.findRequiredView(source, R.id.back_to_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable view shares one handler, which switches on the view id.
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

  @Override
  public void unbind(T target) {
    target.mLoginLayout = null;
    target.mNoLoginLayout = null;
  }
}
