/*
 * Binds SelectShouHuoAddressActivity's views. bind finds the top bar and list view by id and casts
 * them into the target's fields. It also gives the add-new-address row a debounced listener that
 * calls target.onClick(). unbind nulls the two fields, but the click listener stays on the row
 * view.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class SelectShouHuoAddressActivity$$ViewBinder<T extends SelectShouHuoAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // findRequiredView fails at bind time if the layout has no view with this id, so the layout
    // must keep all three ids.
    view = finder.findRequiredView(source, R.id.add_new_address_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mListView = null;
  }
}
