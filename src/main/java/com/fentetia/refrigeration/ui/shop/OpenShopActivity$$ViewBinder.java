/*
 * Wires OpenShopActivity's layout into its view fields and click handling: bind finds each
 * required view by id in source and casts it into the matching field on target. For four views,
 * bind also attaches a listener that forwards to target.onClick, and unbind clears the same fields
 * afterwards. bind must run before the activity touches any field, and the activity's network
 * callbacks treat a null mTopBar after unbind as a sign the screen is gone.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class OpenShopActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.shop.OpenShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout, so
   * the id, the field name and this text must stay in step. castView casts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    target.mCompanyInfoIv = finder.castView(view, R.id.company_info_iv, "field 'mCompanyInfoIv'");
    view = finder.findRequiredView(source, R.id.company_img_layout, "field 'mCompanyImgLayout' and method 'onClick'");
    target.mCompanyImgLayout = finder.castView(view, R.id.company_img_layout, "field 'mCompanyImgLayout'");
    // The debouncing listener ignores a click on this or any other debounced view until the main
    // thread has run the re-enable queued by the previous click, so rapid repeat taps reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout' and method 'onClick'");
    target.mAddGoodsAddressLayout = finder.castView(view, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.company_name_arrow, "field 'mCompanyNameArrow'");
    target.mCompanyNameArrow = finder.castView(view, R.id.company_name_arrow, "field 'mCompanyNameArrow'");
    view = finder.findRequiredView(source, R.id.company_info_arrow, "field 'mCompanyInfoArrow'");
    target.mCompanyInfoArrow = finder.castView(view, R.id.company_info_arrow, "field 'mCompanyInfoArrow'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.describe_et, "field 'mDescribeEt'");
    target.mDescribeEt = finder.castView(view, R.id.describe_et, "field 'mDescribeEt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // company_name_layout gets only the click listener and no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.company_name_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only fields are nulled here; the listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mCompanyNameTv = null;
    target.mCompanyInfoIv = null;
    target.mCompanyImgLayout = null;
    target.mAddGoodsAddressLayout = null;
    target.mSubmitTv = null;
    target.mCompanyNameArrow = null;
    target.mCompanyInfoArrow = null;
    target.mRadioGroup = null;
    target.mDescribeEt = null;
    target.mListView = null;
  }
}
