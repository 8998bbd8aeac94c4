/*
 * Binds the pull-to-refresh list of GuaranteeOrderTransportingFragment for ButterKnife. bind
 * fetches the required R.id.list_view view from source, casts it to PullToRefreshListView and
 * stores it in mListView. unbind clears the field.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GuaranteeOrderTransportingFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.GuaranteeOrderTransportingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
