/*
 * Connects ZhuanXianCarDetailActivity's view fields and its onClick handler to the views of its
 * layout. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. Four ids (head_video_iv, back_to_finish, user_info_layout,
 * dial_layout) also get a debounced listener that forwards to target.onClick. unbind sets the
 * thirteen view fields back to null, and the activity's network callbacks treat a null field as a
 * sign that the screen is gone.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.CirclePageIndicator;

/**
 * The bound T lets bind and unbind write the activity's package-private fields directly, since
 * both classes live in the same package.
 */
public class ZhuanXianCarDetailActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.ZhuanXianCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted description names the field in that failure; castView then checks the view
    // against the field's declared type.
    view = finder.findRequiredView(source, R.id.start_address_tv, "field 'mStartAddressTv'");
    target.mStartAddressTv = finder.castView(view, R.id.start_address_tv, "field 'mStartAddressTv'");
    view = finder.findRequiredView(source, R.id.end_address_tv, "field 'mEndAddressTv'");
    target.mEndAddressTv = finder.castView(view, R.id.end_address_tv, "field 'mEndAddressTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.start_time_tv, "field 'mStartTimeTv'");
    target.mStartTimeTv = finder.castView(view, R.id.start_time_tv, "field 'mStartTimeTv'");
    view = finder.findRequiredView(source, R.id.message_tv, "field 'mMessageTv'");
    target.mMessageTv = finder.castView(view, R.id.message_tv, "field 'mMessageTv'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv'");
    target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_other_info_tv, "field 'mUserOtherInfoTv'");
    target.mUserOtherInfoTv = finder.castView(view, R.id.user_other_info_tv, "field 'mUserOtherInfoTv'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mVideoLayout = finder.castView(view, R.id.video_layout, "field 'mVideoLayout'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'mImageLayout'");
    target.mImageLayout = finder.castView(view, R.id.image_layout, "field 'mImageLayout'");
    // One lookup serves both the field and a click listener, so the description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.head_video_iv, "field 'mHeadVideoIv' and method 'onClick'");
    target.mHeadVideoIv = finder.castView(view, R.id.head_video_iv, "field 'mHeadVideoIv'");
    // The debouncing wrapper drops rapid repeat clicks before they reach onClick, and it passes
    // the clicked view through so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids get a listener only, and the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.back_to_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dial_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared, and the listeners stay attached to the views. Nulling
   * mStartAddressTv is what lets the activity's HTTP callbacks detect that unbinding has happened.
   */
  @Override public void unbind(T target) {
    target.mStartAddressTv = null;
    target.mEndAddressTv = null;
    target.mTimeTv = null;
    target.mStartTimeTv = null;
    target.mMessageTv = null;
    target.mUserHeadIv = null;
    target.mUserNameTv = null;
    target.mUserOtherInfoTv = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mVideoLayout = null;
    target.mImageLayout = null;
    target.mHeadVideoIv = null;
  }
}
