/*
 * Wires the two clickable views of a HasOpenDepositFragment, the protocol link and the refund
 * button, to the fragment's single onClick(View). That method tells the two views apart by view
 * id.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class HasOpenDepositFragment$$ViewBinder<T extends HasOpenDepositFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_deposit_protocol_tv, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.deposit_reimburse_tv, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nothing to clear, since bind assigns no fields on the target.
   */
  @Override public void unbind(T target) {
  }
}
