/*
 * Binds the views of the add-car layout to the fragment's fields and sends their clicks to the
 * fragment's single click handler. bind looks up each view by resource id in the source and stores
 * it in the matching field. For clickable views it also attaches a debouncing listener that passes
 * the clicked view to onViewClicked, which switches on the view id. unbind clears the same fields,
 * so bind must run after the layout is inflated and unbind when the view is torn down.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * The type parameter lets this binder also serve subclasses of the fragment, since every binding
 * only needs the fields and method the fragment declares.
 */
public class AddCarFragment$$ViewBinder<T extends AddCarFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from the inflated layout, so every id looked up
     * here must exist in it. Each description string only names the field or method in that
     * failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv' and method 'onViewClicked'");
        target.mStartAddressTv = finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
        // The debouncing listener ignores further clicks until the main thread re-enables
        // clicking, so a quick double tap calls the handler once and opens one dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv' and method 'onViewClicked'");
        target.mEndAddressTv = finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onViewClicked(p0);
            }
        });
        // The plate number is bound as a field only and gets no click listener, because it is
        // typed into directly rather than picked from a dialog.
        view = finder.findRequiredView(source, R.id.car_card_number_et, "field 'mCarCardNumberEt'");
        target.mCarCardNumberEt = finder.castView(view, R.id.car_card_number_et, "field 'mCarCardNumberEt'");
        view = finder.findRequiredView(source, R.id.select_car_length_tv, "field 'mSelectCarLengthTv' and method 'onViewClicked'");
        target.mSelectCarLengthTv = finder.castView(view, R.id.select_car_length_tv, "field 'mSelectCarLengthTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.car_master_phone_et, "field 'mCarMasterPhoneEt'");
        target.mCarMasterPhoneEt = finder.castView(view, R.id.car_master_phone_et, "field 'mCarMasterPhoneEt'");
        view = finder.findRequiredView(source, R.id.select_time_tv, "field 'mSelectTimeTv'");
        target.mSelectTimeTv = finder.castView(view, R.id.select_time_tv, "field 'mSelectTimeTv'");
        view = finder.findRequiredView(source, R.id.message_et, "field 'mMessageEt'");
        target.mMessageEt = finder.castView(view, R.id.message_et, "field 'mMessageEt'");
        view = finder.findRequiredView(source, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
        target.mAddFrozenGoodsImages = finder.castView(view, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
        view = finder.findRequiredView(source, R.id.add_image_layout, "field 'mAddImageLayout' and method 'onViewClicked'");
        target.mAddImageLayout = finder.castView(view, R.id.add_image_layout, "field 'mAddImageLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.video_image_iv, "field 'mVideoImageIv'");
        target.mVideoImageIv = finder.castView(view, R.id.video_image_iv, "field 'mVideoImageIv'");
        view = finder.findRequiredView(source, R.id.video_image_layout, "field 'mVideoImageLayout' and method 'onViewClicked'");
        target.mVideoImageLayout = finder.castView(view, R.id.video_image_layout, "field 'mVideoImageLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button and the departure-time row are bound only for their clicks. No field
        // is assigned for them, so unbind has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_time_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the eleven fields that bind assigned. The fragment's network callbacks test
     * mStartAddressTv for null to tell that the view is gone.
     */
    @Override public void unbind(T target) {
        target.mStartAddressTv = null;
        target.mEndAddressTv = null;
        target.mCarCardNumberEt = null;
        target.mSelectCarLengthTv = null;
        target.mCarMasterPhoneEt = null;
        target.mSelectTimeTv = null;
        target.mMessageEt = null;
        target.mAddFrozenGoodsImages = null;
        target.mAddImageLayout = null;
        target.mVideoImageIv = null;
        target.mVideoImageLayout = null;
    }
}
