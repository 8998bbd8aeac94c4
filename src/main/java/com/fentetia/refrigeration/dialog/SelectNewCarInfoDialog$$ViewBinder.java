/*
 * Connects the car selection dialog to its inflated layout. bind looks up six views by resource
 * id, casts each into the matching field of the dialog, and routes clicks on the cancel and
 * confirm views to the dialog's onClick. unbind sets the same six fields back to null.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;

public class SelectNewCarInfoDialog$$ViewBinder<T extends SelectNewCarInfoDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent, so every id used here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
    target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
    // Both button listeners are debouncing listeners, so taps arriving in quick succession are not
    // all passed to onClick, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
    target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView casts to each field's declared type, here the grid and edit text widgets, so a
    // layout view of another type fails at bind time rather than on first use.
    target.mUseCarTypeGridView = finder.castView(finder.<View>findRequiredView(source, R.id.use_car_type_grid_view, "field 'mUseCarTypeGridView'"), R.id.use_car_type_grid_view, "field 'mUseCarTypeGridView'");
    target.mCarLengthGridView = finder.castView(finder.<View>findRequiredView(source, R.id.car_length_grid_view, "field 'mCarLengthGridView'"), R.id.car_length_grid_view, "field 'mCarLengthGridView'");
    target.mCarTypeRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.car_type_recycler_view, "field 'mCarTypeRecyclerView'"), R.id.car_type_recycler_view, "field 'mCarTypeRecyclerView'");
    target.mPlaceholderCarLengthEt = finder.castView(finder.<View>findRequiredView(source, R.id.placeholder_car_length_et, "field 'mPlaceholderCarLengthEt'"), R.id.placeholder_car_length_et, "field 'mPlaceholderCarLengthEt'");
  }

  @Override public void unbind(T target) {
    target.mCancelLayout = null;
    target.mSelectOkLayout = null;
    target.mUseCarTypeGridView = null;
    target.mCarLengthGridView = null;
    target.mCarTypeRecyclerView = null;
    target.mPlaceholderCarLengthEt = null;
  }
}
