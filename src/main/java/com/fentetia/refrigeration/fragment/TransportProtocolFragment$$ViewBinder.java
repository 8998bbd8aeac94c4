/*
 * Binds the fragment's mTextView field to the view with id text_view, failing if that view is
 * missing, and sets the field back to null on unbind.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class TransportProtocolFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.TransportProtocolFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text_view, "field 'mTextView'");
  }

  /**
   * Leaving the field null after unbind is what the fragment's null check in setData relies on.
   */
  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}
