/*
 * Finds the required view with id list_view in the inflated layout and casts it to
 * PullToRefreshListView for the fragment's list field. unbind nulls that field again, so the
 * fragment keeps no reference to the view afterwards.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OtherGuaranteeOrderTransportingFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.OtherGuaranteeOrderTransportingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
