/*
 * Connects the role-selection screen's layout to its fields. bind looks up the top bar, the list
 * and the finish button by id, casts each one into the matching field of the target, and sends
 * finish clicks to target.onClick(). unbind sets the same three fields back to null.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class SelectShengXianRoleActivity$$ViewBinder<T extends SelectShengXianRoleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // findRequiredView fails when the id is missing from the layout. The message names both the
    // field and the click method, so the error shows which binding failed.
    view = finder.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'onClick'");
    target.mFinish = finder.castView(view, R.id.finish, "field 'mFinish'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this runs, mFinish is null, and the activity's request callbacks test for that before
    // touching any view.
    target.mTopBar = null;
    target.mListView = null;
    target.mFinish = null;
  }
}
