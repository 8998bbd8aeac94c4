/*
 * Binds the three role buttons and the register view of the user-role screen into the target's
 * fields. A click on any of the four goes to target.onViewClicked with the clicked view, so one
 * method branches on the view's id. unbind clears all four fields, and the activity calls it from
 * onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectUserRoleActivity$$ViewBinder<T extends SelectUserRoleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_1, "field 'mButton1' and method 'onViewClicked'");
    target.mButton1 = finder.castView(view, R.id.button_1, "field 'mButton1'");
    // Passing p0 on lets onViewClicked switch on its id. Each of the four views gets its own
    // debounced listener, but all of them call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_2, "field 'mButton2' and method 'onViewClicked'");
    target.mButton2 = finder.castView(view, R.id.button_2, "field 'mButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_3, "field 'mButton3' and method 'onViewClicked'");
    target.mButton3 = finder.castView(view, R.id.button_3, "field 'mButton3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView needs register_layout in the layout, the same as the three buttons.
    view = finder.findRequiredView(source, R.id.register_layout, "field 'mRegisterLayout' and method 'onViewClicked'");
    target.mRegisterLayout = finder.castView(view, R.id.register_layout, "field 'mRegisterLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Runs through ButterKnife.unbind(this) in the activity's onDestroy. After that, all four
    // fields are null.
    target.mButton1 = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mRegisterLayout = null;
  }
}
