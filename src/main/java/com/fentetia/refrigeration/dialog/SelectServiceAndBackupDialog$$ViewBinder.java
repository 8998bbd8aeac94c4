/*
 * Wires the views of a SelectServiceAndBackupDialog to its fields and click handler when
 * ButterKnife.bind is called on the dialog, and clears those fields again on unbind. The confirm
 * view and the cancel view both send clicks to the same onClick, which tells them apart by view
 * id.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import com.fentetia.refrigeration.R;

public class SelectServiceAndBackupDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectServiceAndBackupDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is missing from the dialog's
    // content view, so every id here must exist in the layout the dialog sets.
    view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
    target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.input_backup_et, "field 'mInputBackupEt'");
    target.mInputBackupEt = finder.castView(view, R.id.input_backup_et, "field 'mInputBackupEt'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    // The cancel view is only given a click listener and is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cancel_layout, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSelectOkLayout = null;
    target.mInputBackupEt = null;
    target.mGridView = null;
  }
}
