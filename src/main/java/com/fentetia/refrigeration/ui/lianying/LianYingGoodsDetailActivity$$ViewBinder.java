/*
 * Wires the detail activity's layout to its fields and click handling. bind looks up each view by
 * id in the given source, casts it to the field's type and stores it on the target. Four views
 * also get a debounced listener that forwards every click to the target's single onClick, which
 * tells them apart by view id. unbind nulls the same nineteen fields again, and the activity's
 * network callbacks rely on that to detect that the screen is gone. bind must run after the layout
 * is inflated, since every lookup is required.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * Typed on the concrete activity so its package-access fields can be assigned directly from this
 * same package.
 */
public class LianYingGoodsDetailActivity$$ViewBinder<T extends LianYingGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is consumed before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails with the quoted description when the id is not in the layout, so
        // a renamed or removed view breaks binding at once rather than showing up later as a null
        // field.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.image_layout, "field 'mImageLayout'");
        target.mImageLayout = finder.castView(view, R.id.image_layout, "field 'mImageLayout'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.name_tv, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
        target.mAddressTv = finder.castView(view, R.id.address_tv, "field 'mAddressTv'");
        view = finder.findRequiredView(source, R.id.stock_tv, "field 'mStockTv'");
        target.mStockTv = finder.castView(view, R.id.stock_tv, "field 'mStockTv'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.price_tv, "field 'mPriceTv'");
        view = finder.findRequiredView(source, R.id.least_number_tv, "field 'mLeastNumberTv'");
        target.mLeastNumberTv = finder.castView(view, R.id.least_number_tv, "field 'mLeastNumberTv'");
        view = finder.findRequiredView(source, R.id.product_number_tv, "field 'mProductNumberTv'");
        target.mProductNumberTv = finder.castView(view, R.id.product_number_tv, "field 'mProductNumberTv'");
        view = finder.findRequiredView(source, R.id.product_origin_tv, "field 'mProductOriginTv'");
        target.mProductOriginTv = finder.castView(view, R.id.product_origin_tv, "field 'mProductOriginTv'");
        view = finder.findRequiredView(source, R.id.product_package_tv, "field 'mProductPackageTv'");
        target.mProductPackageTv = finder.castView(view, R.id.product_package_tv, "field 'mProductPackageTv'");
        view = finder.findRequiredView(source, R.id.product_spec_tv, "field 'mProductSpecTv'");
        target.mProductSpecTv = finder.castView(view, R.id.product_spec_tv, "field 'mProductSpecTv'");
        view = finder.findRequiredView(source, R.id.product_water_tv, "field 'mProductWaterTv'");
        target.mProductWaterTv = finder.castView(view, R.id.product_water_tv, "field 'mProductWaterTv'");
        view = finder.findRequiredView(source, R.id.product_state_tv, "field 'mProductStateTv'");
        target.mProductStateTv = finder.castView(view, R.id.product_state_tv, "field 'mProductStateTv'");
        view = finder.findRequiredView(source, R.id.product_sample_tv, "field 'mProductSampleTv'");
        target.mProductSampleTv = finder.castView(view, R.id.product_sample_tv, "field 'mProductSampleTv'");
        view = finder.findRequiredView(source, R.id.product_date_tv, "field 'mProductDateTv'");
        target.mProductDateTv = finder.castView(view, R.id.product_date_tv, "field 'mProductDateTv'");
        // The favourite view is both a field and a click target, so one lookup serves both and the
        // description names both uses for the failure message.
        view = finder.findRequiredView(source, R.id.favorite_layout, "field 'mFavoriteLayout' and method 'onClick'");
        target.mFavoriteLayout = finder.castView(view, R.id.favorite_layout, "field 'mFavoriteLayout'");
        // The listener captures the final target and passes the clicked view along, so the
        // activity can tell the four click sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        // The next three views are only click targets with no field, so unbind has nothing of
        // theirs to clear and their listeners stay attached.
        view = finder.findRequiredView(source, R.id.customer_service_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dan_bao_ding_huo_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.service_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears exactly the nineteen fields set in bind, in the same order; the click listeners are
     * left on the views.
     */
    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mIndicator = null;
        target.mImageLayout = null;
        target.mNameTv = null;
        target.mAddressTv = null;
        target.mStockTv = null;
        target.mPriceTv = null;
        target.mLeastNumberTv = null;
        target.mProductNumberTv = null;
        target.mProductOriginTv = null;
        target.mProductPackageTv = null;
        target.mProductSpecTv = null;
        target.mProductWaterTv = null;
        target.mProductStateTv = null;
        target.mProductSampleTv = null;
        target.mProductDateTv = null;
        target.mFavoriteLayout = null;
        target.mWebView = null;
        target.mTopBar = null;
    }
}
