/*
 * Binds the nested scroll test screen's ParentRecyclerView to mParentView, failing if the id is
 * absent. unbind nulls the field.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fentetia.refrigeration.R;

public class TestScrollActivity$$ViewBinder<T extends TestScrollActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent_view, "field 'mParentView'");
    target.mParentView = finder.castView(view, R.id.parent_view, "field 'mParentView'");
  }

  @Override public void unbind(T target) {
    target.mParentView = null;
  }
}
