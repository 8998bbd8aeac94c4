/*
 * Binds the three date options of a SelectTimeDialog to its fields and sends a click on any of
 * them to the dialog's onClick; unbind nulls the three fields again. Each view is required, so a
 * layout missing any of the three ids makes bind throw.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import com.fentetia.refrigeration.R;

public class SelectTimeDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectTimeDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each option is stored in a field so onCreate can set its label, and it also gets a debounced
    // listener that forwards to onClick, which picks the date by the clicked view's id.
    view = finder.findRequiredView(source, R.id.select_first, "field 'mSelectFirst' and method 'onClick'");
    target.mSelectFirst = finder.castView(view, R.id.select_first, "field 'mSelectFirst'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.select_second, "field 'mSelectSecond' and method 'onClick'");
    target.mSelectSecond = finder.castView(view, R.id.select_second, "field 'mSelectSecond'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.select_third, "field 'mSelectThird' and method 'onClick'");
    target.mSelectThird = finder.castView(view, R.id.select_third, "field 'mSelectThird'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSelectFirst = null;
    target.mSelectSecond = null;
    target.mSelectThird = null;
  }
}
