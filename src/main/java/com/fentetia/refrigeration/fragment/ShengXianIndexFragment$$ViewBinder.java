/*
 * Binds the index fragment's single nested-scroll parent list by id and clears that reference on
 * unbind.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fentetia.refrigeration.R;

public class ShengXianIndexFragment$$ViewBinder<T extends ShengXianIndexFragment> implements ButterKnife.ViewBinder<T> {
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Throws when the layout lacks parent_recycler_view.
    target.mParentRecyclerView = (ParentRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.parent_recycler_view, "field 'mParentRecyclerView'"), R.id.parent_recycler_view, "field 'mParentRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mParentRecyclerView = null;
  }
}
