/*
 * Connects the order-list fragment's top bar and list view to the views in its inflated layout by
 * resource id. It also clears those references again when the view is torn down.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class ShopGoodsOrderFragment$$ViewBinder<T extends ShopGoodsOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding outright when the layout lacks the id, so both views are
    // guaranteed non-null once bind returns.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  /**
   * Nulls both fields so the fragment no longer holds views after they are destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mListView = null;
  }
}
