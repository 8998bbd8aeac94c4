/*
 * Binds the views of GoodsDetailActivity's layout into its fields and wires three clickable views
 * to the activity's onClick, then clears those fields again on teardown. bind resolves each id
 * with findRequiredView and casts the view with castView. The quoted description string passed
 * with each id names the field or method, so a missing or mistyped view produces an error that
 * says which member needed it. unbind is the counterpart ButterKnife runs when the activity calls
 * ButterKnife.unbind in onDestroy; after that the activity's view fields are null.
 */
package com.fentetia.refrigeration.ui.stationmaster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.RoundedImageView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * Generic over subclasses of GoodsDetailActivity, so the same binder assigns the package-visible
 * fields and forwards clicks for any subclass instance.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder hides whether source is an Activity or a View. findRequiredView throws instead of
     * returning null, so after bind returns every field assigned here refers to a real view of the
     * expected type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.topBar = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
        target.mTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'"), R.id.time_tv, "field 'mTimeTv'");
        target.mStartAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'"), R.id.start_address_tv, "field 'mStartAddressTv'");
        target.mAddTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_time_tv, "field 'mAddTimeTv'"), R.id.add_time_tv, "field 'mAddTimeTv'");
        target.mEndAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'"), R.id.end_address_tv, "field 'mEndAddressTv'");
        target.mCarLengthTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_length_tv, "field 'mCarLengthTv'"), R.id.car_length_tv, "field 'mCarLengthTv'");
        target.mGoodsNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_name_tv, "field 'mGoodsNameTv'"), R.id.goods_name_tv, "field 'mGoodsNameTv'");
        target.mBackupTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.backup_tv, "field 'mBackupTv'"), R.id.backup_tv, "field 'mBackupTv'");
        target.mActivityGoodsDetailDial = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_goods_detail_dial, "field 'mActivityGoodsDetailDial'"), R.id.activity_goods_detail_dial, "field 'mActivityGoodsDetailDial'");
        // The fee view is fetched once into a local so the same view can be cast into the field
        // and also receive the click listener. Its description mentions both the field and the
        // method.
        View view = (View) finder.findRequiredView(source, R.id.pay_for_information_fee_tv, "field 'mPayForInformationFeeTv' and method 'onClick'");
        target.mPayForInformationFeeTv = (TextView) finder.castView(view, R.id.pay_for_information_fee_tv, "field 'mPayForInformationFeeTv'");
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled. This keeps a double tap from opening the payment screen twice. The click itself
        // goes to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'"), R.id.bottom_layout, "field 'mBottomLayout'");
        target.mMyDistanceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_distance_tv, "field 'mMyDistanceTv'"), R.id.my_distance_tv, "field 'mMyDistanceTv'");
        target.mDistanceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.distance_tv, "field 'mDistanceTv'"), R.id.distance_tv, "field 'mDistanceTv'");
        target.mRouteMapLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.route_map_layout, "field 'mRouteMapLayout'"), R.id.route_map_layout, "field 'mRouteMapLayout'");
        target.mNoOrderLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_order_layout, "field 'mNoOrderLayout'"), R.id.no_order_layout, "field 'mNoOrderLayout'");
        target.mCarMasterImageIv = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.car_master_image_iv, "field 'mCarMasterImageIv'"), R.id.car_master_image_iv, "field 'mCarMasterImageIv'");
        target.mCarMasterNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_master_name_tv, "field 'mCarMasterNameTv'"), R.id.car_master_name_tv, "field 'mCarMasterNameTv'");
        target.mCarMasterNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_master_number_tv, "field 'mCarMasterNumberTv'"), R.id.car_master_number_tv, "field 'mCarMasterNumberTv'");
        // Same pattern as the fee view: one lookup serves both the field and the listener for the
        // layout shown when the listing is locked.
        View view2 = (View) finder.findRequiredView(source, R.id.has_order_layout, "field 'mHasOrderLayout' and method 'onClick'");
        target.mHasOrderLayout = (LinearLayout) finder.castView(view2, R.id.has_order_layout, "field 'mHasOrderLayout'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mStartAddressTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.start_address_tv2, "field 'mStartAddressTv2'"), R.id.start_address_tv2, "field 'mStartAddressTv2'");
        target.mStartAddressLayout2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.start_address_layout2, "field 'mStartAddressLayout2'"), R.id.start_address_layout2, "field 'mStartAddressLayout2'");
        target.mEndAddressTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.end_address_tv2, "field 'mEndAddressTv2'"), R.id.end_address_tv2, "field 'mEndAddressTv2'");
        target.mEndAddressLayout2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.end_address_layout2, "field 'mEndAddressLayout2'"), R.id.end_address_layout2, "field 'mEndAddressLayout2'");
        target.mUserHeadIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv'"), R.id.user_head_iv, "field 'mUserHeadIv'");
        target.mUserNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'"), R.id.user_name_tv, "field 'mUserNameTv'");
        target.mRoleNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.role_name_tv, "field 'mRoleNameTv'"), R.id.role_name_tv, "field 'mRoleNameTv'");
        target.mCompanyNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'"), R.id.company_name_tv, "field 'mCompanyNameTv'");
        target.mAttentionCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.attention_count_tv, "field 'mAttentionCountTv'"), R.id.attention_count_tv, "field 'mAttentionCountTv'");
        target.mFanCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fan_count_tv, "field 'mFanCountTv'"), R.id.fan_count_tv, "field 'mFanCountTv'");
        ((View) finder.findRequiredView(source, R.id.goods_master_info_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // goods_master_info_layout gets only this listener and no field, so unbind has nothing
            // to clear for it. Its clicks still reach target.onClick, where its id has its own
            // case.
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Sets to null each of the 29 fields assigned in bind. The activity's async callbacks test
     * topBar for null after this to tell that the screen has been torn down.
     */
    public void unbind(T target) {
        target.topBar = null;
        target.mTimeTv = null;
        target.mStartAddressTv = null;
        target.mAddTimeTv = null;
        target.mEndAddressTv = null;
        target.mCarLengthTv = null;
        target.mGoodsNameTv = null;
        target.mBackupTv = null;
        target.mActivityGoodsDetailDial = null;
        target.mPayForInformationFeeTv = null;
        target.mBottomLayout = null;
        target.mMyDistanceTv = null;
        target.mDistanceTv = null;
        target.mRouteMapLayout = null;
        target.mNoOrderLayout = null;
        target.mCarMasterImageIv = null;
        target.mCarMasterNameTv = null;
        target.mCarMasterNumberTv = null;
        target.mHasOrderLayout = null;
        target.mStartAddressTv2 = null;
        target.mStartAddressLayout2 = null;
        target.mEndAddressTv2 = null;
        target.mEndAddressLayout2 = null;
        target.mUserHeadIv = null;
        target.mUserNameTv = null;
        target.mRoleNameTv = null;
        target.mCompanyNameTv = null;
        target.mAttentionCountTv = null;
        target.mFanCountTv = null;
    }
}
