/*
 * Binds the views of the order detail fragment's layout to its package-visible fields and sets up
 * click handling. bind finds each required view by id inside source, casts it to the field's type
 * and stores it on target. Five of the views also get a debounced click listener that passes the
 * click to target.onViewClicked, which tells them apart by view id. unbind clears the stored
 * fields so the target no longer holds the old view tree. bind must run before the fields are
 * read, and unbind runs once the view is gone.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * The type bound limits target to the fragment, so the field assignments and onViewClicked calls
 * compile directly against it.
 */
public class OtherMasterGuaranteeOrderDetailFragment$$ViewBinder<T extends OtherMasterGuaranteeOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and for the clickable views it also receives the
        // listener.
        View view;
        // findRequiredView throws, naming the description string, when the id is missing from
        // source. So every id listed here must exist in the inflated layout, and castView fails
        // the same way if the view is not of the field's declared type.
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.order_state_tv, "field 'mOrderStateTv'");
        target.mOrderStateTv = finder.castView(view, R.id.order_state_tv, "field 'mOrderStateTv'");
        view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'");
        target.mEndAddressTv = finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
        view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'");
        target.mStartAddressTv = finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
        view = finder.findRequiredView(source, R.id.car_info_tv, "field 'mCarInfoTv'");
        target.mCarInfoTv = finder.castView(view, R.id.car_info_tv, "field 'mCarInfoTv'");
        view = finder.findRequiredView(source, R.id.backup, "field 'mBackup'");
        target.mBackup = finder.castView(view, R.id.backup, "field 'mBackup'");
        view = finder.findRequiredView(source, R.id.master_name_tv, "field 'mMasterNameTv'");
        target.mMasterNameTv = finder.castView(view, R.id.master_name_tv, "field 'mMasterNameTv'");
        view = finder.findRequiredView(source, R.id.master_phone_tv, "field 'mMasterPhoneTv'");
        target.mMasterPhoneTv = finder.castView(view, R.id.master_phone_tv, "field 'mMasterPhoneTv'");
        view = finder.findRequiredView(source, R.id.information_fee_tv, "field 'mInformationFeeTv'");
        target.mInformationFeeTv = finder.castView(view, R.id.information_fee_tv, "field 'mInformationFeeTv'");
        view = finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'");
        target.mOrderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTv'");
        view = finder.findRequiredView(source, R.id.order_time_tv, "field 'mOrderTimeTv'");
        target.mOrderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'mOrderTimeTv'");
        view = finder.findRequiredView(source, R.id.master_avatar_iv, "field 'mMasterAvatarIv'");
        target.mMasterAvatarIv = finder.castView(view, R.id.master_avatar_iv, "field 'mMasterAvatarIv'");
        view = finder.findRequiredView(source, R.id.information_fee_layout, "field 'mInformationFeeLayout'");
        target.mInformationFeeLayout = finder.castView(view, R.id.information_fee_layout, "field 'mInformationFeeLayout'");
        view = finder.findRequiredView(source, R.id.disputing_layout, "field 'mDisputingLayout'");
        target.mDisputingLayout = finder.castView(view, R.id.disputing_layout, "field 'mDisputingLayout'");
        // The description names both the field and the method because this view is stored in
        // mReFundTv and also receives the click listener.
        view = finder.findRequiredView(source, R.id.re_fund_tv, "field 'mReFundTv' and method 'onViewClicked'");
        target.mReFundTv = finder.castView(view, R.id.re_fund_tv, "field 'mReFundTv'");
        // ButterKnife's debouncing listeners share one enabled flag that is reset by a posted
        // runnable. A quick second tap, even on another of these views, is ignored until that
        // reset runs, so onViewClicked fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sure_get_goods_layout, "field 'mSureGetGoodsLayout' and method 'onViewClicked'");
        target.mSureGetGoodsLayout = finder.castView(view, R.id.sure_get_goods_layout, "field 'mSureGetGoodsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_type_tv, "field 'mPayTypeTv'");
        target.mPayTypeTv = finder.castView(view, R.id.pay_type_tv, "field 'mPayTypeTv'");
        view = finder.findRequiredView(source, R.id.information_fee_info_layout, "field 'mInformationFeeInfoLayout' and method 'onViewClicked'");
        target.mInformationFeeInfoLayout = finder.castView(view, R.id.information_fee_info_layout, "field 'mInformationFeeInfoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // show_protocol_tv and dial_master_tv get only a listener and no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.show_protocol_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dial_master_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls exactly the eighteen fields assigned in bind. The click listeners are not removed
     * here.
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
        target.mOrderNumberTv = null;
        target.mOrderTimeTv = null;
        target.mMasterAvatarIv = null;
        target.mInformationFeeLayout = null;
        target.mDisputingLayout = null;
        target.mReFundTv = null;
        target.mSureGetGoodsLayout = null;
        target.mPayTypeTv = null;
        target.mInformationFeeInfoLayout = null;
    }
}
