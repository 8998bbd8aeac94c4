/*
 * Binds the two TextViews of BindAccountDialog by id and sends a click on either one to the
 * dialog's single onViewClicked, which tells them apart by view id. unbind nulls both fields, and
 * the dialog's late network callbacks check for that null.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class BindAccountDialog$$ViewBinder<T extends BindAccountDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_wx_layout, "field 'mBindWxLayout' and method 'onViewClicked'");
    target.mBindWxLayout = finder.castView(view, R.id.bind_wx_layout, "field 'mBindWxLayout'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap cannot start two WeChat logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_ali_layout, "field 'mBindAliLayout' and method 'onViewClicked'");
    target.mBindAliLayout = finder.castView(view, R.id.bind_ali_layout, "field 'mBindAliLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBindWxLayout = null;
    target.mBindAliLayout = null;
  }
}
