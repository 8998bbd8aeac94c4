/*
 * Binds the order confirmation screen's twelve view fields by id and wires four clickable views to
 * the activity's onClick through debouncing listeners, which drop rapid repeat taps. unbind clears
 * only the fields, while the listeners stay on their views.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ShopGoodsMakeSureOrderActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.ShopGoodsMakeSureOrderActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
		target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
		// The description string names both the field and the click method, so a missing view
		// reports both in its failure message.
		view = finder.findRequiredView(source, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout' and method 'onClick'");
		target.mAddGoodsAddressLayout = finder.castView(view, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout'");
		// The listener reuses view from the line above, so it attaches to the same address-entry
		// view that was just cast into the field.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.has_address_layout, "field 'mHasAddressLayout' and method 'onClick'");
		target.mHasAddressLayout = finder.castView(view, R.id.has_address_layout, "field 'mHasAddressLayout'");
		// This listener and the three others all forward to one onClick, which tells the views
		// apart by their id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.goods_image_iv, "field 'mGoodsImageIv'");
		target.mGoodsImageIv = finder.castView(view, R.id.goods_image_iv, "field 'mGoodsImageIv'");
		view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
		target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
		view = finder.findRequiredView(source, R.id.number_tv, "field 'mNumberTv'");
		target.mNumberTv = finder.castView(view, R.id.number_tv, "field 'mNumberTv'");
		view = finder.findRequiredView(source, R.id.message_et, "field 'mMessageEt'");
		target.mMessageEt = finder.castView(view, R.id.message_et, "field 'mMessageEt'");
		view = finder.findRequiredView(source, R.id.amount_tv, "field 'mAmountTv'");
		target.mAmountTv = finder.castView(view, R.id.amount_tv, "field 'mAmountTv'");
		view = finder.findRequiredView(source, R.id.shou_huo_ren_name_tv, "field 'mShouHuoRenNameTv'");
		target.mShouHuoRenNameTv = finder.castView(view, R.id.shou_huo_ren_name_tv, "field 'mShouHuoRenNameTv'");
		view = finder.findRequiredView(source, R.id.shou_huo_ren_mobile_tv, "field 'mShouHuoRenMobileTv'");
		target.mShouHuoRenMobileTv = finder.castView(view, R.id.shou_huo_ren_mobile_tv, "field 'mShouHuoRenMobileTv'");
		view = finder.findRequiredView(source, R.id.shou_huo_ren_address_tv, "field 'mShouHuoRenAddressTv'");
		target.mShouHuoRenAddressTv = finder.castView(view, R.id.shou_huo_ren_address_tv, "field 'mShouHuoRenAddressTv'");
		view = finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
		target.mPriceTv = finder.castView(view, R.id.price_tv, "field 'mPriceTv'");
		// goods_address_layout and submit_tv get a listener but no field, which is why unbind
		// lists only twelve fields.
		view = finder.findRequiredView(source, R.id.goods_address_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// The submit button is bound last, and its click drives order submission in the activity.
		view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Every field set in bind is cleared here in the same order; the two listener-only views
		// have nothing to clear.
		target.mTopBar = null;
		target.mAddGoodsAddressLayout = null;
		target.mHasAddressLayout = null;
		target.mGoodsImageIv = null;
		target.mContentTv = null;
		target.mNumberTv = null;
		target.mMessageEt = null;
		target.mAmountTv = null;
		target.mShouHuoRenNameTv = null;
		target.mShouHuoRenMobileTv = null;
		target.mShouHuoRenAddressTv = null;
		target.mPriceTv = null;
	}
}
