/*
 * Connects ShengXianQuanFragment to its inflated layout. bind finds the publish button, stores it
 * in the target's field and sends its clicks to onViewClicked. unbind clears the field so the
 * fragment stops holding the view.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ShengXianQuanFragment$$ViewBinder<T extends ShengXianQuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source.
    view = finder.findRequiredView(source, R.id.index_publish_btn, "field 'mIndexPublishBtn' and method 'onViewClicked'");
    target.mIndexPublishBtn = finder.castView(view, R.id.index_publish_btn, "field 'mIndexPublishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIndexPublishBtn = null;
  }
}
