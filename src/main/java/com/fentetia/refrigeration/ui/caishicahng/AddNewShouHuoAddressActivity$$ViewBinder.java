/*
 * Finds the top bar, name, mobile, address-selection text and detail-address fields of an
 * AddNewShouHuoAddressActivity by id and assigns them. It also makes the address-selection layout
 * call onClick when tapped, and unbind clears the five fields.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddNewShouHuoAddressActivity$$ViewBinder<T extends AddNewShouHuoAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call throws with the quoted field description when its id is
        // missing from the layout. Binding therefore stops at the first missing view, and fields
        // after it are left unset.
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
        target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
        view = finder.findRequiredView(source, R.id.mobile_et, "field 'mMobileEt'");
        target.mMobileEt = finder.castView(view, R.id.mobile_et, "field 'mMobileEt'");
        view = finder.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv'");
        target.mSelectAddressTv = finder.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'");
        view = finder.findRequiredView(source, R.id.address_info_et, "field 'mAddressInfoEt'");
        target.mAddressInfoEt = finder.castView(view, R.id.address_info_et, "field 'mAddressInfoEt'");
        view = finder.findRequiredView(source, R.id.select_address_layout, "method 'onClick'");
        // The debouncing listener suppresses rapid repeated taps, so one double tap does not reach
        // onClick twice and open two city dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mNameEt = null;
        target.mMobileEt = null;
        target.mSelectAddressTv = null;
        target.mAddressInfoEt = null;
    }
}
