/*
 * Connects the detail activity's view fields to the views in the given source, and sends clicks on
 * five of them to the activity's onClick. bind finds each required view by id and casts it to the
 * field's declared type. For clickable views it also attaches a DebouncingOnClickListener that
 * passes the clicked view to target.onClick, which picks the action by the view's id. bind must
 * run before the activity reads any of these fields, and unbind later drops the references.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class FrozenGoodsDetailActivity$$ViewBinder<T extends FrozenGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method that needs the id, so a layout without that
   * id produces an error that points at the binding instead of a later null access.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view for each binding that also gets a listener, so the view is looked up once and
    // used both for the field and for setOnClickListener.
    View view;
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mIndicator = finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
    target.mImageLayout = finder.castView((View) finder.findRequiredView(source, R.id.image_layout, "field 'mImageLayout'"), R.id.image_layout, "field 'mImageLayout'");
    target.mVideoLayout = finder.castView((View) finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'"), R.id.video_layout, "field 'mVideoLayout'");
    target.mContentTv = finder.castView((View) finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'"), R.id.content_tv, "field 'mContentTv'");
    target.mUserShopLayout = finder.castView((View) finder.findRequiredView(source, R.id.user_shop_layout, "field 'mUserShopLayout'"), R.id.user_shop_layout, "field 'mUserShopLayout'");
    target.mUserHeadIv = finder.castView((View) finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv'"), R.id.user_head_iv, "field 'mUserHeadIv'");
    target.mUserNameTv = finder.castView((View) finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'"), R.id.user_name_tv, "field 'mUserNameTv'");
    target.mCompanyNameTv = finder.castView((View) finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'"), R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mGoodsCountTv = finder.castView((View) finder.findRequiredView(source, R.id.goods_count_tv, "field 'mGoodsCountTv'"), R.id.goods_count_tv, "field 'mGoodsCountTv'");
    // The same lookup, cast and listener pattern repeats for dan_bao_ding_huo_tv,
    // xian_shi_dan_bao_layout and dial_master_tv. Every listener goes to the one onClick, so a new
    // clickable id needs a case in that switch.
    view = finder.findRequiredView(source, R.id.head_video_iv, "field 'mHeadVideoIv' and method 'onClick'");
    target.mHeadVideoIv = finder.castView(view, R.id.head_video_iv, "field 'mHeadVideoIv'");
    // The debouncing listener drops rapid repeated taps, so a double tap does not start the same
    // screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dan_bao_ding_huo_tv, "field 'mDanBaoDingHuoTv' and method 'onClick'");
    target.mDanBaoDingHuoTv = finder.castView(view, R.id.dan_bao_ding_huo_tv, "field 'mDanBaoDingHuoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopBar = finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.xian_shi_dan_bao_layout, "field 'mXianShiDanBaoLayout' and method 'onClick'");
    target.mXianShiDanBaoLayout = finder.castView(view, R.id.xian_shi_dan_bao_layout, "field 'mXianShiDanBaoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageListView = finder.castView((View) finder.findRequiredView(source, R.id.image_list_view, "field 'mImageListView'"), R.id.image_list_view, "field 'mImageListView'");
    target.chatLayout = finder.castView((View) finder.findRequiredView(source, R.id.chat_layout, "field 'chatLayout'"), R.id.chat_layout, "field 'chatLayout'");
    view = finder.findRequiredView(source, R.id.dial_master_tv, "field 'dialMasterTv' and method 'onClick'");
    target.dialMasterTv = finder.castView(view, R.id.dial_master_tv, "field 'dialMasterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // into_shop_layout only takes a click and fills no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.into_shop_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same 17 fields that bind assigns. Listeners stay on the views, so only the
   * activity's references are released.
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
    target.mDanBaoDingHuoTv = null;
    target.mTopBar = null;
    target.mXianShiDanBaoLayout = null;
    target.mImageListView = null;
    target.chatLayout = null;
    target.dialMasterTv = null;
  }
}
