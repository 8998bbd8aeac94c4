/*
 * Wires an OwnerFragment to its inflated layout. bind looks up three required views, stores each
 * in the target's package-visible field and attaches a click listener that calls the matching
 * target method. unbind sets the three fields to null, so the fragment holds no views after its
 * view is destroyed. findRequiredView fails when an id is missing from the layout, and the quoted
 * text names the field and method involved.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class OwnerFragment$$ViewBinder<T extends OwnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.station_pic, "field 'stationPic' and method 'staticPic'");
    target.stationPic = finder.castView(view, R.id.station_pic, "field 'stationPic'");
    // The debouncing listener ignores a click that follows an earlier one before it has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.staticPic();
      }
    });
    view = finder.findRequiredView(source, R.id.station_user_pic, "field 'stationUserPic' and method 'staticUserPic'");
    target.stationUserPic = finder.castView(view, R.id.station_user_pic, "field 'stationUserPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.staticUserPic();
      }
    });
    view = finder.findRequiredView(source, R.id.static_submit, "field 'staticSubmit' and method 'staticSubmit'");
    target.staticSubmit = finder.castView(view, R.id.static_submit, "field 'staticSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.staticSubmit();
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView; any view reference used
   * after that is null.
   */
  @Override public void unbind(T target) {
    target.stationPic = null;
    target.stationUserPic = null;
    target.staticSubmit = null;
  }
}
