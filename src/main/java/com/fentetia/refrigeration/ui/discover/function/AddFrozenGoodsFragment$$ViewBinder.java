/*
 * Binds the fragment's views from the inflated source. Each required view is looked up by id, cast
 * to its field's type and stored on the target. Six of the views get debounced click listeners
 * that forward to the target's onClick. The fragment calls bind through ButterKnife.bind in
 * onCreateView, and unbind in onDestroyView nulls the eight stored fields.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddFrozenGoodsFragment$$ViewBinder<T extends AddFrozenGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
    target.mAddFrozenGoodsContent = finder.castView(view, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
    view = finder.findRequiredView(source, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
    target.mAddFrozenGoodsImages = finder.castView(view, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
    view = finder.findRequiredView(source, R.id.goods_master_tel, "field 'mGoodsMasterTel'");
    target.mGoodsMasterTel = finder.castView(view, R.id.goods_master_tel, "field 'mGoodsMasterTel'");
    view = finder.findRequiredView(source, R.id.select_type_tv, "field 'mSelectTypeTv'");
    target.mSelectTypeTv = finder.castView(view, R.id.select_type_tv, "field 'mSelectTypeTv'");
    // The video thumbnail is both stored as a field and wired to onClick, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.video_image_iv, "field 'mVideoImageIv' and method 'onClick'");
    target.mVideoImageIv = finder.castView(view, R.id.video_image_iv, "field 'mVideoImageIv'");
    // The debouncing listener ignores a click that arrives while a previous click is still
    // pending, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.video_image_layout, "field 'mVideoImageLayout'");
    target.mVideoImageLayout = finder.castView(view, R.id.video_image_layout, "field 'mVideoImageLayout'");
    view = finder.findRequiredView(source, R.id.gong_qiu_radio_group, "field 'mGongQiuRadioGroup'");
    target.mGongQiuRadioGroup = finder.castView(view, R.id.gong_qiu_radio_group, "field 'mGongQiuRadioGroup'");
    view = finder.findRequiredView(source, R.id.select_function_layout, "field 'mSelectFunctionLayout'");
    target.mSelectFunctionLayout = finder.castView(view, R.id.select_function_layout, "field 'mSelectFunctionLayout'");
    // The five layouts from here on are only click targets. No field keeps them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.select_type_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_image_text_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_video_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_video_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.my_dong_tai_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight fields assigned in bind are nulled. The fragment checks mSelectTypeTv and
    // mAddFrozenGoodsContent for null to tell that its view is gone.
    target.mAddFrozenGoodsContent = null;
    target.mAddFrozenGoodsImages = null;
    target.mGoodsMasterTel = null;
    target.mSelectTypeTv = null;
    target.mVideoImageIv = null;
    target.mVideoImageLayout = null;
    target.mGongQiuRadioGroup = null;
    target.mSelectFunctionLayout = null;
  }
}
