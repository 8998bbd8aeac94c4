/*
 * Binds the text view that shows the deposit count, and sends taps on the start button to the
 * fragment's no-argument onClick.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class StartOpenDepositFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.aboutme.StartOpenDepositFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout missing either id makes findRequiredView fail during bind. The quoted text names
    // the field or method in that failure.
    view = finder.findRequiredView(source, R.id.open_deposit_count_tv, "field 'mOpenDepositCountTv'");
    target.mOpenDepositCountTv = finder.castView(view, R.id.open_deposit_count_tv, "field 'mOpenDepositCountTv'");
    view = finder.findRequiredView(source, R.id.start_open_deposit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The tapped view is dropped, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mOpenDepositCountTv = null;
  }
}
