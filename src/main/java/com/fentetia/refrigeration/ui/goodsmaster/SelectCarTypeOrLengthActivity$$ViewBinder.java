/*
 * Looks up the top bar and the two option grids of SelectCarTypeOrLengthActivity by id and assigns
 * them to its fields. findRequiredView fails when a view is missing and puts the quoted field name
 * in its message.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class SelectCarTypeOrLengthActivity$$ViewBinder<T extends SelectCarTypeOrLengthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.car_length_list_view, "field 'mCarLengthListView'");
    target.mCarLengthListView = (GridView) finder.castView(view, R.id.car_length_list_view, "field 'mCarLengthListView'");
    view = finder.findRequiredView(source, R.id.car_type_list_view, "field 'mCarTypeListView'");
    target.mCarTypeListView = (MyGridView) finder.castView(view, R.id.car_type_list_view, "field 'mCarTypeListView'");
  }

  /**
   * Clearing all three fields drops the activity's references to the views once unbind runs.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mCarLengthListView = null;
    target.mCarTypeListView = null;
  }
}
