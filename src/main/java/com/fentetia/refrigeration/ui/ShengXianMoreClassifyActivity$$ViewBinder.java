/*
 * Binds the category screen's top bar and its left and right RecyclerViews to the activity's
 * fields by resource id; no click handlers are wired here. findRequiredView fails on a missing id
 * and castView converts each view to its field's type. unbind later sets all three fields back to
 * null.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class ShengXianMoreClassifyActivity$$ViewBinder<T extends ShengXianMoreClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.left_recycler_view, "field 'mLeftRecyclerView'");
    target.mLeftRecyclerView = finder.castView(view, R.id.left_recycler_view, "field 'mLeftRecyclerView'");
    view = finder.findRequiredView(source, R.id.right_recycler_view, "field 'mRightRecyclerView'");
    target.mRightRecyclerView = finder.castView(view, R.id.right_recycler_view, "field 'mRightRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
  }
}
