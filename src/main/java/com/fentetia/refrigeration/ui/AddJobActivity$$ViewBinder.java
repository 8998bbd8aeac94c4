/*
 * Connects the add-job screen's layout to its activity: bind looks up each view by id, stores
 * twelve of them in the activity's fields, and attaches debounced click listeners to seven views
 * that all call the activity's one onViewClicked handler. The five selector rows get listeners but
 * are not stored. unbind clears the stored fields so the activity no longer holds references to
 * them; the click listeners stay on the views.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * T is bounded by AddJobActivity so each assignment can write that activity's package-visible view
 * fields directly.
 */
public class AddJobActivity$$ViewBinder<T extends AddJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view, then casts it to the
    // field's declared type.
    View view;
    // findRequiredView fails at bind time if the id is absent from the inflated layout, so a
    // layout change that drops any of these ids surfaces here, not later as a null field. The
    // quoted string only names the target in that error message.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
    target.mAddFrozenGoodsImages = finder.castView(view, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
    // This view both fills a field and receives a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.add_image_layout, "field 'mAddImageLayout' and method 'onViewClicked'");
    target.mAddImageLayout = finder.castView(view, R.id.add_image_layout, "field 'mAddImageLayout'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap opens one picker,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.video_image_iv, "field 'mVideoImageIv'");
    target.mVideoImageIv = finder.castView(view, R.id.video_image_iv, "field 'mVideoImageIv'");
    view = finder.findRequiredView(source, R.id.video_image_layout, "field 'mVideoImageLayout' and method 'onViewClicked'");
    target.mVideoImageLayout = finder.castView(view, R.id.video_image_layout, "field 'mVideoImageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_content_et, "field 'mGoodsContentEt'");
    target.mGoodsContentEt = finder.castView(view, R.id.goods_content_et, "field 'mGoodsContentEt'");
    view = finder.findRequiredView(source, R.id.car_master_phone_et, "field 'mCarMasterPhoneEt'");
    target.mCarMasterPhoneEt = finder.castView(view, R.id.car_master_phone_et, "field 'mCarMasterPhoneEt'");
    view = finder.findRequiredView(source, R.id.select_salary_range_tv, "field 'mSelectSalaryRangeTv'");
    target.mSelectSalaryRangeTv = finder.castView(view, R.id.select_salary_range_tv, "field 'mSelectSalaryRangeTv'");
    view = finder.findRequiredView(source, R.id.select_job_type_tv, "field 'mSelectJobTypeTv'");
    target.mSelectJobTypeTv = finder.castView(view, R.id.select_job_type_tv, "field 'mSelectJobTypeTv'");
    view = finder.findRequiredView(source, R.id.select_deal_type_tv, "field 'mSelectDealTypeTv'");
    target.mSelectDealTypeTv = finder.castView(view, R.id.select_deal_type_tv, "field 'mSelectDealTypeTv'");
    view = finder.findRequiredView(source, R.id.select_welfare_type_tv, "field 'mSelectWelfareTypeTv'");
    target.mSelectWelfareTypeTv = finder.castView(view, R.id.select_welfare_type_tv, "field 'mSelectWelfareTypeTv'");
    view = finder.findRequiredView(source, R.id.select_education_type_tv, "field 'mSelectEducationTypeTv'");
    target.mSelectEducationTypeTv = finder.castView(view, R.id.select_education_type_tv, "field 'mSelectEducationTypeTv'");
    // The selector rows are looked up only to attach listeners; onViewClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.select_salary_range_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.select_job_type_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.select_deal_type_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.select_welfare_type_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.select_education_type_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mAddFrozenGoodsImages = null;
    target.mAddImageLayout = null;
    target.mVideoImageIv = null;
    target.mVideoImageLayout = null;
    target.mGoodsContentEt = null;
    target.mCarMasterPhoneEt = null;
    target.mSelectSalaryRangeTv = null;
    target.mSelectJobTypeTv = null;
    target.mSelectDealTypeTv = null;
    target.mSelectWelfareTypeTv = null;
    target.mSelectEducationTypeTv = null;
  }
}
