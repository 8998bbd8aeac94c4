/*
 * Connects the job detail screen's view fields and click handlers to the views in its inflated
 * layout through ButterKnife's Finder. bind looks up each required view by resource id, casts it
 * to its field's type and stores it on the target. Three of the views get a debounced click
 * listener that forwards to target.onClick. unbind later nulls the sixteen fields that bind
 * assigned, so the target stops holding those views; the listeners themselves stay on the views.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * Typed on the activity so that bind and unbind can reach its package-private view fields
 * directly.
 */
public class FindWorkDetailActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.FindWorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each setOnClickListener call must therefore
   * come right after the findRequiredView for its own id, before view is reassigned. A missing id
   * makes findRequiredView fail, and its error message names the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then castView it to the field's declared
    // type. The cast fails, again with the description, if the layout's view has a different type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'mImageLayout'");
    target.mImageLayout = finder.castView(view, R.id.image_layout, "field 'mImageLayout'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mVideoLayout = finder.castView(view, R.id.video_layout, "field 'mVideoLayout'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.user_shop_layout, "field 'mUserShopLayout'");
    target.mUserShopLayout = finder.castView(view, R.id.user_shop_layout, "field 'mUserShopLayout'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv'");
    target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.goods_count_tv, "field 'mGoodsCountTv'");
    target.mGoodsCountTv = finder.castView(view, R.id.goods_count_tv, "field 'mGoodsCountTv'");
    // The description names both the field and the method because this one view is stored and also
    // gets a click handler.
    view = finder.findRequiredView(source, R.id.head_video_iv, "field 'mHeadVideoIv' and method 'onClick'");
    target.mHeadVideoIv = finder.castView(view, R.id.head_video_iv, "field 'mHeadVideoIv'");
    // DebouncingOnClickListener suppresses a rapid repeated click. doClick then hands the view to
    // the activity's shared onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.salary_tv, "field 'mSalaryTv'");
    target.mSalaryTv = finder.castView(view, R.id.salary_tv, "field 'mSalaryTv'");
    view = finder.findRequiredView(source, R.id.deal_type_tv, "field 'mDealTypeTv'");
    target.mDealTypeTv = finder.castView(view, R.id.deal_type_tv, "field 'mDealTypeTv'");
    view = finder.findRequiredView(source, R.id.education_tv, "field 'mEducationTv'");
    target.mEducationTv = finder.castView(view, R.id.education_tv, "field 'mEducationTv'");
    // Only a listener is attached here and no field is stored, so unbind has nothing to clear for
    // this view.
    view = finder.findRequiredView(source, R.id.into_shop_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the previous lookup: the view exists only to route its clicks to onClick.
    view = finder.findRequiredView(source, R.id.dial_master_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same fields that bind set, in the same order, so the target holds no views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.mImageLayout = null;
    target.mVideoLayout = null;
    target.mContentTv = null;
    target.mUserShopLayout = null;
    target.mUserHeadIv = null;
    target.mUserNameTv = null;
    target.mCompanyNameTv = null;
    target.mGoodsCountTv = null;
    target.mHeadVideoIv = null;
    target.mTopBar = null;
    target.mTagLayout = null;
    target.mSalaryTv = null;
    target.mDealTypeTv = null;
    target.mEducationTv = null;
  }
}
