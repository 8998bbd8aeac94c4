/*
 * Wires the insurance detail screen's views into an InsuranceInfoActivity. bind looks up each view
 * by its layout id in the source, casts it to the type of the matching field and stores it there,
 * and attaches click handlers to two views that forward to the activity's onClick. unbind later
 * clears every stored field. So bind must run before the fields are read, and unbind releases the
 * references once the screen is done with them.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InsuranceInfoActivity$$ViewBinder<T extends InsuranceInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from the layout, so
   * every id here must exist in the layout the activity set. A view whose class does not fit its
   * field fails at castView the same way.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup; each assignment is consumed by the cast
    // on the next line before being overwritten.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'");
    target.mOrderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.add_time_tv, "field 'mAddTimeTv'");
    target.mAddTimeTv = finder.castView(view, R.id.add_time_tv, "field 'mAddTimeTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.amount_tv, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.start_time_tv, "field 'mStartTimeTv'");
    target.mStartTimeTv = finder.castView(view, R.id.start_time_tv, "field 'mStartTimeTv'");
    view = finder.findRequiredView(source, R.id.days_tv, "field 'mDaysTv'");
    target.mDaysTv = finder.castView(view, R.id.days_tv, "field 'mDaysTv'");
    view = finder.findRequiredView(source, R.id.car_number_tv, "field 'mCarNumberTv'");
    target.mCarNumberTv = finder.castView(view, R.id.car_number_tv, "field 'mCarNumberTv'");
    view = finder.findRequiredView(source, R.id.true_name_tv, "field 'mTrueNameTv'");
    target.mTrueNameTv = finder.castView(view, R.id.true_name_tv, "field 'mTrueNameTv'");
    view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mMobileTv'");
    target.mMobileTv = finder.castView(view, R.id.mobile_tv, "field 'mMobileTv'");
    view = finder.findRequiredView(source, R.id.cha_kan_protocol_layout, "field 'mChaKanProtocolLayout'");
    target.mChaKanProtocolLayout = finder.castView(view, R.id.cha_kan_protocol_layout, "field 'mChaKanProtocolLayout'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'mStatusLayout'");
    target.mStatusLayout = finder.castView(view, R.id.status_layout, "field 'mStatusLayout'");
    // This view both fills a field and takes clicks, so its description names the field and the
    // method, and the listener below is attached to the same view object just stored.
    view = finder.findRequiredView(source, R.id.request_pei_chang_layout, "field 'mRequestPeiChangLayout' and method 'onClick'");
    target.mRequestPeiChangLayout = finder.castView(view, R.id.request_pei_chang_layout, "field 'mRequestPeiChangLayout'");
    // The debouncing listener ignores repeat clicks until the main thread has processed its next
    // queued task, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.li_pei_money_layout, "field 'mLiPeiMoneyLayout'");
    target.mLiPeiMoneyLayout = finder.castView(view, R.id.li_pei_money_layout, "field 'mLiPeiMoneyLayout'");
    view = finder.findRequiredView(source, R.id.li_pei_ju_jue_layout, "field 'mLiPeiJuJueLayout'");
    target.mLiPeiJuJueLayout = finder.castView(view, R.id.li_pei_ju_jue_layout, "field 'mLiPeiJuJueLayout'");
    view = finder.findRequiredView(source, R.id.li_pei_money_tv, "field 'mLiPeiMoneyTv'");
    target.mLiPeiMoneyTv = finder.castView(view, R.id.li_pei_money_tv, "field 'mLiPeiMoneyTv'");
    view = finder.findRequiredView(source, R.id.info_accurate_layout, "field 'mInfoAccurateLayout'");
    target.mInfoAccurateLayout = finder.castView(view, R.id.info_accurate_layout, "field 'mInfoAccurateLayout'");
    view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'");
    target.mStartAddressTv = finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
    view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'");
    target.mEndAddressTv = finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'mTypeTv'");
    target.mTypeTv = finder.castView(view, R.id.type_tv, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.other_info_tv, "field 'mOtherInfoTv'");
    target.mOtherInfoTv = finder.castView(view, R.id.other_info_tv, "field 'mOtherInfoTv'");
    view = finder.findRequiredView(source, R.id.remark_tv, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.remark_tv, "field 'mRemarkTv'");
    // The dial view is only wired for clicks and is not kept in any field, which is why unbind has
    // no line for it. Its lookup is still required, so the id must be in the layout.
    view = finder.findRequiredView(source, R.id.dial_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field that bind filled is set back to null; the click listeners stay on the views
    // themselves, since nothing here removes them.
    target.mTopBar = null;
    target.mOrderNumberTv = null;
    target.mAddTimeTv = null;
    target.mContentTv = null;
    target.mMoneyTv = null;
    target.mAmountTv = null;
    target.mStartTimeTv = null;
    target.mDaysTv = null;
    target.mCarNumberTv = null;
    target.mTrueNameTv = null;
    target.mMobileTv = null;
    target.mChaKanProtocolLayout = null;
    target.mStatusLayout = null;
    target.mRequestPeiChangLayout = null;
    target.mLiPeiMoneyLayout = null;
    target.mLiPeiJuJueLayout = null;
    target.mLiPeiMoneyTv = null;
    target.mInfoAccurateLayout = null;
    target.mStartAddressTv = null;
    target.mEndAddressTv = null;
    target.mTypeTv = null;
    target.mOtherInfoTv = null;
    target.mRemarkTv = null;
  }
}
