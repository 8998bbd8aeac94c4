/*
 * Wires the AddSaleCarFragment's fields and click handling to its views. bind finds each view by
 * id inside the given source, casts it to the field's type and stores it on target. For the brand,
 * car-length, address and submit views it also installs a click listener that passes the clicked
 * view to target.onViewClicked. All four listeners share that one handler, so the fragment tells
 * them apart by the view's id. unbind nulls the nine view fields and leaves the listeners on the
 * views.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectImageGridView;

public class AddSaleCarFragment$$ViewBinder<T extends AddSaleCarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws an exception naming the field when its id is absent, so a
        // layout that drops one of these views fails here at bind time.
        view = (View) finder.findRequiredView(source, R.id.select_image_grid_view, "field 'mSelectImageGridView'");
        target.mSelectImageGridView = (SelectImageGridView) finder.castView(view, R.id.select_image_grid_view, "field 'mSelectImageGridView'");
        view = (View) finder.findRequiredView(source, R.id.input_price_et, "field 'mInputPriceEt'");
        target.mInputPriceEt = (WithClearEditText) finder.castView(view, R.id.input_price_et, "field 'mInputPriceEt'");
        view = (View) finder.findRequiredView(source, R.id.select_brand_tv, "field 'mSelectBrandTv' and method 'onViewClicked'");
        target.mSelectBrandTv = (TextView) finder.castView(view, R.id.select_brand_tv, "field 'mSelectBrandTv'");
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
        // run the reset it posts after the current click. As a result, near-simultaneous taps
        // reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.select_car_length_tv, "field 'mSelectCarLengthTv' and method 'onViewClicked'");
        target.mSelectCarLengthTv = (TextView) finder.castView(view, R.id.select_car_length_tv, "field 'mSelectCarLengthTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv' and method 'onViewClicked'");
        target.mSelectAddressTv = (TextView) finder.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mInputBackupEt is a plain EditText, while the other text inputs are WithClearEditText;
        // each cast must match the field type declared in the fragment.
        view = (View) finder.findRequiredView(source, R.id.input_backup_et, "field 'mInputBackupEt'");
        target.mInputBackupEt = (EditText) finder.castView(view, R.id.input_backup_et, "field 'mInputBackupEt'");
        view = (View) finder.findRequiredView(source, R.id.input_master_et, "field 'mInputMasterEt'");
        target.mInputMasterEt = (WithClearEditText) finder.castView(view, R.id.input_master_et, "field 'mInputMasterEt'");
        view = (View) finder.findRequiredView(source, R.id.title_et, "field 'mTitleEt'");
        target.mTitleEt = (WithClearEditText) finder.castView(view, R.id.title_et, "field 'mTitleEt'");
        view = (View) finder.findRequiredView(source, R.id.address_info_et, "field 'mAddressInfoEt'");
        target.mAddressInfoEt = (WithClearEditText) finder.castView(view, R.id.address_info_et, "field 'mAddressInfoEt'");
        // The submit view is not kept in a field; only its listener is bound, and it goes to the
        // same onViewClicked as the selector views.
        view = (View) finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only stored fields are cleared; submit_tv has no field, so nothing is nulled for it.
        target.mSelectImageGridView = null;
        target.mInputPriceEt = null;
        target.mSelectBrandTv = null;
        target.mSelectCarLengthTv = null;
        target.mSelectAddressTv = null;
        target.mInputBackupEt = null;
        target.mInputMasterEt = null;
        target.mTitleEt = null;
        target.mAddressInfoEt = null;
    }
}
