/*
 * Connects SelectCityActivity's view fields to the views in the source that carry the matching
 * resource ids, and sends clicks on the reset and complete views to the activity's onClick. bind
 * looks up each required view, casts it to the field's declared type and assigns it. unbind sets
 * the same ten fields back to null.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds each clickable view briefly, so one lookup serves both the field assignment and
        // the listener registration.
        View view;
        target.mProvinceList = finder.castView(finder.findRequiredView(source, R.id.address_grid_view, "field 'mProvinceList'"), R.id.address_grid_view, "field 'mProvinceList'");
        target.mSelectAddress = finder.castView(finder.findRequiredView(source, R.id.select_address, "field 'mSelectAddress'"), R.id.select_address, "field 'mSelectAddress'");
        target.mInputAddress = finder.castView(finder.findRequiredView(source, R.id.input_address, "field 'mInputAddress'"), R.id.input_address, "field 'mInputAddress'");
        target.mCancel = finder.castView(finder.findRequiredView(source, R.id.cancel, "field 'mCancel'"), R.id.cancel, "field 'mCancel'");
        target.mAddressLayout = finder.castView(finder.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout'"), R.id.address_layout, "field 'mAddressLayout'");
        target.mLocationAddressList = finder.castView(finder.findRequiredView(source, R.id.location_address_list, "field 'mLocationAddressList'"), R.id.location_address_list, "field 'mLocationAddressList'");
        // mLocationAddress is declared as a plain View, so no cast is needed.
        target.mLocationAddress = finder.findRequiredView(source, R.id.location_address, "field 'mLocationAddress'");
        target.mLlHeader = finder.castView(finder.findRequiredView(source, R.id.ll_header, "field 'mLlHeader'"), R.id.ll_header, "field 'mLlHeader'");
        // The description names both the field and the onClick method, so a missing id is reported
        // against both bindings.
        view = finder.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onClick'");
        target.mReset = finder.castView(view, R.id.reset, "field 'mReset'");
        // The debouncing listener suppresses rapid repeated clicks before passing a single click
        // to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Reset and complete both forward to the same onClick, which tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onClick'");
        target.mComplete = finder.castView(view, R.id.complete, "field 'mComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.mProvinceList = null;
        target.mSelectAddress = null;
        target.mInputAddress = null;
        target.mCancel = null;
        target.mAddressLayout = null;
        target.mLocationAddressList = null;
        target.mLocationAddress = null;
        target.mLlHeader = null;
        target.mReset = null;
        target.mComplete = null;
    }
}
