/*
 * Connects AppIndexFragment to its inflated layout. bind finds the banner pager, the page
 * indicator and the banner container by resource id, casts each one and stores it in the
 * fragment's fields. It then gives each of eight entry layouts a click listener that forwards to
 * the fragment's single onClick, which tells the entries apart by view id. unbind clears only the
 * three view fields.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfiniteViewPager;
import com.fenneren.thirdpartlibrary.common.widget.indicator.CirclePageIndicator;
import com.fentetia.refrigeration.R;

public class AppIndexFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.AppIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it or to attach its listener.
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted text names the
    // field in that error, so the fragment never gets a null view here.
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (InfiniteViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = (View) finder.findRequiredView(source, R.id.head_banner_layout, "field 'mHeadBannerLayout'");
    target.mHeadBannerLayout = (RelativeLayout) finder.castView(view, R.id.head_banner_layout, "field 'mHeadBannerLayout'");
    // Entry layouts are not stored as fields, so unbind has nothing to clear for them.
    // DebouncingOnClickListener ignores repeated taps in quick succession before calling doClick.
    view = (View) finder.findRequiredView(source, R.id.direct_join_shop_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.supply_and_demand_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wan_qun_tong_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vip_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.xian_shi_pin_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.credit_exposure_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.leng_ku_gong_xiang_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shegn_xian_tou_tiao_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling these fields lets the fragment's null checks on mViewPager detect that its view has
   * been torn down.
   */
  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.mHeadBannerLayout = null;
  }
}
