/*
 * Binds the contact-us dialog's views. It finds four required views and stores only the phone row
 * in a field. Clicks on all four go to the dialog's single onClick, which tells them apart by view
 * id.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectContactUsDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectContactUsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if this id is missing from the layout, and the quoted text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.contact_us_by_phone_tv, "field 'mContactUsByPhoneTv' and method 'onClick'");
    target.mContactUsByPhoneTv = finder.castView(view, R.id.contact_us_by_phone_tv, "field 'mContactUsByPhoneTv'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_us_by_wechat_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_us_by_qq_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_cancel_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the phone row was kept in a field, so it is the only one to clear. The other three
    // views were only given listeners.
    target.mContactUsByPhoneTv = null;
  }
}
