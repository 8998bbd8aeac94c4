/*
 * Connects WanQunTongFragment to its layout. bind finds the index_publish_btn view, stores it as
 * mIndexPublishBtn and attaches a click listener that calls the fragment's onViewClicked, and
 * unbind clears the field.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class WanQunTongFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.WanQunTongFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_publish_btn, "field 'mIndexPublishBtn' and method 'onViewClicked'");
    target.mIndexPublishBtn = finder.<TextView>castView(view, R.id.index_publish_btn, "field 'mIndexPublishBtn'");
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIndexPublishBtn = null;
  }
}
