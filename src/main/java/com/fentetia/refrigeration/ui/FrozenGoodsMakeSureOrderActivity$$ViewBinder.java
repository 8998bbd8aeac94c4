/*
 * Connects the view fields of FrozenGoodsMakeSureOrderActivity to its layout and sends clicks to
 * the activity. bind looks up each id in source through the finder, casts the view to the field's
 * type and assigns it. For five views (four fields plus goods_address_layout, which has no field)
 * it also installs a debouncing listener that forwards to target.onClick. unbind sets every bound
 * field back to null, and the activity's shipping-address callback relies on that null to tell
 * that the screen is gone. bind must run before the activity touches any of these fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class FrozenGoodsMakeSureOrderActivity$$ViewBinder<T extends FrozenGoodsMakeSureOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView throws an exception naming the quoted field or
     * method when the id is absent from source, and castView does the same when the view is not of
     * the field's type. A layout change that drops or retypes one of these ids therefore fails
     * here at bind time, not later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTopBar = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field \'mTopBar\'"), R.id.top_bar, "field \'mTopBar\'");
        // A view that is both a field and a click target is looked up once into the local view,
        // cast into the field, and then given its listener. Its description string names both
        // uses, so a missing id reports both.
        View view = (View) finder.findRequiredView(source, R.id.add_goods_address_layout, "field \'mAddGoodsAddressLayout\' and method \'onClick\'");
        target.mAddGoodsAddressLayout = (TextView) finder.castView(view, R.id.add_goods_address_layout, "field \'mAddGoodsAddressLayout\'");
        // After a click this listener ignores further clicks until the re-enable step it posts to
        // the main thread has run. A fast double tap on submit_tv therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // All click targets funnel into the single onClick, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.has_address_layout, "field \'mHasAddressLayout\' and method \'onClick\'");
        target.mHasAddressLayout = (LinearLayout) finder.castView(view, R.id.has_address_layout, "field \'mHasAddressLayout\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These views are plain fields: looked up and cast, with no listener.
        target.mUserHeadIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_head_iv, "field \'mUserHeadIv\'"), R.id.user_head_iv, "field \'mUserHeadIv\'");
        target.mIsMemberLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.is_member_layout, "field \'mIsMemberLayout\'"), R.id.is_member_layout, "field \'mIsMemberLayout\'");
        target.mUserNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name_tv, "field \'mUserNameTv\'"), R.id.user_name_tv, "field \'mUserNameTv\'");
        target.mCompanyNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_name_tv, "field \'mCompanyNameTv\'"), R.id.company_name_tv, "field \'mCompanyNameTv\'");
        target.mGoodsImageIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_image_iv, "field \'mGoodsImageIv\'"), R.id.goods_image_iv, "field \'mGoodsImageIv\'");
        target.mContentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_tv, "field \'mContentTv\'"), R.id.content_tv, "field \'mContentTv\'");
        target.mMessageEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.message_et, "field \'mMessageEt\'"), R.id.message_et, "field \'mMessageEt\'");
        target.mAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.amount_tv, "field \'mAmountTv\'"), R.id.amount_tv, "field \'mAmountTv\'");
        target.mShouHuoRenNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shou_huo_ren_name_tv, "field \'mShouHuoRenNameTv\'"), R.id.shou_huo_ren_name_tv, "field \'mShouHuoRenNameTv\'");
        target.mShouHuoRenMobileTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shou_huo_ren_mobile_tv, "field \'mShouHuoRenMobileTv\'"), R.id.shou_huo_ren_mobile_tv, "field \'mShouHuoRenMobileTv\'");
        target.mShouHuoRenAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shou_huo_ren_address_tv, "field \'mShouHuoRenAddressTv\'"), R.id.shou_huo_ren_address_tv, "field \'mShouHuoRenAddressTv\'");
        view = (View) finder.findRequiredView(source, R.id.lian_xi_mai_jia_layout, "field \'mLianXiMaiJiaLayout\' and method \'onClick\'");
        target.mLianXiMaiJiaLayout = (TextView) finder.castView(view, R.id.lian_xi_mai_jia_layout, "field \'mLianXiMaiJiaLayout\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.submit_tv, "field \'mSubmitTv\' and method \'onClick\'");
        target.mSubmitTv = (TextView) finder.castView(view, R.id.submit_tv, "field \'mSubmitTv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mUserLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_layout, "field \'mUserLayout\'"), R.id.user_layout, "field \'mUserLayout\'");
        // This view gets a listener only; it has no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.goods_address_layout, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nulls the same fields bind assigned; the listeners set on the views stay in place. After
     * this, a null mAddGoodsAddressLayout is what stops a late address response from writing to
     * the views.
     */
    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mAddGoodsAddressLayout = null;
        target.mHasAddressLayout = null;
        target.mUserHeadIv = null;
        target.mIsMemberLayout = null;
        target.mUserNameTv = null;
        target.mCompanyNameTv = null;
        target.mGoodsImageIv = null;
        target.mContentTv = null;
        target.mMessageEt = null;
        target.mAmountTv = null;
        target.mShouHuoRenNameTv = null;
        target.mShouHuoRenMobileTv = null;
        target.mShouHuoRenAddressTv = null;
        target.mLianXiMaiJiaLayout = null;
        target.mSubmitTv = null;
        target.mUserLayout = null;
    }

}
