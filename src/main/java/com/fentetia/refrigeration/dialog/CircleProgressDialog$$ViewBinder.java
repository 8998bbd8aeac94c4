/*
 * Binds the donut progress view and the tips TextView of CircleProgressDialog by id, and fails if
 * the layout lacks either one. unbind nulls both fields, and the dialog's posted progress updates
 * check for that before touching the bar.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class CircleProgressDialog$$ViewBinder<T extends CircleProgressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.progressBar1, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.tips_message_layout, "field 'mTipsMessageLayout'");
    target.mTipsMessageLayout = finder.castView(view, R.id.tips_message_layout, "field 'mTipsMessageLayout'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mTipsMessageLayout = null;
  }
}
