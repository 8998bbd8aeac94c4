/*
 * Binds the reason list and the free-text reason field of CancelGuaranteeOrderDialog. It also
 * sends clicks on the cancel and sure buttons to the dialog's onViewClicked, which switches on the
 * view id. unbind clears only the two fields, because the buttons are not kept in fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;
import com.linearlistview.LinearListView;

public class CancelGuaranteeOrderDialog$$ViewBinder<T extends CancelGuaranteeOrderDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.other_reason_et, "field 'mOtherReasonEt'");
    target.mOtherReasonEt = finder.castView(view, R.id.other_reason_et, "field 'mOtherReasonEt'");
    // The buttons are looked up only to attach listeners, but findRequiredView still fails if the
    // layout lacks them.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mOtherReasonEt = null;
  }
}
