/*
 * Binds MyFavoriteShopGoodsActivity's list and top bar fields from its inflated layout and clears
 * them on unbind. ButterKnife.bind and ButterKnife.unbind in that activity reach these two
 * methods.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class MyFavoriteShopGoodsActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.lianying.MyFavoriteShopGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so the
    // activity's layout must contain both list_view and top_bar.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    // The activity's network callbacks test mListView for null to detect that the screen has been
    // destroyed.
    target.mListView = null;
    target.mTopBar = null;
  }
}
