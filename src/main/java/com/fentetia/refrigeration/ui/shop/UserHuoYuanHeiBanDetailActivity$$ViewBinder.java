/*
 * Binds the HuoYuanHeiBan detail screen's views to its fields by resource id and sends two kinds
 * of tap back to it. bind finds each view with findRequiredView, casts it to the field's type with
 * castView and stores it on the target. The head image and the dial layout each get a debouncing
 * listener that calls target.onViewClicked. unbind sets every bound field back to null, and the
 * activity's network callbacks check mTopBar to tell whether the screen is still alive.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * The bound type T can be the activity or any subclass of it, because the fields are written
 * directly on the target and must be visible from this package.
 */
public class UserHuoYuanHeiBanDetailActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui
        .shop.UserHuoYuanHeiBanDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = finder.findRequiredView(source, R.id.head_image_layout, "field 'mHeadImageLayout'");
        target.mHeadImageLayout = finder.castView(view, R.id.head_image_layout,
                "field 'mHeadImageLayout'");
        // user_head_iv is stored as a field and also used as a click target, so the same view
        // reference gets the listener after the cast.
        view = finder.findRequiredView(source, R.id.user_head_iv,
                "field 'mUserHeadIv' and method 'onViewClicked'");
        target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
        // DebouncingOnClickListener ignores a second click until the first has been dispatched, so
        // a fast double tap opens the profile once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_list_view, "field 'mGoodsListView'");
        target.mGoodsListView = finder.castView(view, R.id.goods_list_view, "field " +
                "'mGoodsListView'");
        view = finder.findRequiredView(source, R.id.has_goods_layout, "field 'mHasGoodsLayout'");
        target.mHasGoodsLayout = finder.castView(view, R.id.has_goods_layout,
                "field 'mHasGoodsLayout'");
        view = finder.findRequiredView(source, R.id.no_goods_layout, "field 'mNoGoodsLayout'");
        target.mNoGoodsLayout = finder.castView(view, R.id.no_goods_layout,
                "field 'mNoGoodsLayout'");
        view = finder.findRequiredView(source, R.id.goods_count_tv, "field 'mGoodsCountTv'");
        target.mGoodsCountTv = finder.castView(view, R.id.goods_count_tv, "field 'mGoodsCountTv'");
        view = finder.findRequiredView(source, R.id.is_add_tv, "field 'mIsAddTv'");
        target.mIsAddTv = finder.castView(view, R.id.is_add_tv, "field 'mIsAddTv'");
        view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
        target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv,
                "field 'mCompanyNameTv'");
        // The activity shows or hides this layout in onCreate, so it must be bound before that
        // point.
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        // dial_layout is used only for its click and has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.dial_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mHeadImageLayout = null;
        target.mUserHeadIv = null;
        target.mGoodsListView = null;
        target.mHasGoodsLayout = null;
        target.mNoGoodsLayout = null;
        target.mGoodsCountTv = null;
        target.mIsAddTv = null;
        target.mCompanyNameTv = null;
        target.bottomLayout = null;
    }
}
