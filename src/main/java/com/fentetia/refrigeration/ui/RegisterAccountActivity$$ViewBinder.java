/*
 * Looks up each view the registration screen needs by its layout id, casts it to the field's
 * widget type and stores it on the activity. Every lookup is required, so bind must run after the
 * layout has been set. The get-code button and the register button also get click listeners, and
 * both forward to the activity's onClick, which tells them apart by view id. unbind sets every
 * bound field back to null, and the activity's network callbacks test that null to learn the
 * screen is gone.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TimerTextView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * T is bounded by RegisterAccountActivity so that activity's package-level fields and its onClick
 * can be assigned and called directly.
 */
public class RegisterAccountActivity$$ViewBinder<T extends RegisterAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = (View) finder.findRequiredView(source, R.id.mobile_et, "field 'mMobileEt'");
    target.mMobileEt = (EditText) finder.castView(view, R.id.mobile_et, "field 'mMobileEt'");
    view = (View) finder.findRequiredView(source, R.id.code_et, "field 'mCodeEt'");
    target.mCodeEt = (EditText) finder.castView(view, R.id.code_et, "field 'mCodeEt'");
    // The description names both the field and the handler, so a missing view reports which member
    // needed it; the same view is then cast for the field and given the listener.
    view = (View) finder.findRequiredView(source, R.id.login_getCode, "field 'mLoginGetCode' and method 'onClick'");
    target.mLoginGetCode = (TimerTextView) finder.castView(view, R.id.login_getCode, "field 'mLoginGetCode'");
    // Clicks pass through the debouncing listener, which filters rapid repeated taps before
    // forwarding to onClick; the register button below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.input_password_et, "field 'mInputPasswordEt'");
    target.mInputPasswordEt = (EditText) finder.castView(view, R.id.input_password_et, "field 'mInputPasswordEt'");
    view = (View) finder.findRequiredView(source, R.id.input_password_again_et, "field 'mInputPasswordAgainEt'");
    target.mInputPasswordAgainEt = (EditText) finder.castView(view, R.id.input_password_again_et, "field 'mInputPasswordAgainEt'");
    view = (View) finder.findRequiredView(source, R.id.extension_code_et, "field 'mExtensionCodeEt'");
    target.mExtensionCodeEt = (EditText) finder.castView(view, R.id.extension_code_et, "field 'mExtensionCodeEt'");
    view = (View) finder.findRequiredView(source, R.id.extension_code_tips_tv, "field 'mExtensionCodeTipsTv'");
    target.mExtensionCodeTipsTv = (TextView) finder.castView(view, R.id.extension_code_tips_tv, "field 'mExtensionCodeTipsTv'");
    view = (View) finder.findRequiredView(source, R.id.platform_user_protocol_tv, "field 'mPlatformUserProtocolTv'");
    target.mPlatformUserProtocolTv = (TextView) finder.castView(view, R.id.platform_user_protocol_tv, "field 'mPlatformUserProtocolTv'");
    view = (View) finder.findRequiredView(source, R.id.register_layout, "field 'mRegisterLayout' and method 'onClick'");
    target.mRegisterLayout = (TextView) finder.castView(view, R.id.register_layout, "field 'mRegisterLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views; the activity checks mLoginGetCode and mRegisterLayout
    // for null so that replies arriving after this are dropped.
    target.mTopBar = null;
    target.mMobileEt = null;
    target.mCodeEt = null;
    target.mLoginGetCode = null;
    target.mInputPasswordEt = null;
    target.mInputPasswordAgainEt = null;
    target.mExtensionCodeEt = null;
    target.mExtensionCodeTipsTv = null;
    target.mPlatformUserProtocolTv = null;
    target.mRegisterLayout = null;
  }
}
