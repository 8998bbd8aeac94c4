/*
 * Attaches the order-detail fragment's views and click handlers to the inflated layout, and
 * releases them again. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. Four views (confirm delivery, show protocol, pay information fee, dial
 * master) get debounced click listeners that all forward to the target's single onViewClicked,
 * which dispatches on the view id. unbind nulls the same view fields so the target stops holding
 * the destroyed view hierarchy.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * T is bounded by the fragment type so the binder can assign the fragment's package-visible view
 * fields directly.
 */
public class CarMasterGuaranteeOrderDetailFragment$$ViewBinder<T extends CarMasterGuaranteeOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view handed to ButterKnife.bind; findRequiredView fails with an error
     * naming the quoted field when an id is missing from the layout, and castView fails the same
     * way when the found view is not the field's type. target is final so the anonymous listeners
     * below can reach it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTopBar = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"),
                R.id.top_bar, "field 'mTopBar'");
        target.mOrderStateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_state_tv,
                "field 'mOrderStateTv'"), R.id.order_state_tv, "field 'mOrderStateTv'");
        target.mEndAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.end_address_tv,
                "field 'mEndAddressTv'"), R.id.end_address_tv, "field 'mEndAddressTv'");
        target.mStartAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.start_address_tv,
                "field 'mStartAddressTv'"), R.id.start_address_tv, "field 'mStartAddressTv'");
        target.mCarInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_info_tv,
                "field 'mCarInfoTv'"), R.id.car_info_tv, "field 'mCarInfoTv'");
        target.mBackup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.backup, "field 'mBackup'"),
                R.id.backup, "field 'mBackup'");
        target.mMasterNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.master_name_tv,
                "field 'mMasterNameTv'"), R.id.master_name_tv, "field 'mMasterNameTv'");
        target.mMasterPhoneTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.master_phone_tv,
                "field 'mMasterPhoneTv'"), R.id.master_phone_tv, "field 'mMasterPhoneTv'");
        target.mInformationFeeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.information_fee_tv,
                "field 'mInformationFeeTv'"), R.id.information_fee_tv, "field 'mInformationFeeTv'");
        target.mPayTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_time_tv,
                "field 'mPayTimeTv'"), R.id.pay_time_tv, "field 'mPayTimeTv'");
        target.mOrderNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_number_tv,
                "field 'mOrderNumberTv'"), R.id.order_number_tv, "field 'mOrderNumberTv'");
        target.mOrderTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_time_tv,
                "field 'mOrderTimeTv'"), R.id.order_time_tv, "field 'mOrderTimeTv'");
        target.mWaitForPayStatusLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.wait_for_pay_status_layout, "field 'mWaitForPayStatusLayout'"), R.id.wait_for_pay_status_layout,
                "field 'mWaitForPayStatusLayout'");
        target.mMasterAvatarIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.master_avatar_iv,
                "field 'mMasterAvatarIv'"), R.id.master_avatar_iv, "field 'mMasterAvatarIv'");
        target.mInformationFeeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.information_fee_layout, "field 'mInformationFeeLayout'"), R.id.information_fee_layout,
                "field 'mInformationFeeLayout'");
        // mDisputingLayout is bound as a TextView, matching its declared field type, so the
        // fragment can call setText on it.
        target.mDisputingLayout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.disputing_layout,
                "field 'mDisputingLayout'"), R.id.disputing_layout, "field 'mDisputingLayout'");
        // confirm_delivery_tv is both a field and a click source, so it is looked up once into a
        // local and reused for the cast and the listener; its description names both uses for the
        // error message.
        View view = (View) finder.findRequiredView(source, R.id.confirm_delivery_tv,
                "field 'mConfirmDeliveryTv' and method 'onViewClicked'");
        target.mConfirmDeliveryTv = (TextView) finder.castView(view, R.id.confirm_delivery_tv,
                "field 'mConfirmDeliveryTv'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not open the confirm dialog or a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mPayTypeTv is the last field bound; the three views after it are bound for clicks only,
        // so no field keeps them and unbind has nothing to clear for them.
        target.mPayTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_type_tv,
                "field 'mPayTypeTv'"), R.id.pay_type_tv, "field 'mPayTypeTv'");
        ((View) finder.findRequiredView(source, R.id.show_protocol_tv, "method 'onViewClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.pay_for_information_fee_tv, "method 'onViewClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.dial_master_tv, "method 'onViewClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears exactly the fields set in bind; the click listeners stay on the views, which go away
     * with the hierarchy. The fragment's network callback checks mOrderStateTv for null to detect
     * that this has run.
     */
    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mOrderStateTv = null;
        target.mEndAddressTv = null;
        target.mStartAddressTv = null;
        target.mCarInfoTv = null;
        target.mBackup = null;
        target.mMasterNameTv = null;
        target.mMasterPhoneTv = null;
        target.mInformationFeeTv = null;
        target.mPayTimeTv = null;
        target.mOrderNumberTv = null;
        target.mOrderTimeTv = null;
        target.mWaitForPayStatusLayout = null;
        target.mMasterAvatarIv = null;
        target.mInformationFeeLayout = null;
        target.mDisputingLayout = null;
        target.mConfirmDeliveryTv = null;
        target.mPayTypeTv = null;
    }
}
