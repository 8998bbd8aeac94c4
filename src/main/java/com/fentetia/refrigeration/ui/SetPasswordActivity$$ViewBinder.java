/*
 * Connects the password screen's views to the activity's fields by resource id. It also sends taps
 * on the confirm view to the activity's onClick. bind runs once for the inflated layout:
 * findRequiredView fails if an id is absent, and castView converts each view to its field's type.
 * unbind sets all four fields back to null.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity>  implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.input_password_et, "field 'mInputPasswordEt'");
    target.mInputPasswordEt = finder.castView(view, R.id.input_password_et, "field 'mInputPasswordEt'");
    view = finder.findRequiredView(source, R.id.input_password_again_et, "field 'mInputPasswordAgainEt'");
    target.mInputPasswordAgainEt = finder.castView(view, R.id.input_password_again_et, "field 'mInputPasswordAgainEt'");
    // The same view is stored in a field and used as the click target, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.sure_layout, "field 'mSureLayout' and method 'onClick'");
    target.mSureLayout = finder.castView(view, R.id.sure_layout, "field 'mSureLayout'");
    // ButterKnife's debouncing listener drops a tap that arrives before the previous tap has been
    // dispatched, so each dispatched tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  public void unbind(T target) {
    target.mTopBar = null;
    target.mInputPasswordEt = null;
    target.mInputPasswordAgainEt = null;
    target.mSureLayout = null;
  }
}
