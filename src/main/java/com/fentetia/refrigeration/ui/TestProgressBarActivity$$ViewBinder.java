/*
 * Binds the progress bar test screen's two views, the segmented progress bar and a text view, to
 * the activity's fields. findRequiredView fails with the quoted description if either id is
 * absent. unbind nulls both fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.VideoSegmentProgressBar;

public class TestProgressBarActivity$$ViewBinder<T extends TestProgressBarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text_view, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mTextView = null;
  }
}
