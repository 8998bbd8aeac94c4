/*
 * Looks up the pull-to-refresh list view by its layout id and casts it into mListView, failing
 * with a message that names that field when the layout lacks it; unbind sets the field back to
 * null.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class QiuGouFrozenGoodsStoreFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.discover.function.QiuGouFrozenGoodsStoreFragment> implements ButterKnife.ViewBinder<T> {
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
