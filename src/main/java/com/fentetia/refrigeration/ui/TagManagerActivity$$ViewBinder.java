/*
 * Binds the tag manager screen's layout views to the activity's fields and wires the add-tag row's
 * click to the activity's onClick. When bind looks up a view with findRequiredView, it fails with
 * the quoted field description if that id is missing from the layout. unbind nulls the same three
 * fields and is meant to follow bind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class TagManagerActivity$$ViewBinder<T extends TagManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.add_tag_layout, "field 'mAddTagLayout' and method 'onClick'");
    target.mAddTagLayout = finder.castView(view, R.id.add_tag_layout, "field 'mAddTagLayout'");
    // The debouncing listener drops a second tap that arrives in quick succession, so a burst of
    // taps opens the add-tag screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mAddTagLayout = null;
    target.mListView = null;
  }
}
